package com.telriro.premiumhelper.toto

import android.app.Application
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.util.PHResult
import com.telriro.toto.TotoServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Toto: the helper's config server (offer config) and purchase registration.
 */
class TotoFeature(
    private val application: Application,
    private val preferences: Preferences
) {
    /** The config from the last successful fetch. */
    @Volatile
    var config: Map<String, String> = emptyMap()
        private set

    /**
     * Run on IO for the network call. Only a success replaces config; a failure keeps the previous
     * one.
     */
    suspend fun getConfig(): PHResult<Map<String, String>> = withContext(Dispatchers.IO) {
        PHResult.of { TotoServer.getConfig(application.packageName) }
            .also { if (it is PHResult.Success) config = it.value }
    }

    /**
     * Registers the purchase with Toto in the background; without force, only once per install.
     */
    fun scheduleRegister(force: Boolean = false) {
        // A stored timestamp above 0 marks the install as registered; force skips this check.
        if (!force && preferences.get(KEY_REGISTERED, 0L) > 0L) return
        // GlobalScope, so registration outlives the caller.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                TotoServer.register(application.packageName)
                // Saved only after success, so a failed registration is tried again on the next
                // call.
                preferences.set(KEY_REGISTERED, System.currentTimeMillis())
            } catch (e: Exception) {
                Timber.e(e, "Toto register failed")
            }
        }
    }

    companion object {
        private const val KEY_REGISTERED = "toto_registered_timestamp"
    }
}
