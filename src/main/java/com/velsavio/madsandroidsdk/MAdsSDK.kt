/*
 * Forwards ad creation and SDK settings to the current mediation manager, held in
 * mediationManager. Most calls write a log entry first. The privacy policy, children protection
 * flag, user id, debug flag and test device ids are also kept on this object, whether or not a
 * manager exists. Every forward uses a safe call, so without a manager a setter only logs and
 * stores, and the create methods return null.
 */
package com.velsavio.madsandroidsdk

import com.velsavio.madsandroidsdk.base.AMediationAdBanner
import com.velsavio.madsandroidsdk.base.AMediationAdInterstitial
import com.velsavio.madsandroidsdk.base.AMediationAdRewardedVideo
import com.velsavio.madsandroidsdk.base.AMediationManager
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationManagerListener
import com.velsavio.madsandroidsdk.mediation.Mediations
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicy
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyCCPA
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyGDPR
import com.velsavio.madsandroidsdk.utils.LogMessages
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

object MAdsSDK {

    //*********************************************************/
    // Vars
    //*********************************************************/
    internal var mediationManager: AMediationManager? = null
    /**
     * Holds whichever of the CCPA or GDPR policies was set last, since both setters write this
     * field.
     */
    internal var dataProtectionPolicy: DataProtectionPolicy? = null
    /**
     * Null means setChildrenOnlinePrivacyProtection has never been called, which is distinct from
     * an explicit false.
     */
    internal var childrenOnlineProtectionPolicy: Boolean? = null
    internal var userId: String? = null
    internal var debugLogs = false
    /**
     * Null until setTestMode is called, after which it holds that call's list.
     */
    internal var deviceIds: List<String>? = null

    //*********************************************************/
    // Functions
    //*********************************************************/
    fun createBannerAd(
        placementName: String,
        adEventLister: IMediationAdBannerEventListener
    ): AMediationAdBanner? = mediationManager?.let{
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.CREATEAD, "Banner", placementName)
        it.createBannerAd(placementName, adEventLister)
    }?: run {
        // Reached when mediationManager is null, so the caller gets null instead of an exception.
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.CREATEADFAILED, "Banner", "The mediation setup hasn't been called yet.")
        null
    }

    fun createInterstitialAd(
        placementName: String,
        adEventLister: IMediationAdEventListener
    ): AMediationAdInterstitial? = mediationManager?.let{
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.CREATEAD, "Interstitial", placementName)
        it.createInterstitialAd(placementName, adEventLister)
    }?: run {
        // Same fallback as the banner case: with no manager, a log entry and a null result.
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.CREATEADFAILED, "Interstitial" ,"The mediation setup hasn't been called yet.")
        null
    }

    fun createRewardedVideoAd(
        placementName: String,
        adEventLister: IMediationAdRewardedVideoEventListener
    ): AMediationAdRewardedVideo? = mediationManager?.let{
            MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.CREATEAD, "RewardedVideo", placementName)
            it.createRewardedVideoAd(placementName, adEventLister)
    }?: run {
        // Same fallback as the banner case: with no manager, a log entry and a null result.
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.CREATEADFAILED, "RewardedVideo", "The mediation setup hasn't been called yet.")
        null
    }

    fun getMediationName(): String {
        // Yields an empty string when there is no manager or its mediation is null.
        val mediationName = mediationManager?.getMediation()?.mediationName ?: ""
        MediationUtils.logFromMessages(LogLevel.ERROR, LogMessages.GETMEDIATIONNAME, mediationName)
        return mediationName
    }

    fun isInitialized(): Boolean {
        // Reports false when there is no manager, without asking anything else.
        val initialized = mediationManager?.isInitialized() ?: false
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.ISINITIALIZED, initialized.toString())
        return initialized
    }

    fun setCCPADataProtectionPolicy(isOptedOut: Boolean) {
        val dpPolicy = DataProtectionPolicyCCPA(isOptedOut)
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.SETDATAPROTECTIONPOLICY, "CCPA - OptOut: " + dpPolicy.optOut)
        // The policy goes to the live manager if one exists and is always stored below, so the
        // field keeps it even when there is no manager.
        mediationManager?.setDataProtectionPolicy(dpPolicy)
        dataProtectionPolicy = dpPolicy
    }

    fun setChildrenOnlinePrivacyProtection(isActivated: Boolean) {
        // Stored before forwarding, so the flag is kept even when mediationManager is null.
        childrenOnlineProtectionPolicy = isActivated
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.SETCHILDRENDATAPROTECTIONPOLICY, isActivated.toString())
        mediationManager?.setChildrenOnlinePrivacyProtection(isActivated)
    }

    fun setGDPRDataProtectionPolicy(isOptedIn: Boolean) {
        val dpPolicy = DataProtectionPolicyGDPR(isOptedIn)
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.SETDATAPROTECTIONPOLICY, "GDPR - OptIn: " + dpPolicy.optIn)
        // Like the CCPA setter, this overwrites dataProtectionPolicy, so only the most recent
        // policy of either kind is kept.
        mediationManager?.setDataProtectionPolicy(dpPolicy)
        dataProtectionPolicy = dpPolicy
    }

    fun setLoggingDebug(isEnabled: Boolean) {
        // Enabling lowers the threshold to DEBUG before logging, so the confirmation below is
        // emitted; disabling raises it to INFO and logs nothing.
        if (isEnabled) {
            MediationUtils.setLoggerLevel(LogLevel.DEBUG)
            MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.SETLOGGINGDEBUG)
        } else {
            MediationUtils.setLoggerLevel(LogLevel.INFO)
        }
        debugLogs = isEnabled
        mediationManager?.setLoggingDebug(isEnabled)
    }

    /**
     * Segments are not stored here, so a call made without a manager changes nothing beyond the
     * log entry.
     */
    fun setSegment(segmentName: String, segments: Map<String, String>) {
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.SETSEGMENT, segmentName)
        mediationManager?.setSegment(segmentName, segments)
    }

    fun setTestMode(deviceIds: List<String>) {
        this.deviceIds = deviceIds
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.SETTESTDEVICEID, deviceIds.joinToString(","))
        mediationManager?.setTestMode(deviceIds)
    }

    internal fun setTestNetwork(network: String?) {
        // A null or empty network shows in the log as "Mediation Network", but the raw value is
        // what gets forwarded.
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.SETTESTNETWORK, if (network.isNullOrEmpty()) "Mediation Network" else network)
        mediationManager?.setTestNetwork(network)
    }

    fun setUserId(userId: String) {
        this.userId = userId
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.SETUSERID, userId)
        mediationManager?.setUserId(userId)
    }

    fun showMediationDebugger() {
        // Logs the enum name of the mediation, whereas getMediationName returns its mediationName
        // property.
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.SHOWDEBUGGER, mediationManager?.getMediation()?.name ?: "")
        mediationManager?.showDebugger()
    }

    /**
     * On this object the lock is the MAdsSDK instance, so concurrent startMediation calls run one
     * at a time; the other functions take no lock.
     */
    @Synchronized
    fun startMediation(mediation: Mediations, initParameters: MediationInitParameters, mediationManagerListener: IMediationManagerListener) {
        MediationUtils.logFromMessages(LogLevel.INFO, LogMessages.STARTMEDIATION, mediation.name, "RELEASE", "1.6.0")
        // The mediation and its parameters go to AMediationManager.initializeManager along with
        // the listener; this method does not assign mediationManager itself.
        AMediationManager.initializeManager(
            mediation,
            initParameters,
            mediationManagerListener)
    }
}
