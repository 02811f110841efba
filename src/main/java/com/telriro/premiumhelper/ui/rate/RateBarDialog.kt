/*
 * Builds the star rating dialog in code from the app's rate dialog style, with five numbered items
 * and a button that stays disabled until one is picked. Picking records the rating. The button
 * then marks the rate flow done, reports the rating to analytics, opens the store or a support
 * e-mail, dismisses, and tells the listener. The completed flag keeps onDismiss from reporting
 * again after a rating.
 */
package com.telriro.premiumhelper.ui.rate

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R

/**
 * The star rate dialog: 1-5, then the button. A high rating (4-5) opens the store page, a low
 * one the support e-mail.
 */
class RateBarDialog : DialogFragment() {

    var listener: RateHelper.OnRateFlowCompleteListener? = null
    private var rating = 0
    private var completed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 means no theme was passed, and then the default dialog style stays.
        val theme = arguments?.getInt(ARG_THEME, -1) ?: -1
        if (theme != -1) setStyle(STYLE_NORMAL, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Throws when the app configured no rate dialog. RateHelper.showRateDialog checks for this
        // before showing.
        val config = PremiumHelper.getInstance().configuration.appConfig.rateDialogConfiguration
            ?: error("No rate dialog configuration")
        val style = config.dialogStyle
        // 16 dp in pixels: at density 2.0 this gives 32 px, so each star item is 96 by 96 px with
        // 8 px side margins.
        val pad = (16 * resources.displayMetrics.density).toInt()

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            style.backgroundColor?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
        }
        root.addView(TextView(context).apply {
            setText(R.string.ph_rate_dialog_title)
            gravity = Gravity.CENTER
            textSize = 18f
            style.textColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
        })
        val button = Button(context).apply {
            setText(R.string.ph_rate_dialog_button)
            isEnabled = false
            backgroundTintList = RateButtonStyleHelper.createButtonColorSelector(context, style.buttonColor)
            style.buttonTextColor?.let { setTextColor(ContextCompat.getColor(context, it)) }
        }
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setPadding(0, pad, 0, pad)
        }
        val items = (1..5).map { stars ->
            TextView(context).apply {
                text = stars.toString()
                gravity = Gravity.CENTER
                textSize = 18f
                background = RateButtonStyleHelper.createRateItemBackgroundDrawable(context, style)
                layoutParams = LinearLayout.LayoutParams(pad * 3, pad * 3).apply { setMargins(pad / 4, 0, pad / 4, 0) }
            }
        }
        // A click stores index + 1 as the rating (the third item gives 3), selects only that item
        // and enables the button, so onRated always sees a rating from 1 to 5.
        items.forEachIndexed { index, item ->
            item.setOnClickListener {
                rating = index + 1
                items.forEach { it.isSelected = it === item }
                button.isEnabled = true
            }
            bar.addView(item)
        }
        root.addView(bar)
        root.addView(button)
        button.setOnClickListener { onRated(config) }

        return AlertDialog.Builder(context).setView(root).create()
    }

    private fun onRated(config: RateDialogConfiguration) {
        val helper = PremiumHelper.getInstance()
        // Set before dismissing so that the onDismiss brought on by the dismissal doesn't report a
        // second, unrated completion.
        completed = true
        helper.preferences.setRateFlowDone()
        helper.analytics.onRateResult(rating)
        val activity = requireActivity()
        // Ratings 1 to 3 count as negative and go to the support e-mail when one is configured.
        // Ratings 4 and 5 go to the store.
        val negative = rating < POSITIVE_RATING
        if (negative) {
            config.emails?.let { Premium.Utils.sendEmail(activity, it.supportEmail, it.vipSupportEmail) }
        } else {
            val pkg = activity.packageName
            // The market: link needs a store app; without one, the https store page opens instead.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
            }
        }
        dismissAllowingStateLoss()
        listener?.onRateFlowComplete(RateHelper.RateUi.DIALOG, negative)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reached without a rating when the user closes the dialog. It is reported as the dialog
        // shown with no negative intent.
        if (!completed) {
            completed = true
            listener?.onRateFlowComplete(RateHelper.RateUi.DIALOG, false)
        }
    }

    companion object {
        const val TAG = "RateBarDialog"
        private const val ARG_THEME = "theme"
        private const val POSITIVE_RATING = 4

        fun newInstance(theme: Int) = RateBarDialog().apply {
            arguments = Bundle().apply { putInt(ARG_THEME, theme) }
        }
    }
}
