/*
 * Turns AdMob interstitial load results into AdMobInterstitial state. It stores or clears loadedAd
 * and reports a MediationAdInfo built from the response's adapter class name and the loaded ad
 * source's ids.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.velsavio.madsandroidsdk.base.MediationAdInfo

/**
 * Bridges AdMob's [InterstitialAdLoadCallback] back into the surrounding
 * [AdMobInterstitial]'s state and listener.
 */
internal class AdMobLoadCallback(private val interstitial: AdMobInterstitial) :
    InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // loadedAd is cleared first, so isAdReady is false when onAdLoadFailed runs. With no
        // response info a no-argument MediationAdInfo is sent, and with no loaded adapter both ids
        // are null.
        interstitial.loadedAd = null
        val responseInfo = adError.responseInfo
        val adapterInfo = if (responseInfo != null) {
            val loadedAdapterInfo = responseInfo.loadedAdapterResponseInfo
            MediationAdInfo(
                responseInfo.mediationAdapterClassName,
                loadedAdapterInfo?.adSourceId,
                loadedAdapterInfo?.adSourceInstanceId
            )
        } else {
            MediationAdInfo()
        }
        interstitial.onAdLoadFailed(adapterInfo, AdMobErrorFormatter.formatAdError(adError))
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        // loadedAd is set before onAdLoaded, so listeners already see isAdReady true. The adapter
        // info is built the same way as on failure.
        interstitial.loadedAd = ad
        val responseInfo = ad.responseInfo
        val adapterInfo = if (responseInfo != null) {
            val loadedAdapterInfo = responseInfo.loadedAdapterResponseInfo
            MediationAdInfo(
                responseInfo.mediationAdapterClassName,
                loadedAdapterInfo?.adSourceId,
                loadedAdapterInfo?.adSourceInstanceId
            )
        } else {
            MediationAdInfo()
        }
        interstitial.onAdLoaded(adapterInfo)
    }
}
