/*
 * Connects the SDK's mediation layer to AppLovin MAX through one shared object. initMediation
 * builds an AppLovin init configuration from the parameters and the inherited settings, starts the
 * AppLovin SDK and keeps its instance in sdk. AppLovin's callback then reports success through
 * onSdkInitialized. The setters for test network, verbose logging and user id act on that stored
 * instance, so they have no effect until initMediation has run. The create methods return the
 * banner, interstitial and rewarded wrappers for a placement, and each wrapper names this object
 * as its manager.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.content.Context

import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.velsavio.madsandroidsdk.base.AMediationAdBanner
import com.velsavio.madsandroidsdk.base.AMediationAdInterstitial
import com.velsavio.madsandroidsdk.base.AMediationAdRewardedVideo
import com.velsavio.madsandroidsdk.base.AMediationManager
import com.velsavio.madsandroidsdk.base.listener.FailureReason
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppLovinMediationManager : AMediationManager() {

    /*
    * Global
    * */
    private val version = "1.6.0.1"
    private val mediation = Mediations.AppLovin

    /**
     * Null until initMediation gets a non-null app key. It is set right after initialize is
     * called, so it can be non-null while AppLovin is still initializing.
     */
    var sdk: AppLovinSdk? = null

    override fun getMediation(): Mediations {
        return this.mediation
    }

    override fun getVersion(): String {
        return this.version
    }

    /**
     * Accepts every parameter set; a missing app key is only reported later, by initMediation.
     */
    override fun validateMediationInitParameters(initParameters: MediationInitParameters): Boolean {
        return true
    }

    override fun createMediationBannerAd(
        placementName: String,
        adEventListener: IMediationAdBannerEventListener
    ):  AMediationAdBanner {
        return BannerAd(placementName, adEventListener)
    }

    override fun createMediationInterstitialAd(
        placementName: String,
        adEventListener: IMediationAdEventListener
    ): AMediationAdInterstitial {
        return InterstitialAd(placementName, adEventListener)
    }

    override fun createMediationRewardedVideoAd(
        placementName: String,
        adEventListener: IMediationAdRewardedVideoEventListener
    ): AMediationAdRewardedVideo {
        return RewardedVideoAd(placementName, adEventListener)
    }

    override fun isMediationInitialized(): Boolean {
        // False before initMediation has stored an instance, and also while AppLovin reports that
        // it is not yet initialized.
        return sdk?.isInitialized ?: false
    }

    override fun setMediationSegment(segmentName: String, segments: Map<Any, Any>) {
        // Not Supported
    }

    override fun setMediationTestMode(deviceIds: List<Any>) {
        // Not Supported
    }

    /**
     * A null network is forwarded as the extra parameter value. Nothing is set while sdk is null.
     */
    override fun setMediationTestNetwork(network: String?) {
        sdk?.settings?.setExtraParameter("test_mode_network", network)
    }

    override fun setMediationChildrenOnlinePrivacyProtection(enabled: Boolean) {
        // Only a request to enable produces the warning; nothing is passed to AppLovin either way.
        if(enabled){
            MediationUtils.log(LogLevel.WARN, "AppLovin doesn't support Children Privacy Protection - GDPR/COPPA \u274C")
        }
    }

    override fun setMediationDataProtectionPolicy(dataProtection: DataProtectionPolicy) {
        // Needs the shared context. When the context is null, or the policy is neither GDPR nor
        // CCPA, no AppLovin privacy setting changes.
        MediationUtils.context?.let {
            if(dataProtection is DataProtectionPolicyGDPR){
                // GDPR opt-in becomes AppLovin's user-consent flag, and CCPA opt-out becomes its
                // do-not-sell flag.
                AppLovinPrivacySettings.setHasUserConsent(dataProtection.optIn, it)
            }else if(dataProtection is DataProtectionPolicyCCPA) {
                AppLovinPrivacySettings.setDoNotSell(dataProtection.optOut, it)
            }
        }
    }
    override fun setMediationLoggingDebug(enabled: Boolean) {
        sdk?.settings?.setVerboseLogging(enabled)
    }

    override suspend fun initMediation(
        context: Context,
        parameters: MediationInitParameters
    ) {
        // A null key skips all setup and takes the failure branch at the end; an empty key is not
        // rejected here.
        val sdkKey = parameters.appKey

        sdkKey?.let {

            val sdk = AppLovinSdk.getInstance(context)

            // Build the SDK initialization configuration
            val config = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)

            // These settings go on the shared instance before initialize is called, so they are in
            // place when it starts.
            sdk.settings.apply {

                // Logs
                setVerboseLogging(debugLogs)
                // The creative debugger is turned off whatever debugLogs is.
                setCreativeDebuggerEnabled(false)

                // user Id
                userId?.let {
                    setUserIdentifier(it)
                }
            }

            // Setting mediation provider to max
            config.apply {
                setMediationProvider("max")
            }

            // Test Ids
            testModeDeviceIds?.let {
                if (it.isNotEmpty()) {
                    config.setTestDeviceAdvertisingIds(it)
                    MediationUtils.log(
                        LogLevel.DEBUG,
                        "MAds SDK - AppLovin - Setting Device Ids: ${it.joinToString(",")}"
                    )
                }
            }

            // onSdkInitialized is passed as a function reference and runs when AppLovin finishes;
            // initMediation returns without waiting for it.
            sdk.initialize(config.build(), ::onSdkInitialized)
            this.sdk = sdk
        } ?: mediationInitializationFailure(
            FailureReason.MediationInvalidInitParameters,
            "Invalid AppLovin SDK Key."
        )
    }

    override fun setMediationUserId(userId: String) {
        sdk?.settings?.setUserIdentifier(userId)
    }

    override fun showMediationDebugger() {
        // Launched on the main dispatcher so the debugger UI starts from the main thread. The
        // method returns before the debugger appears, and nothing happens inside the launch when
        // sdk is null.
        CoroutineScope(Dispatchers.Main).launch {
            sdk?.showMediationDebugger()
        }
    }

    /*
    * Callbacks
    * */

    private fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // The configuration AppLovin supplies is not read; completion alone counts as success.
        mediationInitializationSuccess()
    }
}
