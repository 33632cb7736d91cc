package com.velsavio.madsandroidsdk.mediations.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.velsavio.madsandroidsdk.base.MediationAdInfo

/**
 * Callback for handling load events for AdMob rewarded ads.
 *
 * @param ad The [AdMobRewardedVideo] instance associated with the ad.
 */
internal class AdMobRewardedLoadCallback(private val ad: AdMobRewardedVideo) :
    RewardedAdLoadCallback() {

    /**
     * Called when the ad fails to load.
     *
     * @param adError The error that caused the ad load failure.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Any previously held ad is discarded so a failed reload never leaves a stale ad to show.
        ad.rewardedAd = null
        // Response info may be missing; empty ad info is used instead so failures are still
        // reported.
        val mediationAdInfo = adError.responseInfo?.run {
            MediationAdInfo(
                name = mediationAdapterClassName,
                id = loadedAdapterResponseInfo?.adSourceId,
                sourceId = loadedAdapterResponseInfo?.adSourceInstanceId,
            )
        } ?: MediationAdInfo()
        ad.onAdLoadFailed(
            mediationAdInfo = mediationAdInfo,
            error = AdMobErrorFormatter.formatAdError(adError)
        )
    }

    /**
     * Called when the ad is successfully loaded.
     *
     * @param ad The [RewardedAd] instance that was loaded.
     */
    override fun onAdLoaded(ad: RewardedAd) {
        // The ad is stored before notifying so listeners reacting to the load can show it
        // immediately.
        this.ad.rewardedAd = ad
        // Adapter name and ad source ids come from whichever adapter actually filled the request;
        // all may be null.
        val mediationAdInfo = ad.responseInfo?.run {
            MediationAdInfo(
                name = mediationAdapterClassName,
                id = loadedAdapterResponseInfo?.adSourceId,
                sourceId = loadedAdapterResponseInfo?.adSourceInstanceId
            )
        } ?: MediationAdInfo()
        this.ad.onAdLoaded(mediationAdInfo = mediationAdInfo)
    }
}
