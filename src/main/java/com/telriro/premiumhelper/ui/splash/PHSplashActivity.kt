/*
 * Shows the app icon with a spinner below it, built in code with no layout file. A lifecycle-bound
 * coroutine then waits on two tasks, a minimum display time and the helper's init actions, before
 * choosing the next screen. That screen is the configured intro activity if one exists and the
 * intro is not yet complete; otherwise it is the main activity. The splash finishes after starting
 * it.
 */
package com.telriro.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.awaitInit
import com.telriro.premiumhelper.initActions
import com.telriro.premiumhelper.minSplashTimeout
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The launcher: shows the app icon while the helper initialises (at least the minimum splash
 * time), then opens the intro until it is complete, else the main screen.
 */
class PHSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 96 dp in pixels, for example 192 px at density 2.0. The same value sizes the icon and
        // sets the spinner's bottom margin.
        val size = (96 * resources.displayMetrics.density).toInt()
        setContentView(FrameLayout(this).apply {
            addView(ImageView(context).apply { setImageResource(applicationInfo.icon) },
                FrameLayout.LayoutParams(size, size, Gravity.CENTER))
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM).apply { bottomMargin = size })
        })

        val helper = PremiumHelper.getInstance()
        lifecycleScope.launch {
            // Both async blocks start at once, so the minimum display time runs alongside the init
            // actions rather than after them.
            awaitInit(async { minSplashTimeout() }, async { helper.initActions() })
            val appConfig = helper.configuration.appConfig
            // takeUnless drops the intro class once the intro is complete. A missing intro class
            // and a completed intro both fall through to the main activity.
            val next = appConfig.introActivityClass
                ?.takeUnless { helper.preferences.isIntroComplete() }
                ?: appConfig.mainActivityClass
            startActivity(Intent(this@PHSplashActivity, next))
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return to it.
            finish()
        }
    }
}
