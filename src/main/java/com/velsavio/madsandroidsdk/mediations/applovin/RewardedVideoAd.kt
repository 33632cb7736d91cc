/*
 * Wraps an AppLovin MAX rewarded ad for one placement behind the SDK's rewarded-video base class.
 * load creates the MaxRewardedAd, attaches the event and revenue listeners, starts loading and
 * keeps the instance. isAdReady and show then use that instance, and destroy releases it on the
 * main thread.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.app.Activity

import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.velsavio.madsandroidsdk.base.AMediationAdRewardedVideo
import com.velsavio.madsandroidsdk.base.AMediationManager
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardedVideoAd(placementName: String, adEventListener: IMediationAdRewardedVideoEventListener) :
    AMediationAdRewardedVideo(placementName, adEventListener) {

    private val adListener: RewardedVideoAdListener = RewardedVideoAdListener(this)
    /**
     * Each paid impression is reported with the network name, network placement and ad unit id,
     * and MAX's revenue value tagged as USD.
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

    private var rewardedAd: MaxRewardedAd? = null


    override suspend fun destroy() {
        // Runs on the main dispatcher. The field is cleared so that isAdReady reports false
        // afterwards.
        withContext(Dispatchers.Main){
            rewardedAd?.destroy()
            rewardedAd = null
        }
    }

    override fun getMediationManager(): AMediationManager {
        return AppLovinMediationManager
    }

    override val isAdReady: Boolean get() {
        // False before load, after destroy, or while MAX has no ad ready.
        return rewardedAd?.isReady ?: false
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

        val ad = MaxRewardedAd.getInstance(placementName, context)
        ad.setListener(adListener)
        ad.setRevenueListener(revenueListener)
        ad.loadAd()

        // Stored after loadAd starts, so load results arrive through adListener, not here.
        rewardedAd = ad
    }

    override suspend fun show(parameters: AdShowParameters) {
        val context = parameters.context as? Activity
        if (context != null) {
            // If load never ran, nothing is shown and no failure is reported.
            rewardedAd?.showAd(context)
        } else {
            onAdShowFailed(currentLoadedAdInfo, " Context not available")
        }
    }
}
