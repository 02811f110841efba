/*
 * Loads AppLovin MAX native ads for one ad unit from inside suspending coroutines, passing SDK
 * callbacks on to a PhAdListener and revenue data on to PremiumHelper analytics. Each call builds
 * a fresh MaxNativeAdLoader, attaches a revenue listener and a native ad listener, and only then
 * calls loadAd. The late-binding variant also relays every callback to a PhMaxNativeAdListener and
 * resumes the coroutine with Success or Failure once loading finishes.
 */
package com.telriro.ads.applovin

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.telriro.ads.AdManager
import com.telriro.ads.AdsErrorReporter
import com.telriro.ads.PhAdListener
import com.telriro.ads.PhLoadAdError
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.util.PHResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds only the ad unit id, and each load call creates its own loader, so calls share no loader
 * state.
 */
internal class AppLovinNativeProvider(
    private val adUnitId: String
) {
    suspend fun load(
        context: Context,
        view: MaxNativeAdView?,
        listener: PhAdListener
    ): PHResult<Unit> = suspendCancellableCoroutine<PHResult<Unit>> { continuation ->
        try {
            val nativeAdLoader = MaxNativeAdLoader(adUnitId, context)
            // On each paid impression the MaxAd is converted by AppLovinRevenueHelper for
            // analytics, and then the listener is told of an impression.
            nativeAdLoader.setRevenueListener { ad ->
                PremiumHelper.getInstance().analytics.onPaidImpression(
                    AppLovinRevenueHelper.convertParameters(ad)
                )
                listener.onAdImpression()
            }
            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    // On this path the NATIVE shown event is logged when the ad loads, whereas
                    // loadLateBindingAd logs it from the revenue callback.
                    PremiumHelper.getInstance().analytics.onAdShown(AdManager.AdType.NATIVE)
                    listener.onAdLoaded()
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError?) {
                    AdsErrorReporter.reportAdErrorAsync(context, "native", error?.message)
                    listener.onAdFailedToLoad(
                        when (error) {
                            // A null error maps to code -1 with an empty message and domain, while
                            // an error with code 3 and a null message becomes PhLoadAdError(3, "",
                            // "").
                            null -> PhLoadAdError(-1, "", "")
                            else -> PhLoadAdError(
                                error.code,
                                error.message ?: "",
                                ""
                            )
                        }
                    )
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                    listener.onAdClicked()
                }

                override fun onNativeAdExpired(ad: MaxAd) {}
            })
            nativeAdLoader.loadAd()
        } catch (ex: Exception) {
            // The isActive guard resumes only while the coroutine is neither cancelled nor already
            // resumed, since resuming a cancellable continuation twice throws
            // IllegalStateException.
            if (continuation.isActive) {
                continuation.resume(PHResult.Failure(ex))
            }
        }
    }

    /**
     * Suspends until the SDK reports a load success or failure, and isExitAd turns off the NATIVE
     * shown event in the revenue callback.
     */
    suspend fun loadLateBindingAd(
        context: Context,
        listener: PhAdListener,
        nativeAdListener: PhMaxNativeAdListener,
        isExitAd: Boolean
    ): PHResult<Unit> = suspendCancellableCoroutine<PHResult<Unit>> { continuation ->
        try {
            val nativeAdLoader = MaxNativeAdLoader(adUnitId, context)
            nativeAdLoader.setRevenueListener { ad ->
                // Exit ads report their own "shown" event elsewhere
                if (!isExitAd) {
                    PremiumHelper.getInstance().analytics.onAdShown(AdManager.AdType.NATIVE)
                }
                PremiumHelper.getInstance().analytics.onPaidImpression(
                    AppLovinRevenueHelper.convertParameters(ad)
                )
                listener.onAdImpression()
            }
            nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                    // Hands over the loader together with the ad, so the caller keeps both after
                    // the coroutine returns.
                    nativeAdListener.onNativeAdLoaded(nativeAdLoader, ad)
                    listener.onAdLoaded()
                    if (continuation.isActive) {
                        continuation.resume(PHResult.Success(Unit))
                    }
                }

                override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError?) {
                    nativeAdListener.onNativeAdLoadFailed(adUnitId, error)
                    listener.onAdFailedToLoad(
                        when (error) {
                            null -> PhLoadAdError(-1, "", "")
                            else -> PhLoadAdError(
                                error.code,
                                error.message ?: "",
                                ""
                            )
                        }
                    )
                    if (continuation.isActive) {
                        // The SDK message is wrapped in an IllegalStateException, so a null error
                        // gives an exception with a null message.
                        continuation.resume(PHResult.Failure(IllegalStateException(error?.message)))
                    }
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                    nativeAdListener.onNativeAdClicked(ad)
                    listener.onAdClicked()
                }

                override fun onNativeAdExpired(ad: MaxAd) {
                    nativeAdListener.onNativeAdExpired(ad)
                }
            })
            nativeAdLoader.loadAd()
        } catch (ex: Exception) {
            // Exceptions thrown while the loader is created or started come back as a Failure
            // result instead of propagating.
            if (continuation.isActive) {
                continuation.resume(PHResult.Failure(ex))
            }
        }
    }
}
