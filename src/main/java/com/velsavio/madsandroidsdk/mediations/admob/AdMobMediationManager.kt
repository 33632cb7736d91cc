/*
 * Adapts the SDK's generic mediation manager contract to the Google Mobile Ads SDK as one
 * process-wide object. The three factories wrap a placement name and a listener in a new AdMob ad
 * object. initMediation hands start-up to AdMobInitializer, whose callback later sets initialized
 * so that isMediationInitialized turns true. The privacy setter stores GDPR and CCPA answers in
 * AdMobConsent for later ad requests and, once MediationUtils holds a context, passes the same
 * answer to every mediated network adapter. Segment, test mode, test network and debug logging
 * calls change nothing here.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import android.content.Context
import com.velsavio.madsandroidsdk.base.AMediationAdBanner
import com.velsavio.madsandroidsdk.base.AMediationAdInterstitial
import com.velsavio.madsandroidsdk.base.AMediationAdRewardedVideo
import com.velsavio.madsandroidsdk.base.AMediationManager
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.mediation.Mediations
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicy
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyCCPA
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyGDPR
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

/**
 * Singleton adapter that bridges the generic mediation manager contract to the Google Mobile Ads
 * SDK; AdMob reads its app id from the app's manifest, so it needs no app key.
 */
object AdMobMediationManager : AMediationManager() {

    private val version = "1.6.0.1"
    private val mediation = Mediations.AdMob

    /**
     * Set by AdMobInitializer once the Mobile Ads SDK has called back.
     */
    internal var initialized = false

    override fun getMediation(): Mediations {
        return this.mediation
    }

    override fun getVersion(): String {
        return this.version
    }

    /**
     * Accepts any parameters, including a null appKey; the AppLovin manager instead rejects a
     * missing key, as MAdsSDKTest shows.
     */
    override fun validateMediationInitParameters(initParameters: MediationInitParameters): Boolean {
        return true
    }

    override fun createMediationBannerAd(
        placementName: String,
        adEventListener: IMediationAdBannerEventListener
    ): AMediationAdBanner {
        // Each call builds a fresh ad object with nothing cached per placement, so two calls with
        // the same name give two independent ads; the same holds for the other two factories.
        return AdMobBanner(placementName, adEventListener)
    }

    override fun createMediationInterstitialAd(
        placementName: String,
        adEventListener: IMediationAdEventListener
    ): AMediationAdInterstitial {
        return AdMobInterstitial(placementName, adEventListener)
    }

    override fun createMediationRewardedVideoAd(
        placementName: String,
        adEventListener: IMediationAdRewardedVideoEventListener
    ): AMediationAdRewardedVideo {
        return AdMobRewardedVideo(placementName, adEventListener)
    }

    override fun isMediationInitialized(): Boolean {
        // False from start until AdMobInitializer's callback sets the flag, so
        // MAdsSDK.isInitialized is still false right after startMediation returns, as AdMobTest
        // checks before idling.
        return initialized
    }

    override fun setMediationSegment(segmentName: String, segments: Map<Any, Any>) {
        // Not Supported
    }

    override fun setMediationTestMode(deviceIds: List<Any>) {
        // Not Supported
    }

    override fun setMediationTestNetwork(network: String?) {
        // Not Supported
    }

    override fun setMediationChildrenOnlinePrivacyProtection(enabled: Boolean) {
        // Only a request to enable is answered, and only with a warning; neither value changes
        // AdMob's requests.
        if (enabled) {
            MediationUtils.log(LogLevel.WARN, "AdMob doesn't support Children Privacy Protection - GDPR/COPPA \u274C")
        }
    }

    /**
     * GDPR opt-in becomes the npa consent and CCPA opt-out the rdp consent of every request; both
     * also reach each mediated network whose SDK the app ships.
     */
    override fun setMediationDataProtectionPolicy(dataProtection: DataProtectionPolicy) {
        // The when needs no else because DataProtectionPolicy is sealed with these two subclasses.
        // Each branch sets AdMob's own flag and yields the law and value the network appliers get;
        // for example, GDPR optIn true sets npaConsent true and gives the pair (GDPR, true).
        val (privacyLaw, consent) = when (dataProtection) {
            is DataProtectionPolicyGDPR -> {
                AdMobConsent.npaConsent = dataProtection.optIn
                PrivacyLaw.GDPR to dataProtection.optIn
            }
            is DataProtectionPolicyCCPA -> {
                AdMobConsent.rdpConsent = dataProtection.optOut
                PrivacyLaw.CCPA to dataProtection.optOut
            }
        }
        // With no context yet, the network appliers are skipped, although AdMobConsent has already
        // been updated above.
        MediationUtils.context?.let { context ->
            MediationAdapter.values().forEach { adapter ->
                when (adapter) {
                    // Every constant goes to its own applier whether or not its SDK is linked;
                    // AdMobTest shows that a network whose class cannot be loaded is left
                    // untouched while the others are still set.
                    MediationAdapter.ChartboostAdapter -> AdMobConsentApplier.applyChartboostConsent(adapter, privacyLaw, context, consent)
                    MediationAdapter.FacebookAdapter -> AdMobConsentApplier.applyFacebookConsent(adapter, privacyLaw, context, consent)
                    MediationAdapter.FyberAdapter -> AdMobConsentApplier.applyFyberConsent(adapter, privacyLaw, context, consent)
                    MediationAdapter.InMobiAdapter -> AdMobConsentApplier.applyInMobiConsent(adapter, privacyLaw, context, consent)
                    MediationAdapter.MintegralAdapter -> AdMobConsentApplier.applyMintegralConsent(adapter, privacyLaw, context, consent)
                    MediationAdapter.UnityAdsAdapter -> AdMobConsentApplier.applyUnityAdsConsent(adapter, privacyLaw, context, consent)
                    MediationAdapter.VungleAdapter -> AdMobConsentApplier.applyVungleConsent(adapter, privacyLaw, context, consent)
                }
            }
        }
    }

    override fun setMediationLoggingDebug(enabled: Boolean) {
        // Not Supported
    }

    override suspend fun initMediation(context: Context, parameters: MediationInitParameters) {
        // The parameters are ignored; start-up needs only the context, and success is known only
        // once the Mobile Ads SDK calls back.
        AdMobInitializer(context).initialize()
    }

    override fun setMediationUserId(userId: String) {
        // Read from getCurrentUserId when a rewarded ad is shown.
    }

    override fun showMediationDebugger() {
        // AdMobTest shows the ad inspector receiving the activity the mediation was started with.
        AdMobInspectorOpener().open()
    }
}
