/*
 * Drives AdMob rewarded video ads for the SDK's mediation base class. load, show and destroy each
 * switch to the main thread and pass this instance to a helper (loader, shower, cleaner). The
 * helper can then use the callbacks and the rewardedAd field kept here. Paid and reward events
 * from AdMob become impression and reward reports, tagged with mediation info read from the ad
 * currently held.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.velsavio.madsandroidsdk.base.AMediationAdRewardedVideo
import com.velsavio.madsandroidsdk.base.AMediationManager
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdMobRewardedVideo(
    placementName: String,
    adEventListener: IMediationAdRewardedVideoEventListener
) : AMediationAdRewardedVideo(
    placementName = placementName,
    adEventListener = adEventListener
) {

    /**
     * Read by isAdReady and by both report methods; null means no ad is held.
     */
    var rewardedAd: RewardedAd? = null

    override fun getMediationManager(): AMediationManager = AdMobMediationManager

    /**
     * Callback objects are created once per instance and reused on every load and show.
     */
    val fullScreenCallback = AdMobRewardedFullScreenCallback(this)

    val adLoadCallback = AdMobRewardedLoadCallback(this)

    val paidEventListener = OnPaidEventListener {
        reportImpression(this, it)
    }

    /**
     * Forwards each earned reward, with this instance, to reportReward.
     */
    val rewardListener = OnUserEarnedRewardListener {
        reportReward(this, it)
    }

    override suspend fun destroy() {
        withContext(Dispatchers.Main) {
            AdMobRewardedAdCleaner(this@AdMobRewardedVideo).clean()
        }
    }

    override val isAdReady get() = rewardedAd != null

    override suspend fun load(parameters: AdLoadParameters) {
        // Cleared before the switch to the main thread, so isAdReady is false while the new load
        // is pending.
        rewardedAd = null
        withContext(Dispatchers.Main) { AdMobRewardedAdLoader(parameters, this@AdMobRewardedVideo).load() }
    }

    override suspend fun show(parameters: AdShowParameters) {
        withContext(Dispatchers.Main) { AdMobRewardedAdShower(parameters, this@AdMobRewardedVideo).show() }
    }



    companion object {
        /**
         * Takes the adapter class name, source id and source instance id from the held ad's
         * response info, or uses an empty MediationAdInfo when there is no ad. Micros divided by
         * 1e6 give units, so 250_000 reports 0.25.
         */
        private fun reportImpression(
            rewardedVideo: AdMobRewardedVideo,
            adValue: AdValue
        ) {
            val mediationInfo = rewardedVideo.rewardedAd?.responseInfo?.let {
                MediationAdInfo(
                    name = it.mediationAdapterClassName,
                    id = it.loadedAdapterResponseInfo?.adSourceId,
                    sourceId = it.loadedAdapterResponseInfo?.adSourceInstanceId
                )
            } ?: MediationAdInfo()

            // Ad value is reported in micros of the currency unit
            rewardedVideo.onAdImpressionRegistered(
                info = mediationInfo,
                currency = adValue.currencyCode,
                cpm = adValue.valueMicros / 1e6
            )
        }

        /**
         * Reports the reward type and amount from AdMob's RewardItem, with mediation info built
         * the same way as for impressions.
         */
        private fun reportReward(
            rewardedVideo: AdMobRewardedVideo,
            rewardItem: RewardItem
        ) {
            val mediationInfo = rewardedVideo.rewardedAd?.responseInfo?.let {
                MediationAdInfo(
                    name = it.mediationAdapterClassName,
                    id = it.loadedAdapterResponseInfo?.adSourceId,
                    sourceId = it.loadedAdapterResponseInfo?.adSourceInstanceId
                )
            } ?: MediationAdInfo()

            rewardedVideo.onAdRewarded(
                info = mediationInfo,
                rewardType = rewardItem.type,
                rewardAmount = rewardItem.amount
            )
        }
    }
}
