// Stand-in for Firebase Remote Config (its service is not reachable here). It answers with the
// values put into `serverValues` by a test or the start runner; none are given by default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private var active: Map<String, String> = emptyMap()

    fun fetchAndActivate(): Task<Boolean> {
        // Reads serverValues on every call, where Firebase reuses cached values within its fetch
        // interval.
        val fetched = serverValues.toMap()
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    fun getKeysByPrefix(prefix: String): Set<String> = active.keys.filter { it.startsWith(prefix) }.toSet()

    fun getString(key: String): String = active[key] ?: ""

    companion object {
        /** What the stand-in's server holds. */
        @JvmField
        val serverValues: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

        private val single by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = single
    }
}
