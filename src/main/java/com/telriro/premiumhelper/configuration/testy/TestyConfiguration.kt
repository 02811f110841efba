package com.telriro.premiumhelper.configuration.testy

import android.app.Application
import android.content.Context

/**
 * Testy: the A/B test values assigned to this install, kept in their own preferences file.
 */
class TestyConfiguration {

    var values: Map<String, String> = emptyMap()
        private set

    fun init(application: Application) {
        // Every stored value is kept in its string form; an Int 3 becomes "3".
        values = application.getSharedPreferences("testy", Context.MODE_PRIVATE)
            .all.mapValues { it.value.toString() }
    }
}
