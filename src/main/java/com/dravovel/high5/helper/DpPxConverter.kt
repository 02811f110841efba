package com.dravovel.high5.helper

import android.content.Context

/**
 * scaledDensity is density times the font scale, so at scale 1 pxToSp undoes convertDpToPixel.
 */
object DpPxConverter {

    /** dp to pixels at the screen's density, e.g. 45dp is 135px at density 3. */
    fun convertDpToPixel(dp: Float, context: Context): Float =
        dp * context.resources.displayMetrics.density

    /** A size in pixels as sp (for TextView.textSize), using the font scaled density. */
    fun pxToSp(px: Float, context: Context): Float =
        px / context.resources.displayMetrics.scaledDensity
}
