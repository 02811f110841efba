// Stand-in for AppLovin's full-screen ad activity (SDK not served here).
package com.applovin.adview

import android.app.Activity

open class AppLovinFullscreenActivity : Activity()
