/*
 * Each function only forwards its arguments to one platform constructor or call, so every caller
 * must check Build.VERSION.SDK_INT before calling. Button.backgroundColor, for instance, reaches
 * blendModeColorFilter only on Q and later.
 */
package com.dravovel.high5.helper

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.media.AudioFocusRequest

import com.dravovel.high5.aui.base.fragment.exercise.listening.ListeningExerciseActivity

// Helpers that construct platform objects only available on newer API levels.
object NewerPlatformApis {
    fun notificationBuilder(context: Context, channelId: String): Notification.Builder =
        Notification.Builder(context, channelId)

    fun notificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    fun blendModeColorFilter(color: Int, mode: BlendMode): BlendModeColorFilter =
        BlendModeColorFilter(color, mode)

    fun audioFocusRequestBuilder(focusGain: Int): AudioFocusRequest.Builder =
        AudioFocusRequest.Builder(focusGain)

    /**
     * Uses the class-keyed getSystemService overload on the given activity; the result is
     * nullable, as no service may match serviceClass.
     */
    fun <T> getSystemService(activity: ListeningExerciseActivity, serviceClass: Class<T>): T? =
        activity.getSystemService(serviceClass)
}
