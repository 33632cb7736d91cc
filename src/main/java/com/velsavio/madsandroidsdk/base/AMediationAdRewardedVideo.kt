/*
 * Base for rewarded ads: it adds suspending show and destroy plus a reward event for the rewarded
 * listener.
 */
package com.velsavio.madsandroidsdk.base

import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.parameters.AdShowParameters

abstract class AMediationAdRewardedVideo(
    placementName: String,
    private val adEventListener: IMediationAdRewardedVideoEventListener
) : AMediationAd(placementName, adEventListener) {

    abstract suspend fun show(parameters: AdShowParameters)

    abstract suspend fun destroy()

    /**
     * Logs e.g. "Rewarded - 10 coins", amount before type, then forwards all three values
     * unchanged.
     */
    internal fun onAdRewarded(info: MediationAdInfo, rewardType: String, rewardAmount: Int) {
        logEvent("Rewarded - $rewardAmount $rewardType", info)
        adEventListener.onAdRewarded(info, rewardType, rewardAmount)
    }
}
