package com.dravovel.high5

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configserver.ConfigServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): boots the app, follows its screens from the launcher until one
 * waits for the user, prints that screen's class and texts and writes its PNG under target/.
 * With -Dstart.introComplete=true the intro counts as done (German chosen as the main language,
 * whose words the config-server stand-in serves). Not part of the normal test run
 * (its name matches no test pattern); run it with -Dtest=StartAppRun.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppRun {

    @Test
    fun start() {
        // The config-server stand-in, set as the app's vocabulary_base_url through remote config
        // before the helper's initialisation (queued on the main looper) fetches it.
        val server = ConfigServer.start()
        // Must be set before launch(), because the helper's initialisation reads it from the main
        // looper.
        FirebaseRemoteConfig.serverValues["vocabulary_base_url"] = server.url
        if (System.getProperty("start.introComplete") == "true") {
            // German as the main language, together with a completed intro, so that the app skips
            // straight to a screen with content.
            TinyDB.localeMain = "de_DE"
            PhUtils.setIntroComplete()
        }
        val activity = AppStarter.launch()
        val root = activity.window.decorView
        // The decor view must have a size before drawing; createBitmap throws on a zero width or
        // height.
        layOut(root)
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        // For example target/start-MainActivity.png.
        val png = File("target", "start-${activity.javaClass.simpleName}.png")
        writePng(root, png)
        println("SCREEN: ${activity.javaClass.name}")
        texts.forEach { println("TEXT: $it") }
        println("PNG: ${png.absolutePath}")
        println("CONFIG SERVER: ${PhUtils.getConfigServerUrl()}")
        server.stop()
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        // isShown is false when the view or any ancestor is not visible, so hidden texts are not
        // printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    /** Lays the screen out at the display's size. */
    private fun layOut(view: View) {
        val metrics = view.resources.displayMetrics
        view.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    private fun writePng(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
