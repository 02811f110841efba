/*
 * Provides small helpers for views and Activities: colour and drawable lookup through
 * ContextCompat, tinting, answer-option styling, count-up text animations and keyboard control. It
 * also covers locale-ordered weekdays, package checks, a volume factor and screen size in dp. Most
 * take everything they need from their receiver or arguments; getVolume reads TinyDB and
 * daysOfWeekFromLocale reads the default Locale.
 */
package com.dravovel.high5.helper

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BlendMode
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.dravovel.high5.R
import com.google.android.material.card.MaterialCardView
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import kotlin.math.roundToInt

import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields

fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? =
    ContextCompat.getDrawable(this, drawable)

fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) =
    setTextColor(context.getColorCompat(colorRes))

fun MaterialCardView.setCardBgColor(@ColorRes colorRes: Int) =
    setCardBackgroundColor(context.getColorCompat(colorRes))

fun LinearLayout.backgroundRes(@DrawableRes drawable: Int) =
    setBackground(context.getDrawableCompat(drawable))

/**
 * Loads a colour resource as a drawable, which ContextCompat.getDrawable returns as a
 * ColorDrawable, and sets white text; wrongOption does the same in red.
 */
fun TextView.correctOption() {
    this.setBackground(context.getDrawableCompat(R.color.options_true_green))
    this.setTextColor(this.context.getColorCompat(R.color.white))
}

fun TextView.wrongOption() {
    this.setBackground(context.getDrawableCompat(R.color.options_false_red))
    this.setTextColor(this.context.getColorCompat(R.color.white))
}


fun ImageView.setTint(@ColorRes colorRes: Int) =
    setColorFilter(context.getColorCompat(colorRes))

/**
 * Multiplies the colour into the button's existing background drawable instead of replacing it, so
 * the button must have a background. Q and later use the BlendModeColorFilter from
 * NewerPlatformApis; older versions use the PorterDuff form.
 */
fun Button.backgroundColor(@ColorRes colorRes: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        background.colorFilter = NewerPlatformApis.blendModeColorFilter(
            ContextCompat.getColor(
                context,
                colorRes
            ), BlendMode.MULTIPLY
        )
    } else {
        background.setColorFilter(
            ContextCompat.getColor(context, colorRes),
            PorterDuff.Mode.MULTIPLY
        )
    }
}

/**
 * Returns all seven days starting from the locale's first day. For example, a SUNDAY start
 * (ordinal 6) gives SUNDAY followed by MONDAY..SATURDAY, while a MONDAY start returns
 * DayOfWeek.values() unchanged.
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    return (WeekFields.of(Locale.getDefault()).firstDayOfWeek.let { firstDayOfWeek ->
        val week = DayOfWeek.values()
        if(firstDayOfWeek != DayOfWeek.MONDAY) {
            week.sliceArray(firstDayOfWeek.ordinal..week.lastIndex) + week.sliceArray(0 until firstDayOfWeek.ordinal)
        }
        else week
    })
}

/**
 * Counts the text from initialValue to finalValue over 1000 ms with a percent sign, so 0 to 75
 * ends on "75%"; animateTextView below does the same without the sign.
 */
fun animateTextViewWithSign(initialValue: Int, finalValue: Int, textView: TextView) {
    ValueAnimator.ofInt(initialValue, finalValue).apply {
        duration = 1000
        addUpdateListener { animation ->
            textView.text = "${animation.animatedValue}%"
        }
    }.start()
}

fun animateTextView(initialValue: Int, finalValue: Int, textView: TextView) {
    ValueAnimator.ofInt(initialValue, finalValue).apply {
        duration = 1000
        addUpdateListener { animation ->
            textView.text = animation.animatedValue.toString()
        }
    }.start()
}

/**
 * getPackageInfo throws when the package is absent, and the catch turns that into false; each such
 * miss is also sent to Crashlytics as a recorded exception.
 */
fun isAppInstalledOrNot(context: Context, applicationId: String): Boolean {
    return try {
        context.packageManager.getPackageInfo(applicationId, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        false
    }
}

/**
 * Focus is requested first so that the soft input has a target view.
 */
fun EditText.showKeyboard() {
    this.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Divides the stored progress by 100, so a stored 40 gives 0.4f.
 */
fun getVolume(): Float = TinyDB.backgroundSoundProgress / 100f

fun Activity.getDisplayMetrics(): DisplayMetrics {
    val metrics = DisplayMetrics()
    // From R onward this reads the real metrics of the Activity's display, and earlier versions
    // use defaultDisplay.getMetrics, so sizes can differ by API level. If display is null, the
    // metrics are left unfilled.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.display?.getRealMetrics(metrics)
    } else {
        this.windowManager.defaultDisplay.getMetrics(metrics)
    }
    return metrics
}

fun Activity.getScreenSizeInDp(): Point {
    val point = Point()
    val metrics = this.getDisplayMetrics()
    // Divides pixels by density and rounds: 1080 px at density 2.75 gives 392.7, so x becomes 393
    // dp.
    point.x = (metrics.widthPixels / metrics.density).roundToInt()
    point.y = (metrics.heightPixels / metrics.density).roundToInt()
    return point
}
