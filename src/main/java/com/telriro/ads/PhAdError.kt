/*
 * Carries an ad error's code, message and domain, with undefined available as the default domain.
 */
package com.telriro.ads

data class PhAdError(
    val code: Int,
    val message: String,
    val domain: String
) {
    companion object {
        const val UNDEFINED_DOMAIN = "undefined"
    }
}
