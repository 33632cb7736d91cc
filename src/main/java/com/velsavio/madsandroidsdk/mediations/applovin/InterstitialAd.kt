/*
 * Wraps one AppLovin MAX full-screen interstitial for a placement. load builds a new
 * MaxInterstitialAd with this object's listeners and starts its load, then destroys the previous
 * ad on the main thread and stores the new one. show displays whatever ad is stored.
 * InterstitialAdListener and the revenue listener pass MAX events on to the base-class callbacks.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.app.Activity

import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.velsavio.madsandroidsdk.base.AMediationAdInterstitial
import com.velsavio.madsandroidsdk.base.AMediationManager
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterstitialAd(placementName: String, adEventListener: IMediationAdEventListener) :
    AMediationAdInterstitial(placementName, adEventListener) {

    private val adListener: InterstitialAdListener = InterstitialAdListener(this)
    /**
     * Same impression report as the banner: the network details plus the ad's revenue, labelled
     * USD.
     */
    private val revenueListener = MaxAdRevenueListener { ad ->
        run {
            onAdImpressionRegistered(
                MediationAdInfo(
                    ad.networkName,
                    ad.networkPlacement,
                    ad.adUnitId
                ),
                "USD",
                ad.revenue
            )
        }
    }

    private var interstitialAd: MaxInterstitialAd? = null


    override suspend fun destroy() {
        // Runs on the main dispatcher; with no stored ad it only leaves the field null.
        withContext(Dispatchers.Main){
            interstitialAd?.destroy()
            interstitialAd = null
        }
    }

    override fun getMediationManager(): AMediationManager {
        return AppLovinMediationManager
    }

    override val isAdReady: Boolean get() {
        // Follows MAX's own ready flag, so it stays false after load until the ad has actually
        // loaded. The banner's check works differently.
        return interstitialAd?.isReady ?: false
    }

    override suspend fun load(parameters: AdLoadParameters) {
        // Check placement
        if (placementName.isEmpty()){
            onAdLoadFailed(MediationAdInfo(), " Invalid placement")
            return
        }

        // Context
        val context = (parameters.context as? Activity) ?: run {
            onAdLoadFailed(MediationAdInfo(), " Context not available")
            return
        }

        // Each load creates a new MAX ad; the previous one is destroyed when it is replaced.
        val ad = MaxInterstitialAd(placementName, context)
        ad.setListener(adListener)
        ad.setRevenueListener(revenueListener)
        ad.loadAd()

        // Called after loadAd on the new ad, so only the old instance is destroyed before the
        // field is replaced.
        destroy()
        interstitialAd = ad
    }

    override suspend fun show(parameters: AdShowParameters) {
        val context = parameters.context as? Activity
        if (context != null) {
            // With no stored ad this does nothing, and no show failure is reported.
            interstitialAd?.showAd(context)
        } else {
            onAdShowFailed(currentLoadedAdInfo, " Context not available")
        }

    }
}
