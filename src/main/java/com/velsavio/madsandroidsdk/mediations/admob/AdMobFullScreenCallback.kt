/*
 * Forwards AdMob full-screen events to the owning AdMobInterstitial and tags each event with its
 * currentLoadedAdInfo.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Bridges AdMob's [FullScreenContentCallback] back into the surrounding
 * [AdMobInterstitial]'s state and listener.
 */
internal class AdMobFullScreenCallback(private val interstitial: AdMobInterstitial) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        interstitial.onAdClicked(interstitial.currentLoadedAdInfo)
    }

    override fun onAdDismissedFullScreenContent() {
        // loadedAd is cleared before notifying, so isAdReady is already false inside onAdDismissed
        // and the dismissed ad cannot be shown again.
        interstitial.loadedAd = null
        interstitial.onAdDismissed(interstitial.currentLoadedAdInfo)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A show failure leaves loadedAd in place, so isAdReady stays true. The error text comes
        // from AdMobErrorFormatter.
        interstitial.onAdShowFailed(
            interstitial.currentLoadedAdInfo,
            AdMobErrorFormatter.formatAdError(adError)
        )
    }

    override fun onAdShowedFullScreenContent() {
        interstitial.onAdShown(interstitial.currentLoadedAdInfo)
    }
}
