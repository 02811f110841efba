/*
 * Builds the launcher activity under Robolectric twice and checks which activity it starts next.
 * On a fresh install that is the auth screen; after the intro is marked complete, it is the main
 * activity. Providers are installed again before each launch.
 */
package com.dravovel.high5

import com.dravovel.high5.aui.auth.auth.AuthActivity
import com.dravovel.high5.aui.base.MainActivity
import com.dravovel.high5.helper.PhUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherRoutingTest {

    private fun screenAfterLauncher(): String? {
        AppStarter.installProviders()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() runs create, start and resume, which starts the launcher's routing.
        // awaitNextStarted then runs the main looper until that routing starts an activity.
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup()
        // Null when no activity is started within awaitNextStarted's time limit.
        return AppStarter.awaitNextStarted()?.component?.className
    }

    @Test
    fun launcherOpensIntroOnFirstRunThenMainOnceIntroComplete() {
        assertEquals(AuthActivity::class.java.name, screenAfterLauncher())
        PhUtils.setIntroComplete()
        assertEquals(MainActivity::class.java.name, screenAfterLauncher())
    }
}
