/*
 * Passes each MAX banner callback straight to the matching BannerAd base-class callback. Every
 * callback that receives a MaxAd builds a MediationAdInfo from its network name, network placement
 * and ad unit id.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.velsavio.madsandroidsdk.base.MediationAdInfo

class BannerAdListener(private val banner: BannerAd) : MaxAdViewAdListener {

    /*
    * MaxAdListener methods
    * */
    override fun onAdDisplayed(ad: MaxAd) {
        banner.onAdShown(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
        ))
    }

    override fun onAdClicked(ad: MaxAd) {
        banner.onAdClicked(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
        ))
    }

    override fun onAdHidden(ad: MaxAd) {
        // MAX's hidden event is reported as a dismissal.
        banner.onAdDismissed(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
            ))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        banner.onAdShowFailed(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
            ), error.message
        )
    }

    /*
    * MaxAdViewAdListener methods
    * */
    override fun onAdExpanded(ad: MaxAd) {
        // Expand and collapse come from the MaxAdViewAdListener part and exist only for the
        // banner, not in the interstitial listener.
        banner.onAdExpanded(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
            )
        )
    }

    override fun onAdCollapsed(ad: MaxAd) {
        banner.onAdCollapsed(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
            ))
    }

    /*
    * MaxAdListener load methods
    * */
    override fun onAdLoaded(ad: MaxAd) {
        banner.onAdLoaded(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
            ))
    }

    override fun onAdLoadFailed(placementName: String, error: MaxError) {
        // A failed load has no MaxAd, so an empty MediationAdInfo is sent; the placement name
        // argument is not used.
        banner.onAdLoadFailed(MediationAdInfo(), error.message)
    }
}
