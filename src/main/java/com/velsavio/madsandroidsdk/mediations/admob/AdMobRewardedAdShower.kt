/*
 * Shows the loaded AdMob rewarded ad on an Activity after attaching server-side verification (the
 * current user id, and the first custom parameter value or an empty string) and the listeners held
 * by AdMobRewardedVideo; each failure goes to onAdShowFailed with the last loaded ad info.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import android.app.Activity
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.velsavio.madsandroidsdk.parameters.AdShowParameters

/**
 * Responsible for displaying AdMob rewarded video ads.
 */
internal class AdMobRewardedAdShower(
    private val parameters: AdShowParameters,
    private val ad: AdMobRewardedVideo,
) {
    /**
     * Starts the ad show process.
     */
    fun show() {
        (parameters.context as? Activity)?.let { nnActivity ->
            ad.rewardedAd?.let { nnAd ->
                // The first custom parameter value is sent as the server-side custom data
                nnAd.setServerSideVerificationOptions(
                    ServerSideVerificationOptions.Builder()
                        .setUserId(AdMobMediationManager.getCurrentUserId())
                        .setCustomData(parameters.customParameters?.values?.firstOrNull() ?: "")
                        .build()
                )
                // Attached before show so the ad's events reach AdMobRewardedVideo;
                // AdMobRewardedAdCleaner sets them back to null.
                nnAd.fullScreenContentCallback = ad.fullScreenCallback
                nnAd.onPaidEventListener = ad.paidEventListener
                nnAd.show(nnActivity, ad.rewardListener)
            } ?: run {
                // Reached when no ad is loaded, including after a failed load has set rewardedAd
                // to null.
                ad.onAdShowFailed(
                    mediationAdInfo = ad.currentLoadedAdInfo,
                    error = " The ad is not ready to be displayed"
                )
            }
        } ?: run {
            // A null or non-Activity context fails here even when an ad is loaded.
            ad.onAdShowFailed(
                mediationAdInfo = ad.currentLoadedAdInfo,
                error = " Context not available"
            )
        }
    }
}
