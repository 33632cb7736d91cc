/*
 * Turns AdMob AdView callbacks into AMediationAd events. Only a load builds fresh info, and every
 * later event reuses the banner's currentLoadedAdInfo.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.velsavio.madsandroidsdk.base.MediationAdInfo

/**
 * Bridges AdMob's [AdListener] back into the surrounding [AdMobBanner]'s listener; opening and
 * closing the ad's overlay are the banner's expand and collapse.
 */
internal class AdMobBannerListener(private val banner: AdMobBanner) : AdListener() {

    override fun onAdLoaded() {
        val responseInfo = banner.adView?.responseInfo
        // Without response info the ad still counts as loaded, with empty info. Otherwise name is
        // the adapter class name, id the ad source id and sourceId the ad source instance id.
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
        banner.onAdLoaded(adapterInfo)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A failure carries empty info, so currentLoadedAdInfo keeps the previous ad's info.
        banner.onAdLoadFailed(MediationAdInfo(), AdMobErrorFormatter.formatAdError(adError))
    }

    override fun onAdImpression() {
        banner.onAdShown(banner.currentLoadedAdInfo)
    }

    override fun onAdClicked() {
        banner.onAdClicked(banner.currentLoadedAdInfo)
    }

    override fun onAdOpened() {
        banner.onAdExpanded(banner.currentLoadedAdInfo)
    }

    override fun onAdClosed() {
        banner.onAdCollapsed(banner.currentLoadedAdInfo)
    }
}
