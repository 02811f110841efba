/*
 * Load failure details: numeric code, message and error domain.
 */
package com.telriro.ads

data class PhLoadAdError(
    val code: Int,
    val message: String,
    val domain: String
)
