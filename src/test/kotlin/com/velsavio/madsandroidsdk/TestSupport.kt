/*
 * Shared helpers for the Robolectric tests. They run a suspend call on the main dispatcher, drain
 * the main looper and clear the SDK's process-wide objects between tests. A single listener turns
 * each callback into a string for list comparison.
 */
package com.velsavio.madsandroidsdk

import android.os.Looper
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.FailureReason
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationManagerListener
import com.velsavio.madsandroidsdk.mediations.admob.AdMobConsent
import com.velsavio.madsandroidsdk.mediations.admob.AdMobMediationManager
import com.velsavio.madsandroidsdk.mediations.applovin.AppLovinMediationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Runs a suspend call on the main thread, as an app's UI scope would, and lets its callbacks run. */
fun onMain(block: suspend () -> Unit) {
    // The launch is only queued on the main looper, so the block and any callbacks it triggers run
    // during idleMain.
    CoroutineScope(Dispatchers.Main).launch { block() }
    idleMain()
}

/**
 * Runs the tasks queued on Robolectric's main looper until none are left.
 */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** The process-wide SDK state one test leaves behind, cleared for the next. */
fun resetSdk() {
    // Kotlin objects live for the whole test JVM, so each field a test can set is cleared: the
    // facade's held settings, AppLovin's SDK, AdMob's initialized flag and both AdMob consent
    // flags.
    MAdsSDK.mediationManager = null
    MAdsSDK.dataProtectionPolicy = null
    MAdsSDK.childrenOnlineProtectionPolicy = null
    MAdsSDK.userId = null
    MAdsSDK.debugLogs = false
    MAdsSDK.deviceIds = null
    AppLovinMediationManager.sdk = null
    AdMobMediationManager.initialized = false
    AdMobConsent.npaConsent = null
    AdMobConsent.rdpConsent = null
}

/** Records every event of a manager or an ad as one line. */
class Recorder : IMediationManagerListener, IMediationAdBannerEventListener, IMediationAdRewardedVideoEventListener {
    val events = mutableListOf<String>()

    override fun onMediationInitializationSuccess() { events += "initialized" }
    override fun onMediationInitializationFailure(reason: FailureReason, message: String) { events += "failed $reason" }
    override fun onAdLoaded(adInfo: MediationAdInfo) { events += "loaded ${adInfo.sourceId}" }
    /**
     * The error is appended with no space, so a message with a leading space reads 'load failed
     * Invalid placement'.
     */
    override fun onAdLoadFailed(adInfo: MediationAdInfo, error: String) { events += "load failed$error" }
    override fun onAdShown(adInfo: MediationAdInfo) { events += "shown" }
    override fun onAdShowFailed(adInfo: MediationAdInfo, error: String) { events += "show failed$error" }
    override fun onAdClicked(adInfo: MediationAdInfo) { events += "clicked" }
    override fun onAdDismissed(adInfo: MediationAdInfo) { events += "dismissed" }
    override fun onAdImpressionRegistered(adInfo: MediationAdInfo, currency: String, revenue: Double) { events += "impression $currency $revenue" }
    override fun onAdExpanded(adInfo: MediationAdInfo) { events += "expanded" }
    override fun onAdCollapsed(adInfo: MediationAdInfo) { events += "collapsed" }
    /**
     * Amount comes before type, giving 'rewarded 1 Reward' for one unit of type Reward.
     */
    override fun onAdRewarded(adInfo: MediationAdInfo, rewardType: String, rewardAmount: Int) { events += "rewarded $rewardAmount $rewardType" }
}
