/*
 * Base for mediation managers. Each public setter records what a later start needs (debug flag,
 * user id, test device ids) and forwards to its abstract setMediation* hook. initializeManager in
 * the companion picks the singleton manager, copies in what MAdsSDK stored before a mediation
 * existed, validates the parameters and launches initMediation on the main dispatcher. The private
 * listener hears the outcome only when the implementation calls mediationInitializationSuccess or
 * mediationInitializationFailure.
 */
package com.velsavio.madsandroidsdk.base

import android.content.Context
import com.velsavio.madsandroidsdk.MAdsSDK
import com.velsavio.madsandroidsdk.base.listener.FailureReason
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationManagerListener
import com.velsavio.madsandroidsdk.mediation.Mediations
import com.velsavio.madsandroidsdk.mediations.admob.AdMobMediationManager
import com.velsavio.madsandroidsdk.mediations.applovin.AppLovinMediationManager
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicy
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The contract each mediation fulfils: the public calls below forward to the setMediation* and
 * createMediation* members a mediation overrides, and the settings a mediation reads at start are
 * kept here.
 */
abstract class AMediationManager {

    /**
     * Set only by initializeManager. Before that it is null, and the success and failure reports
     * only log.
     */
    private var listener: IMediationManagerListener? = null

    /**
     * Copied from MAdsSDK at start and updated by setLoggingDebug. The private setter keeps
     * implementations from writing it directly.
     */
    var debugLogs = false
        private set
    var userId: String? = null
        private set
    var testModeDeviceIds: List<String>? = null
        private set

    abstract fun getMediation(): Mediations
    abstract fun getVersion(): String
    abstract fun validateMediationInitParameters(initParameters: MediationInitParameters): Boolean
    abstract fun createMediationBannerAd(placementName: String, adEventListener: IMediationAdBannerEventListener): AMediationAdBanner
    abstract fun createMediationInterstitialAd(placementName: String, adEventListener: IMediationAdEventListener): AMediationAdInterstitial
    abstract fun createMediationRewardedVideoAd(placementName: String, adEventListener: IMediationAdRewardedVideoEventListener): AMediationAdRewardedVideo
    abstract fun isMediationInitialized(): Boolean
    abstract fun setMediationSegment(segmentName: String, segments: Map<Any, Any>)
    abstract fun setMediationTestMode(deviceIds: List<Any>)
    abstract fun setMediationTestNetwork(network: String?)
    abstract fun setMediationChildrenOnlinePrivacyProtection(enabled: Boolean)
    abstract fun setMediationDataProtectionPolicy(dataProtection: DataProtectionPolicy)
    abstract fun setMediationLoggingDebug(enabled: Boolean)
    abstract suspend fun initMediation(context: Context, parameters: MediationInitParameters)
    abstract fun setMediationUserId(userId: String)
    abstract fun showMediationDebugger()

    fun isInitialized(): Boolean = isMediationInitialized()

    fun createBannerAd(placementName: String, adEventListener: IMediationAdBannerEventListener) =
        createMediationBannerAd(placementName, adEventListener)

    fun createInterstitialAd(placementName: String, adEventListener: IMediationAdEventListener) =
        createMediationInterstitialAd(placementName, adEventListener)

    fun createRewardedVideoAd(placementName: String, adEventListener: IMediationAdRewardedVideoEventListener) =
        createMediationRewardedVideoAd(placementName, adEventListener)

    fun setDataProtectionPolicy(dataProtection: DataProtectionPolicy) =
        setMediationDataProtectionPolicy(dataProtection)

    fun setChildrenOnlinePrivacyProtection(enabled: Boolean) =
        setMediationChildrenOnlinePrivacyProtection(enabled)

    fun setLoggingDebug(enabled: Boolean) {
        debugLogs = enabled
        setMediationLoggingDebug(enabled)
    }

    /**
     * The String map is copied into a new HashMap<Any, Any> to fit the hook's looser type, so
     * later changes to the caller's map do not reach the mediation.
     */
    fun setSegment(segmentName: String, segments: Map<String, String>) =
        setMediationSegment(segmentName, HashMap<Any, Any>(segments))

    /**
     * The list is kept as given, not copied, and reaches the hook as List<Any>.
     */
    fun setTestMode(deviceIds: List<String>) {
        testModeDeviceIds = deviceIds
        setMediationTestMode(deviceIds)
    }

    fun setTestNetwork(network: String?) = setMediationTestNetwork(network)

    fun setUserId(userId: String) {
        this.userId = userId
        setMediationUserId(userId)
    }

    fun showDebugger() = showMediationDebugger()

    fun getCurrentUserId(): String? = userId

    /**
     * Logs at INFO with the mediation name and getVersion(), then notifies the listener if
     * initializeManager set one.
     */
    fun mediationInitializationSuccess() {
        MediationUtils.log(LogLevel.INFO, "MAds SDK - ${getMediation().mediationName} ${getVersion()} - Initialized")
        listener?.onMediationInitializationSuccess()
    }

    /**
     * Logs at ERROR, e.g. "MAds SDK - AdMob - Initialization failed:
     * MediationInvalidInitParameters - Invalid AdMob init parameters."
     */
    fun mediationInitializationFailure(reason: FailureReason, message: String) {
        MediationUtils.log(LogLevel.ERROR, "MAds SDK - ${getMediation().mediationName} - Initialization failed: $reason - $message")
        listener?.onMediationInitializationFailure(reason, message)
    }

    companion object {

        /**
         * Makes the manager of [mediation] the SDK's, hands it what MAdsSDK stored before, then
         * starts it on the main thread; the result reaches [listener].
         */
        internal fun initializeManager(
            mediation: Mediations,
            initParameters: MediationInitParameters,
            listener: IMediationManagerListener
        ) {
            // Exhaustive over Mediations, so a new mediation does not compile until it maps to a
            // manager here. Both managers are singleton objects, so a second start reuses and
            // overwrites the same instance.
            val manager = when (mediation) {
                Mediations.AdMob -> AdMobMediationManager
                Mediations.AppLovin -> AppLovinMediationManager
            }
            // Registered before validation, so MAdsSDK points at this manager even when the
            // parameters are rejected below.
            MAdsSDK.mediationManager = manager
            MediationUtils.context = initParameters.context
            manager.listener = listener
            // These three are written straight into the fields, not through the setters, so their
            // setMediation* hooks are not called here.
            manager.debugLogs = MAdsSDK.debugLogs
            manager.userId = MAdsSDK.userId
            manager.testModeDeviceIds = MAdsSDK.deviceIds
            // Unlike the three above, these two go through the public setters and so reach the
            // mediation hooks. A null stored value is skipped.
            MAdsSDK.dataProtectionPolicy?.let { manager.setDataProtectionPolicy(it) }
            MAdsSDK.childrenOnlineProtectionPolicy?.let { manager.setChildrenOnlinePrivacyProtection(it) }

            // Invalid parameters stop the start here. The failure is reported on the calling
            // thread, and initMediation never runs.
            if (!manager.validateMediationInitParameters(initParameters)) {
                manager.mediationInitializationFailure(
                    FailureReason.MediationInvalidInitParameters,
                    "Invalid ${mediation.mediationName} init parameters."
                )
                return
            }
            // A fresh scope for each start, with no job kept, so the launch is tied to no
            // lifecycle. The call returns without waiting for initMediation.
            CoroutineScope(Dispatchers.Main).launch {
                manager.initMediation(initParameters.context, initParameters)
            }
        }
    }
}
