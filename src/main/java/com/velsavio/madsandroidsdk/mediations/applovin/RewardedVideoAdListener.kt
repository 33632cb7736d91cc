/*
 * Maps each MAX rewarded callback one to one onto the matching RewardedVideoAd event, converting
 * MAX's ad into the SDK's ad info.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.velsavio.madsandroidsdk.base.MediationAdInfo

/**
 * Forwards MAX rewarded callbacks to the rewarded video, the reward with its label and amount.
 */
class RewardedVideoAdListener(private val rewardedVideo: RewardedVideoAd) : MaxRewardedAdListener {

    /**
     * Network name, network placement and ad unit id fill MediationAdInfo in that order.
     */
    private fun info(ad: MaxAd) = MediationAdInfo(ad.networkName, ad.networkPlacement, ad.adUnitId)

    override fun onAdDisplayed(ad: MaxAd) {
        rewardedVideo.onAdShown(info(ad))
    }

    override fun onAdClicked(ad: MaxAd) {
        rewardedVideo.onAdClicked(info(ad))
    }

    override fun onAdHidden(ad: MaxAd) {
        rewardedVideo.onAdDismissed(info(ad))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        rewardedVideo.onAdShowFailed(info(ad), error.message)
    }

    override fun onAdLoaded(ad: MaxAd) {
        rewardedVideo.onAdLoaded(info(ad))
    }

    override fun onAdLoadFailed(placementName: String, error: MaxError) {
        // A load failure carries no MAX ad, so listeners get empty ad info and only the error
        // message.
        rewardedVideo.onAdLoadFailed(MediationAdInfo(), error.message)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // The reward label becomes the reward type.
        rewardedVideo.onAdRewarded(info(ad), reward.label, reward.amount)
    }
}
