package com.dravovel.high5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.content.ContentProvider
import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Starts the app's LAUNCHER activity and follows each activity the app starts (Robolectric
 * starts none by itself) until one waits for the user. Shared by StartAppRun and the tests.
 */
object AppStarter {

    /**
     * Creates the manifest's providers (Firebase first by its initOrder, then WorkManager and
     * process lifecycle), as Android does before the app starts; Robolectric creates none by
     * itself. Crashlytics' data collection is off in the manifest, so it contacts no server.
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // Each test is a new process: forget the FirebaseApp of the test before.
        FirebaseApp.clearInstancesForTest()
        // A higher initOrder is created first, as Android orders providers within a process.
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(it.name) as Class<ContentProvider>
            // Creates the provider and runs its onCreate, as the platform does at process start.
            Robolectric.setupContentProvider(cls, it.authority)
        }
    }

    /** The device on Wi-Fi, the network CheckNetwork asks for before the content download. */
    fun onWifi() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Sets the capabilities on the active network, which is the one the app queries.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }

    /** Launches the LAUNCHER activity and returns the screen the app settles on. */
    fun launch(): Activity {
        installProviders()
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("No LAUNCHER activity")
        // The launcher is started and then followed through every screen it opens.
        return settle(start(intent))
    }

    /** Follows each activity the app starts after [from] and returns the one that waits for the user. */
    fun settle(from: Activity): Activity {
        var activity = from
        while (true) {
            // An intent without a component ends the walk, and so does no intent at all; the
            // current activity is then the result.
            val intent = awaitNextStarted()?.takeIf { it.component != null } ?: return activity
            activity = start(intent)
        }
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Runs the main looper (in 100 ms steps of app time, giving background work real time too)
     * until an activity is started; null when none is within 20 s of app time.
     */
    fun awaitNextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // 200 steps of 100 ms make 20 s of app time. The 15 ms sleeps give background threads
        // about 3 s of real time.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // nextStartedActivity consumes the intent, so each start is seen only once.
            app.nextStartedActivity?.let { return it }
            Thread.sleep(15)
        }
        return null
    }
}
