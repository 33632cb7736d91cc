package com.velsavio.madsandroidsdk.mediations.admob

/**
 * Handles the cleanup of resources used by an [AdMobRewardedVideo] instance.
 *
 * This class is responsible for resetting the listeners and clearing the ad instance.
 *
 * @param ad The [AdMobRewardedVideo] instance to clean up.
 */
internal class AdMobRewardedAdCleaner(private val ad: AdMobRewardedVideo) {
    /**
     * Cleans up resources for the rewarded video ad.
     */
    fun clean() {
        // Nothing to clean when no ad is held, so repeated calls are harmless.
        val rewardedAd = ad.rewardedAd ?: return

        with(rewardedAd) {
            // Listeners are detached before the reference is dropped so the released ad can no
            // longer call back into this wrapper.
            setServerSideVerificationOptions(null)
            fullScreenContentCallback = null
            onPaidEventListener = null
        }

        ad.rewardedAd = null
    }
}
