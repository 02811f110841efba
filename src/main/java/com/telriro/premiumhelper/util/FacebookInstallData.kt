/*
 * Runs once per install. It queries another app's install-referrer content provider for this
 * package's path and logs the referrer from the first row. Any exception is logged at debug level
 * instead of being thrown. A flag in shared preferences is then set whether or not data was found,
 * so later calls return immediately.
 */
package com.telriro.premiumhelper.util

import android.app.Application
import android.content.Context
import android.net.Uri
import timber.log.Timber

/**
 * Reads the install referrer the Facebook app keeps for this package, once per install, and
 * logs it for attribution.
 */
class FacebookInstallData(private val application: Application) {

    fun fetchAndReport() {
        val prefs = application.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)
        // This check comes first, so the query runs at most once while the flag is stored.
        if (prefs.getBoolean(KEY_REPORTED, false)) return
        try {
            val uri = Uri.parse("content://com.facebook.katana.provider.InstallReferrerProvider/${application.packageName}")
            // query returns null when no such provider exists. use closes the cursor.
            application.contentResolver.query(uri, arrayOf("install_referrer"), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    Timber.tag("FacebookInstallData").i("Install referrer: ${cursor.getString(0)}")
                }
            }
        } catch (e: Exception) {
            Timber.tag("FacebookInstallData").d("No Facebook install data: ${e.message}")
        }
        // The flag is set even after an exception or an empty cursor, so the query is never
        // retried.
        prefs.edit().putBoolean(KEY_REPORTED, true).apply()
    }

    companion object {
        private const val KEY_REPORTED = "facebook_install_data_reported"
    }
}
