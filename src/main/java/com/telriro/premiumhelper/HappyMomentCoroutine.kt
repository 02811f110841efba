/*
 * Waits the given number of milliseconds without blocking a thread, then shows the happy moment
 * for the activity.
 */
package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

suspend fun PremiumHelper.showHappyMoment(
    happyMomentDelayMs: Int,
    activity: AppCompatActivity,
    theme: Int,
    callback: () -> Unit)
{
    delay(happyMomentDelayMs.toLong())
    happyMoment.show(activity, theme, callback)
}
