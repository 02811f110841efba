package com.telriro.premiumhelper.ui.rate

import androidx.fragment.app.FragmentManager
import com.telriro.premiumhelper.Preferences
import com.telriro.premiumhelper.configuration.Configuration

/**
 * Decides when the rate dialog is due and shows it.
 */
class RateHelper(
    private val configuration: Configuration,
    private val preferences: Preferences
) {
    /** NONE: never asked; VALIDATE_INTENT: the dialog first, the store only after a high rating. */
    enum class RateMode { NONE, VALIDATE_INTENT }

    enum class RateUi { NONE, DIALOG, IN_APP_REVIEW }

    interface OnRateFlowCompleteListener {
        fun onRateFlowComplete(reviewUiShown: RateUi, negativeIntent: Boolean)
    }

    /** Due from the configured session on, until the user has rated. */
    fun shouldShowRateDialog(): Boolean {
        // With no dialog configuration the dialog is never due.
        val config = configuration.appConfig.rateDialogConfiguration ?: return false
        return config.dialogMode != RateMode.NONE && !preferences.isRateFlowDone() &&
            preferences.getAppStartCounter() >= (config.rateSessionStart ?: 1)
    }

    /** Shows the rate dialog if due; else tells the listener that no UI was shown. */
    fun showRateUi(fm: FragmentManager, theme: Int, listener: OnRateFlowCompleteListener?) {
        if (shouldShowRateDialog()) showRateDialog(fm, theme, listener)
        else listener?.onRateFlowComplete(RateUi.NONE, false)
    }

    /** Shows the rate dialog now (the user asked for it). */
    fun showRateDialog(fm: FragmentManager, theme: Int, listener: OnRateFlowCompleteListener?) {
        // Showing a fragment after state is saved throws, so NONE is reported instead.
        if (configuration.appConfig.rateDialogConfiguration == null || fm.isStateSaved) {
            listener?.onRateFlowComplete(RateUi.NONE, false)
            return
        }
        RateBarDialog.newInstance(theme).also { it.listener = listener }.show(fm, RateBarDialog.TAG)
    }
}
