/*
 * Returns the screen size in pixels, with the implementation chosen by API level once, when the
 * object is first used. From API 30 on, it reads the bounds of the context's current window
 * metrics. Older versions use the display's real metrics, or the system resource metrics when no
 * WindowManager is available.
 */
package com.dravovel.high5.helper

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

object ScreenMetricsCompat {
    /**
     * Chosen once, since the SDK level cannot change while the process runs.
     */
    private val api =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ApiLevel30() else Api()

    fun getScreenSize(context: Context): Size = api.getScreenSize(context)

    @Suppress("DEPRECATION")
    private open class Api {
        // real display metrics when a display is available, system metrics otherwise
        open fun getScreenSize(context: Context): Size =
            (ContextCompat.getSystemService(context, WindowManager::class.java)
                ?.defaultDisplay
                ?.let { DisplayMetrics().apply { it.getRealMetrics(this) } }
                ?: Resources.getSystem().displayMetrics)
                .let { Size(it.widthPixels, it.heightPixels) }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private class ApiLevel30 : Api() {
        override fun getScreenSize(context: Context): Size =
            context.getSystemService(WindowManager::class.java)
                .currentWindowMetrics
                .let { Size(it.bounds.width(), it.bounds.height()) }
    }
}
