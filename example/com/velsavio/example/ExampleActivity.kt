/*
 * Consent, mediation start, interstitial load and show happen in that order, each step started
 * from the previous step's callback. The activity is its own listener for both the mediation
 * manager and the ad, so every SDK event lands in one of its overrides. The interstitial field is
 * the only shared state: it is written when mediation starts and read when loading finishes. Any
 * failure only logs and ends the chain.
 */
package com.velsavio.example

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.velsavio.baconandroidsdk.BaconSDK
import com.velsavio.madsandroidsdk.MAdsSDK
import com.velsavio.madsandroidsdk.base.AMediationAdInterstitial
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.FailureReason
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationManagerListener
import com.velsavio.madsandroidsdk.mediation.Mediations
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * How an app uses the SDK: asks for consent, starts AdMob, then loads an interstitial and shows it
 * once it has loaded, logging each event.
 */
class ExampleActivity : Activity(), IMediationManagerListener, IMediationAdEventListener {

    /**
     * Load and show are launched here, on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Stays null until mediation starts; the safe calls below do nothing while it is null.
     */
    private var interstitial: AMediationAdInterstitial? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks log and call startAds, so ads start whichever of them fires.
        BaconSDK.requestConsentIfRequired(
            this,
            { log("Consent: $it"); startAds() },
            { log("Consent: $it"); startAds() }
        )
    }

    private fun startAds() {
        // The activity is both the context inside the init parameters and the listener that
        // receives the init result.
        MAdsSDK.startMediation(Mediations.AdMob, MediationInitParameters(this), this)
    }

    override fun onMediationInitializationSuccess() {
        log("Mediation started: ${MAdsSDK.getMediationName()}")
        // Passing this routes the ad's events, including onAdLoaded, back to this activity.
        interstitial = MAdsSDK.createInterstitialAd("ca-app-pub-3940256099942544/1033173712", this)
        // Inside launch, this is the coroutine scope, so the activity is named with
        // this@ExampleActivity.
        scope.launch { interstitial?.load(AdLoadParameters(this@ExampleActivity)) }
    }

    override fun onMediationInitializationFailure(reason: FailureReason, message: String) = log("Mediation failed: $reason $message")

    override fun onAdLoaded(adInfo: MediationAdInfo) {
        log("Ad loaded: $adInfo")
        // The ad is shown right after it loads; a failed load goes to onAdLoadFailed and nothing
        // is shown.
        scope.launch { interstitial?.show(AdShowParameters(this@ExampleActivity)) }
    }

    /**
     * These callbacks only log and start no further step.
     */
    override fun onAdLoadFailed(adInfo: MediationAdInfo, error: String) = log("Ad load failed:$error")
    override fun onAdShown(adInfo: MediationAdInfo) = log("Ad shown")
    override fun onAdShowFailed(adInfo: MediationAdInfo, error: String) = log("Ad show failed:$error")
    override fun onAdClicked(adInfo: MediationAdInfo) = log("Ad clicked")
    override fun onAdDismissed(adInfo: MediationAdInfo) = log("Ad dismissed")
    override fun onAdImpressionRegistered(adInfo: MediationAdInfo, currency: String, revenue: Double) =
        log("Ad impression: $revenue $currency")

    /**
     * Every message is logged at info level under the "Example" tag, which the host test prints.
     */
    private fun log(message: String) {
        Log.i("Example", message)
    }
}
