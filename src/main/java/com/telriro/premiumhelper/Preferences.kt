/*
 * Reads and writes flags, counters and timestamps in one private SharedPreferences file. Every
 * write uses apply: the disk write happens later, but reads in this process see the new value at
 * once.
 */
package com.telriro.premiumhelper

import android.content.Context

/**
 * The helper's own stored state (SharedPreferences).
 */
class Preferences(context: Context) {

    private val prefs = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)

    fun set(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /**
     * Returns the given default when the key was never stored.
     */
    fun get(key: String, default: Long): Long = prefs.getLong(key, default)

    fun setHasActivePurchases(hasActivePurchases: Boolean) =
        prefs.edit().putBoolean(KEY_HAS_ACTIVE_PURCHASE, hasActivePurchases).apply()

    /**
     * False until setHasActivePurchases stores true.
     */
    fun hasActivePurchase(): Boolean = prefs.getBoolean(KEY_HAS_ACTIVE_PURCHASE, false)

    fun isIntroComplete(): Boolean = prefs.getBoolean(KEY_INTRO_COMPLETE, false)

    fun setIntroComplete() = prefs.edit().putBoolean(KEY_INTRO_COMPLETE, true).apply()

    /** Number of app starts (sessions) so far. */
    fun getAppStartCounter(): Int = prefs.getInt(KEY_APP_START_COUNTER, 0)

    /**
     * Reads, adds one and stores; with the counter at 0, the first call stores and returns 1.
     */
    fun incrementAppStartCounter(): Int {
        val count = getAppStartCounter() + 1
        prefs.edit().putInt(KEY_APP_START_COUNTER, count).apply()
        return count
    }

    /** Set once the user has given a positive rating (went to the store) or a low one. */
    fun isRateFlowDone(): Boolean = prefs.getBoolean(KEY_RATE_DONE, false)

    fun setRateFlowDone() = prefs.edit().putBoolean(KEY_RATE_DONE, true).apply()

    companion object {
        private const val KEY_HAS_ACTIVE_PURCHASE = "has_active_purchase"
        private const val KEY_INTRO_COMPLETE = "intro_complete"
        private const val KEY_APP_START_COUNTER = "app_start_counter"
        private const val KEY_RATE_DONE = "rate_flow_done"
    }
}
