package com.dravovel.high5.helper.transform

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

private const val MIN_SCALE = 0.85f
private const val MIN_ALPHA = 0.5f

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        val pageWidth = view.width
        val pageHeight = view.height

        when {
            position < -1 -> { // This page is way off-screen to the left.
                view.alpha = 0f
            }

            position <= 1 -> { // Modify the default slide transition to shrink the page as well
                // The page never shrinks below 0.85; at position 0.5 it is coerced from 0.5 up to
                // 0.85.
                val scaleFactor = MIN_SCALE.coerceAtLeast(1 - abs(position))
                // Margins are half the space freed by scaling. Shifting by them offsets the gap so
                // neighbouring pages stay close while shrinking.
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                if (position < 0) {
                    view.translationX = horzMargin - vertMargin / 2
                } else {
                    view.translationX = horzMargin + vertMargin / 2
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha =
                    (MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA))
            }

            else -> { // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
