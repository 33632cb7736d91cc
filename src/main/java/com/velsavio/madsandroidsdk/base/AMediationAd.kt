/*
 * Base for every ad format. Subclasses drive their mediation SDK and call the internal on* hooks.
 * Each hook logs one DEBUG line through MediationUtils and then forwards to the listener given at
 * construction. onAdLoaded also records the ad's info, so later events such as those from
 * AdMobBannerListener can reuse it.
 */
package com.velsavio.madsandroidsdk.base

import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

/**
 * What every ad format shares: its placement, the app's listener, and the events the mediation
 * reports, each logged and passed on to the listener.
 */
abstract class AMediationAd(
    val placementName: String,
    private val adEventListener: IMediationAdEventListener
) {

    /**
     * The info of the last ad loaded, empty until one is.
     */
    var currentLoadedAdInfo: MediationAdInfo = MediationAdInfo()
        /**
         * Only onAdLoaded writes it, so it keeps the last successful load's info even after a
         * failed load or a dismissal.
         */
        private set

    abstract fun getMediationManager(): AMediationManager

    abstract val isAdReady: Boolean

    abstract suspend fun load(parameters: AdLoadParameters)

    /**
     * Used in every log line. For example, an AdMob ad at placement "home" with empty info gives
     * "AdMob - Placement: home - Network: null - Id: null - Source Id: null", because null fields
     * print as null.
     */
    fun getCompletePlacementForLog(info: MediationAdInfo): String {
        return "${getMediationManager().getMediation().mediationName} - Placement: $placementName - Network: ${info.name} - Id: ${info.id} - Source Id: ${info.sourceId}"
    }

    /**
     * The info is stored before the listener runs, so a listener that reads currentLoadedAdInfo
     * sees the new ad.
     */
    internal fun onAdLoaded(mediationAdInfo: MediationAdInfo) {
        currentLoadedAdInfo = mediationAdInfo
        logEvent("Loaded", mediationAdInfo)
        adEventListener.onAdLoaded(mediationAdInfo)
    }

    internal fun onAdLoadFailed(mediationAdInfo: MediationAdInfo, error: String) {
        // The error text follows the dash with no space, e.g. "Load Failed -No fill".
        logEvent("Load Failed -$error", mediationAdInfo)
        adEventListener.onAdLoadFailed(mediationAdInfo, error)
    }

    internal fun onAdShown(mediationAdInfo: MediationAdInfo) {
        logEvent("Shown", mediationAdInfo)
        adEventListener.onAdShown(mediationAdInfo)
    }

    internal fun onAdShowFailed(mediationAdInfo: MediationAdInfo, error: String) {
        logEvent("Show Failed -$error", mediationAdInfo)
        adEventListener.onAdShowFailed(mediationAdInfo, error)
    }

    internal fun onAdClicked(mediationAdInfo: MediationAdInfo) {
        logEvent("Clicked", mediationAdInfo)
        adEventListener.onAdClicked(mediationAdInfo)
    }

    internal fun onAdDismissed(mediationAdInfo: MediationAdInfo) {
        logEvent("Dismissed", mediationAdInfo)
        adEventListener.onAdDismissed(mediationAdInfo)
    }

    /**
     * cpm is passed on unchanged as the listener's revenue argument, and the log reads e.g.
     * "Impression - USD 0.5".
     */
    internal fun onAdImpressionRegistered(info: MediationAdInfo, currency: String, cpm: Double) {
        logEvent("Impression - $currency $cpm", info)
        adEventListener.onAdImpressionRegistered(info, currency, cpm)
    }

    /**
     * Protected so that subclasses log their own events, such as expand or reward, in the same
     * format.
     */
    protected fun logEvent(event: String, info: MediationAdInfo) {
        MediationUtils.log(LogLevel.DEBUG, "MAds SDK - Ad $event - ${getCompletePlacementForLog(info)}")
    }
}
