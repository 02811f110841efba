package com.telriro.premiumhelper.util

import android.content.Context
import java.util.UUID

/** A random id made once per install, sent as the obfuscated account id of purchases. */
internal class AppInstanceId(private val context: Context) {

    /**
     * Synchronized so that two concurrent first calls on this instance cannot store two different
     * ids.
     */
    @Synchronized
    fun get(): String {
        val prefs = context.getSharedPreferences("premium_helper_app_instance", Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
    }

    private companion object {
        const val KEY = "app_instance_id"
    }
}
