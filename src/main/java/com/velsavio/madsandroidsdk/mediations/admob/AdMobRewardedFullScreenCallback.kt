/*
 * Relays one rewarded ad's Mobile Ads full-screen callbacks to its AdMobRewardedVideo, each tagged
 * with the ad info stored at load. Of the four events only dismissal changes state, by clearing
 * the video's rewardedAd.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * A custom implementation of [FullScreenContentCallback] for handling rewarded ads in the AdMob SDK.
 * Provides callbacks for various ad lifecycle events.
 *
 * @param ad The [AdMobRewardedVideo] instance managing the rewarded ad lifecycle.
 */
internal class AdMobRewardedFullScreenCallback(private val ad: AdMobRewardedVideo) :
    FullScreenContentCallback() {

    /**
     * Called when the ad is clicked.
     */
    override fun onAdClicked() {
        // Every event reports the info captured at load time, not anything from the callback
        // itself.
        ad.onAdClicked(ad.currentLoadedAdInfo)
    }

    /**
     * Called when the ad is dismissed.
     */
    override fun onAdDismissedFullScreenContent() {
        // The reference is dropped before notifying, so a dismissed ad cannot be shown again and
        // listeners see no ad held.
        ad.rewardedAd = null
        ad.onAdDismissed(ad.currentLoadedAdInfo)
    }

    /**
     * Called when the ad fails to show.
     *
     * @param adError The error that occurred.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // The ad reference is kept after a show failure, unlike on dismissal.
        ad.onAdShowFailed(ad.currentLoadedAdInfo, AdMobErrorFormatter.formatAdError(adError))
    }

    /**
     * Called when the ad is displayed.
     */
    override fun onAdShowedFullScreenContent() {
        // In AdMobTest's run, shown comes first, then the impression and reward events, and
        // dismissed last.
        ad.onAdShown(ad.currentLoadedAdInfo)
    }
}
