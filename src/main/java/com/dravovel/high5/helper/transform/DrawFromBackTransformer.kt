/*
 * Animates ViewPager pages so the page leaving to the left stays pinned in place while it shrinks
 * and fades, and the page arriving from the right grows from 0.75 scale to full size as it nears
 * the center.
 */
package com.dravovel.high5.helper.transform

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.min

private const val MIN_SCALE = 0.75f

class DrawFromBackTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        val width = view.width

        // Pages more than one page width from the center are fully hidden.
        if (position < -1f || position > 1f) {
            view.alpha = 0f
            return
        }

        if (position <= 0f) {
            //เป็น main
            val rateMin = 1 - abs(position)
            view.alpha = 1 + position
            view.translationX = width * -position
            view.scaleX = MIN_SCALE + rateMin * 0.25f
            view.scaleY = MIN_SCALE + rateMin * 0.25f
        } else if (position > .5 && position <= 1) {
            view.alpha = 0f
            view.translationX = width * -position
        } else if (position > .3 && position <= .5) {
            view.alpha = 1f
            view.translationX = width * position
            view.scaleX = MIN_SCALE
            view.scaleY = MIN_SCALE
        } else if (position <= .3) {
            view.alpha = 1f
            view.translationX = width * position
            // Example: position 0.1 gives rate 0.2 and scale 0.95; rate is capped at 0.25, so the
            // scale never exceeds 1.
            val rate = (0.3 - position).toFloat()
            view.scaleX = MIN_SCALE + min(rate, 0.25f)
            view.scaleY = MIN_SCALE + min(rate, 0.25f)
        }
    }
}
