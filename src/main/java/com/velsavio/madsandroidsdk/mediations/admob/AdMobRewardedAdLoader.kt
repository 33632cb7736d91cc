package com.velsavio.madsandroidsdk.mediations.admob

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters

/**
 * Responsible for loading AdMob rewarded video ads.
 */
internal class AdMobRewardedAdLoader(
    private val parameters: AdLoadParameters,
    private val ad: AdMobRewardedVideo,
) {
    /**
     * Starts the ad load process.
     */
    fun load() {
        parameters.context?.let { nnContext ->

            val adUnitId = ad.placementName
            val adRequest = AdRequest.Builder()

            // Create a Bundle to pass network extras like NPA and RDP
            val extras = Bundle()

            // Handle NPA consent
            val npaConsent = AdMobConsent.npaConsent
            if (npaConsent != null) {
                // The npa extra is inverted: granted consent sends "0", withheld sends "1". When
                // consent is unknown the key is omitted entirely.
                extras.putString("npa", if (npaConsent) "0" else "1")
            }

            // Handle RDP consent
            val rdpConsent = AdMobConsent.rdpConsent
            if (rdpConsent != null) {
                // Unlike npa, rdp is sent as an integer and follows the flag directly: true sends
                // 1.
                extras.putInt("rdp", if (rdpConsent) 1 else 0)
            }

            // Add the Bundle to the AdRequest
            adRequest.addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                extras
            )

            // The result arrives asynchronously through the shared load callback, which stores the
            // ad or reports the failure.
            RewardedAd.load(
                nnContext,
                adUnitId,
                adRequest.build(),
                ad.adLoadCallback
            )
        } ?: run {
            // Without a context the failure is reported at once with empty ad info, since no
            // response exists.
            ad.onAdLoadFailed(
                mediationAdInfo = MediationAdInfo(),
                error = " Context not available"
            )
        }
    }
}
