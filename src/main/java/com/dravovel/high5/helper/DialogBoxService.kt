/*
 * Shows exit confirmation dialogs. On confirmation they close the task's activities, reopen
 * MainActivity and request an interstitial ad for it. Both dialogs cast the held Context to
 * Activity, so the service must be built with an Activity or the cast throws ClassCastException.
 */
package com.dravovel.high5.helper

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.dravovel.high5.R
import com.dravovel.high5.aui.base.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DialogBoxService(private val context: Context) {

    fun showFeedBackMenu(wordId: String) {}

    /**
     * Follows the same flow as showExit but has no warning message; Cancel only dismisses the
     * dialog.
     */
    fun showExitFromSystematic(){
        MaterialAlertDialogBuilder(
            context as Activity,
            androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert
        )
            .setTitle(context.getString(R.string.do_you_want_to_exit))
            .setNegativeButton(context.getString(R.string.cancel)) { _, _ -> }
            .setPositiveButton(context.getString(R.string.yes)) { _, _ ->
                (this.context as Activity).finishAffinity()
                // finishAffinity only starts finishing the activities, so this same Activity can
                // still launch MainActivity. The ad request that follows also receives this
                // finishing Activity.
                this.context.startActivity(Intent(this.context, MainActivity::class.java))
                PhUtils.showInterstitialAdOnNextActivity(this.context as Activity)
            }.show()
    }

    fun showExit() {
        MaterialAlertDialogBuilder(
            context as Activity,
            androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert
        )
            .setTitle(context.getString(R.string.do_you_want_to_exit))
            .setMessage(context.getString(R.string.exit_warning))
            .setNegativeButton(context.getString(R.string.cancel)) { _, _ -> }
            .setPositiveButton(context.getString(R.string.yes)) { _, _ ->
                (this.context as Activity).finishAffinity()
                this.context.startActivity(Intent(this.context, MainActivity::class.java))
                PhUtils.showInterstitialAdOnNextActivity(this.context as Activity)
            }.show()
    }
}
