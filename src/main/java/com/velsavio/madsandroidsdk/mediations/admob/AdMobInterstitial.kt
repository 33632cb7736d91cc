package com.velsavio.madsandroidsdk.mediations.admob

import android.app.Activity
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.velsavio.madsandroidsdk.base.AMediationAdInterstitial
import com.velsavio.madsandroidsdk.base.AMediationManager
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AdMob-backed implementation of [AMediationAdInterstitial].
 *
 * Owns the lifecycle of a single [InterstitialAd] for one placement. State and
 * listeners are split into sibling classes ([AdMobLoadCallback] /
 * [AdMobFullScreenCallback]) which hold a reference back to this instance and
 * write to [loadedAd] / forward events to [onAdLoaded], [onAdShown], etc.
 *
 * The suspending methods ([load], [show], [destroy]) run their work on the
 * main dispatcher.
 */
class AdMobInterstitial(placementName: String, adEventListener: IMediationAdEventListener) :
    AMediationAdInterstitial(placementName, adEventListener) {

    /**
     * Latest fully-loaded [InterstitialAd], null when the ad isn't ready for
     * [show]. Written by the listener classes.
     */
    var loadedAd: InterstitialAd? = null

    override fun getMediationManager(): AMediationManager = AdMobMediationManager

    override val isAdReady: Boolean
        get() = loadedAd != null

    private val loadCallback = AdMobLoadCallback(this)
    private val fullScreenCallback = AdMobFullScreenCallback(this)
    /**
     * Fires on each paid event and reports revenue against the ad info current at that moment.
     */
    private val paidEventListener = OnPaidEventListener { adValue ->
        val adInfo = currentLoadedAdInfo
        val currencyCode = adValue.currencyCode
        // valueMicros is in millionths of the currency, e.g. 1_500_000 becomes 1.5.
        val revenue = adValue.valueMicros / 1_000_000.0
        onAdImpressionRegistered(adInfo, currencyCode, revenue)
    }

    override suspend fun load(parameters: AdLoadParameters) {
        // Cleared before the async load starts, so a previous ad cannot be shown while a new one
        // is loading.
        loadedAd = null
        withContext(Dispatchers.Main) {
            val context = parameters.context
            if (context == null) {
                val adapterInfo = MediationAdInfo()
                onAdLoadFailed(adapterInfo, " Context not available")
                return@withContext
            }
            val adUnitId = placementName

            val adRequestBuilder = AdRequest.Builder()

            // Forward user consent to AdMob via npa / rdp mediation extras.
            // Null values leave the corresponding extra unset.
            val adMobExtras = Bundle()

            // "npa" is the inverse of consent: granted consent sends "0" (personalised ads
            // allowed) and denied consent sends "1".
            AdMobConsent.npaConsent?.let { npaConsent ->
                adMobExtras.putString("npa", if (npaConsent) "0" else "1")
            }

            AdMobConsent.rdpConsent?.let { rdpConsent ->
                adMobExtras.putInt("rdp", if (rdpConsent) 1 else 0)
            }

            val adRequest = adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, adMobExtras).build()

            // The result arrives asynchronously through loadCallback, so load returns before the
            // ad is ready.
            InterstitialAd.load(context, adUnitId, adRequest, loadCallback)
        }
    }

    override suspend fun show(parameters: AdShowParameters) {
        withContext(Dispatchers.Main) {
            // Showing needs an Activity; any other context type is reported as a show failure.
            val activity: Activity? = parameters.context as? Activity
            if (activity == null) {
                onAdShowFailed(currentLoadedAdInfo, " Context not available")
                return@withContext
            }

            val inter = loadedAd
            if (inter != null) {
                // The callbacks are attached at show time, not at load time, so events only reach
                // this instance for ads it shows.
                inter.fullScreenContentCallback = fullScreenCallback
                inter.onPaidEventListener = paidEventListener
                inter.show(activity)
            } else {
                onAdShowFailed(currentLoadedAdInfo, " The ad is not ready to be displayed")
            }
        }
    }

    override suspend fun destroy(): Unit? = withContext(Dispatchers.Main) {
        // Does nothing when no ad is loaded, and then returns null through the Unit? result.
        loadedAd?.run {
            fullScreenContentCallback = null
            setOnPaidEventListener(null)
            loadedAd = null
        }
    }
}
