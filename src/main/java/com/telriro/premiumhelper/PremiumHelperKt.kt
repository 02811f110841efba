/*
 * Classifies an Activity as the helper's configured main or intro activity, or as a full-screen
 * activity of one of three ad SDKs.
 */
package com.telriro.premiumhelper

import android.app.Activity

import com.applovin.adview.AppLovinFullscreenActivity
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity

/**
 * Compares exact runtime classes, so a subclass of the configured class returns false.
 */
fun Activity.isMainActivity(): Boolean {
    return javaClass == PremiumHelper.instance.configuration.appConfig.mainActivityClass
}

fun Activity.isIntroActivity(): Boolean {
    return javaClass == PremiumHelper.instance.configuration.appConfig.introActivityClass
}

fun Activity.isAdActivity(): Boolean {
    return this is AdActivity || this is AppLovinFullscreenActivity || this is AudienceNetworkActivity
}
