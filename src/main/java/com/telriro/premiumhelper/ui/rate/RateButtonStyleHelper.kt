/*
 * Builds the drawables and color selectors for the rate dialog's button and rate-bar items from a
 * RateBarDialogStyle, resolving color resource ids through the context. Every public method
 * returns newly built objects, starting from either a rounded rectangle or a small oval.
 */
package com.telriro.premiumhelper.ui.rate

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.telriro.premiumhelper.R

object RateButtonStyleHelper {

    private const val ROUND_CORNER_RADIUS = 8

    /**
     * Converts dp to px using the system display density and truncates the result; with density
     * 2.75, ROUND_CORNER_RADIUS 8 gives 22.
     */
    private fun Int.getPx(): Int {
        return (this * Resources
            .getSystem()
            .displayMetrics
            .density
            ).toInt()
    }

    private fun createEnabledDrawable(context: Context, style: RateDialogConfiguration.RateBarDialogStyle) =
        GradientDrawable().apply {
            cornerRadius = ROUND_CORNER_RADIUS.getPx().toFloat()
            setColor(getColorByResId(context, style.buttonColor))
        }

    fun createRippleDrawable(
        context: Context,
        style: RateDialogConfiguration.RateBarDialogStyle,
        defaultRateBarStyle: RateDialogConfiguration.RateBarDialogStyle
    ): RippleDrawable {
        // The ripple's resting color comes from the default style's buttonColor, while the content
        // layer underneath uses the given style's buttonColor.
        val defaultColor = ContextCompat.getColor(context, defaultRateBarStyle.buttonColor)
        // Pressed and disabled colors fall back to the default style; if neither style has one,
        // the !! throws NullPointerException.
        val pressedColor = ContextCompat.getColor(context, style.pressedButtonColor ?: defaultRateBarStyle.pressedButtonColor!!)
        val disabledColor = ContextCompat.getColor(context, style.disabledButtonColor ?: defaultRateBarStyle.disabledButtonColor!!)
        val colorSelector = getRippleColorSelector(defaultColor, pressedColor, disabledColor)
        val contentDrawable = createEnabledDrawable(context, style)
        // With no mask layer, the ripple is masked against its content layer, so it stays inside
        // the rounded shape.
        val maskDrawable = null
        return RippleDrawable(colorSelector, contentDrawable, maskDrawable)
    }

    fun createDisabledDrawable(context: Context, style: RateDialogConfiguration.RateBarDialogStyle): Drawable {
        // Reuses the rounded shape and replaces its fill, falling back to the library's disabled
        // color resource when the style has no disabled color.
        return createEnabledDrawable(context, style).apply {
            setColor(
                getColorByResId(
                    context,
                    style.disabledButtonColor ?: R.color.rate_us_cta_btn_disabled
                )
            )
        }
    }

    fun createRateItemBackgroundDrawable(context: Context, style: RateDialogConfiguration.RateBarDialogStyle): Drawable =
        StateListDrawable().apply {
            // StateListDrawable uses the first entry that matches, so the disabled entry comes
            // first and the selected entry comes before the plain enabled, transparent circle.
            addState(intArrayOf(-android.R.attr.state_enabled), createCircleDisabledDrawable(context, style))
            addState(intArrayOf(android.R.attr.state_selected), createSelectedCircleDrawable(context, style))
            addState(intArrayOf(android.R.attr.state_enabled), createCircleDrawable())
        }

    fun createButtonColorSelector(context: Context, colorRes: Int): ColorStateList {
        val buttonColor = getColorByResId(context, colorRes)
        // Keeps the button's RGB but sets alpha to 176 of 255 (about 69% opacity) for the disabled
        // state, whatever the original alpha was.
        val disabledColor = Color.argb(
            176,
            Color.red(buttonColor),
            Color.green(buttonColor),
            Color.blue(buttonColor)
        )

        val colors = intArrayOf(disabledColor, buttonColor)
        // Each state set pairs by index with the colors array; disabled is listed first so it
        // matches before enabled.
        val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled))
        return ColorStateList(states, colors)
    }

    private fun createCircleDrawable(): ShapeDrawable {
        val oval = OvalShape()
        // Initial shape size only; ShapeDrawable resizes the shape to its own bounds once they are
        // set.
        oval.resize(50f, 50f)

        return ShapeDrawable(oval).apply {
            // A transparent fill means an enabled, unselected item shows no circle; the selected
            // and disabled variants recolor this paint.
            paint.color = Color.TRANSPARENT
            paint.style = Paint.Style.FILL
        }
    }

    private fun createSelectedCircleDrawable(
        context: Context,
        style: RateDialogConfiguration.RateBarDialogStyle
    ): ShapeDrawable {
        return createCircleDrawable().apply {
            paint.color = getColorByResId(context, style.buttonColor)
        }
    }

    private fun createCircleDisabledDrawable(
        context: Context,
        style: RateDialogConfiguration.RateBarDialogStyle
    ): ShapeDrawable {
        return createCircleDrawable().apply {
            paint.color = getColorByResId(context, style.disabledButtonColor ?: R.color.rate_us_cta_btn_disabled)
        }
    }

    @ColorInt
    private fun getColorByResId(
        context: Context,
        @ColorRes colorResId: Int
    ): Int {
        return ContextCompat.getColor(context, colorResId)
    }

    private fun getRippleColorSelector(normalColor: Int, pressedColor: Int, disabledColor: Int): ColorStateList {
        // The first matching state wins: pressed, then enabled, and the empty state set matches
        // anything left, which covers disabled.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(pressedColor, normalColor, disabledColor)
        )
    }

}
