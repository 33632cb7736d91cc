/*
 * Rewarded events: the shared ones plus the reward, which AMediationAdRewardedVideo passes on
 * unchanged.
 */
package com.velsavio.madsandroidsdk.base.listener

import com.velsavio.madsandroidsdk.base.MediationAdInfo

interface IMediationAdRewardedVideoEventListener : IMediationAdEventListener {
    fun onAdRewarded(adInfo: MediationAdInfo, rewardType: String, rewardAmount: Int)
}
