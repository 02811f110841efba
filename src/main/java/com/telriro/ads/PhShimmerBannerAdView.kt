/*
 * Loading begins when the view is attached. The banner view from the ad manager is added at once,
 * while the placeholder stays until the listener either clears the background on load or removes
 * the banner and hides itself on failure.
 */
package com.telriro.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.telriro.premiumhelper.PremiumHelper

/**
 * Banner ad container: a grey placeholder while the banner loads, the banner once loaded, and
 * hidden for purchasers or when no banner comes.
 */
class PhShimmerBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var loading = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor, during a load, or once a banner child exists, so
        // reattaching never loads a second banner.
        if (isInEditMode || loading || childCount > 0) return
        val helper = PremiumHelper.getInstance()
        if (helper.preferences.hasActivePurchase()) {
            visibility = View.GONE
            return
        }
        setBackgroundColor(Color.LTGRAY)
        // Converts 50 dp to pixels; at density 2.0 that is 100 px.
        minimumHeight = (BANNER_HEIGHT_DP * resources.displayMetrics.density).toInt()
        val banner = helper.adManager.loadBanner(context, object : PhAdListener() {
            override fun onAdLoaded() {
                loading = false
                background = null
            }

            override fun onAdFailedToLoad(error: PhLoadAdError) {
                loading = false
                removeAllViews()
                visibility = View.GONE
            }
        })
        if (banner == null) {
            visibility = View.GONE
        } else {
            loading = true
            addView(banner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        private const val BANNER_HEIGHT_DP = 50
    }
}
