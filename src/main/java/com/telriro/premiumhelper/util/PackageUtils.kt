/*
 * Gives the app's version name, or an empty string when the package lookup fails.
 */
package com.telriro.premiumhelper.util

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

object PackageUtils {
    /**
     * Returns the versionName defined in PackageInfo
     */
    fun getAppVersionName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            Timber.e(nameNotFoundException)
            ""
        }
    }
}
