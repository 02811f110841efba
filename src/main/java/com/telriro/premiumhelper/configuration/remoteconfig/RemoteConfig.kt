package com.telriro.premiumhelper.configuration.remoteconfig

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telriro.premiumhelper.configuration.ConfigRepository
import com.telriro.premiumhelper.configuration.parseAs
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * The remote-config layer: the values last fetched and activated from Remote Config.
 */
class RemoteConfig : ConfigRepository {

    /**
     * The map is replaced whole, never mutated, so readers on other threads see either the old map
     * or the new one.
     */
    @Volatile
    private var values: Map<String, String> = emptyMap()

    /**
     * Fetches and activates; returns false when the fetch fails (the layer then stays empty).
     */
    suspend fun init(application: Application, isDebug: Boolean): Boolean = try {
        val remote = FirebaseRemoteConfig.getInstance()
        remote.fetchAndActivate().await()
        // The empty prefix takes every key, and each value is read as a string.
        values = remote.getKeysByPrefix("").associateWith { remote.getString(it) }
        if (isDebug) Timber.d("Remote config: $values")
        true
    } catch (e: Exception) {
        Timber.e(e, "Remote config fetch failed")
        false
    }

    override fun asMap(): Map<String, String> = values

    override fun contains(key: String): Boolean = key in values

    override fun <T> ConfigRepository.getValue(key: String, default: T): T {
        val raw = values[key] ?: return default
        return parseAs(raw, default)
    }

    override fun name(): String = "Remote Config"
}
