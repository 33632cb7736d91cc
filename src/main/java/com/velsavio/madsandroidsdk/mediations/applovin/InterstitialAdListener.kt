/*
 * Forwards MAX interstitial callbacks to the matching InterstitialAd base-class callbacks. For
 * each callback that carries a MaxAd, it builds a MediationAdInfo from the ad's network name,
 * network placement and ad unit id.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.velsavio.madsandroidsdk.base.MediationAdInfo

class InterstitialAdListener(private val interstitial: InterstitialAd) : MaxAdListener {

    /*
    * MaxAdListener methods
    * */
    override fun onAdDisplayed(ad: MaxAd) {
        interstitial.onAdShown(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
        ))
    }

    override fun onAdClicked(ad: MaxAd) {
        interstitial.onAdClicked(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
        ))
    }

    override fun onAdHidden(ad: MaxAd) {
        // MAX's hidden event is reported as a dismissal.
        interstitial.onAdDismissed(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
            ))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        interstitial.onAdShowFailed(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
            ), error.message
        )
    }

    /*
    * MaxAdListener load methods
    * */
    override fun onAdLoaded(ad: MaxAd) {
        interstitial.onAdLoaded(
            MediationAdInfo(
                ad.networkName,
                ad.networkPlacement,
                ad.adUnitId
            ))
    }

    override fun onAdLoadFailed(placementName: String, error: MaxError) {
        // A failed load has no MaxAd, so an empty MediationAdInfo is passed and the placement name
        // argument is ignored.
        interstitial.onAdLoadFailed(MediationAdInfo(), error.message)
    }
}
