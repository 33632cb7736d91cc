/*
 * Drives the AdMob mediation end to end through MAdsSDK under Robolectric, using Mobile Ads and
 * network SDK classes that expose what they were given. Each test clears the SDK and starts AdMob
 * with an activity. The tests then check start-up, banner size and consent extras, and the event
 * order of interstitial and rewarded ads. They also check rewarded cleanup on destroy, GDPR and
 * CCPA delivery to every network, skipping of a network whose SDK cannot be loaded, and the ad
 * inspector.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import android.app.Activity
import android.preference.PreferenceManager
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.GDPR
import com.facebook.ads.AdSettings
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.inmobi.compliance.InMobiPrivacyCompliance
import com.inmobi.sdk.InMobiSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.velsavio.madsandroidsdk.MAdsSDK
import com.velsavio.madsandroidsdk.Recorder
import com.velsavio.madsandroidsdk.idleMain
import com.velsavio.madsandroidsdk.mediation.Mediations
import com.velsavio.madsandroidsdk.onMain
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import com.velsavio.madsandroidsdk.resetSdk
import com.vungle.ads.VunglePrivacySettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AdMobTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val manager = Recorder()
    private val ad = Recorder()

    @Before
    fun startAdMob() {
        resetSdk()
        // Start is only requested here; the Mobile Ads callback lands when a test idles the main
        // looper.
        MAdsSDK.startMediation(Mediations.AdMob, MediationInitParameters(activity), manager)
    }

    @Test
    fun startReportsSuccessAfterTheSdkCallsBack() {
        assertFalse(MAdsSDK.isInitialized())
        idleMain()
        assertEquals(listOf("initialized"), manager.events)
        assertTrue(MAdsSDK.isInitialized())
    }

    @Test
    fun bannerLoadsAPhoneSizedViewWithTheConsentSet() {
        // GDPR optIn false leaves npaConsent false, which the banner's request turns into npa '1';
        // CCPA optOut true becomes rdp 1.
        MAdsSDK.setGDPRDataProtectionPolicy(false)
        MAdsSDK.setCCPADataProtectionPolicy(true)
        val banner = MAdsSDK.createBannerAd("banner-unit", ad)!!
        onMain { banner.load(AdLoadParameters(activity)) }

        val view = banner.getBannerView() as AdView
        assertEquals("banner-unit", view.adUnitId)
        // The default configuration is phone-sized, so the banner gets AdSize.BANNER; the sw600dp
        // test gets LEADERBOARD.
        assertSame(AdSize.BANNER, view.adSize)
        val extras = view.lastAdRequest.getNetworkExtrasBundle(AdMobAdapter::class.java)
        assertEquals("1", extras.getString("npa"))
        assertEquals(1, extras.getInt("rdp"))
        // Loading produces the shown and impression events in the same idle, with the impression
        // worth 0.0015 in USD.
        assertEquals(listOf("loaded banner-unit", "shown", "impression USD 0.0015"), ad.events)

        // A reload destroys the view it replaces.
        onMain { banner.load(AdLoadParameters(activity)) }
        // A cleared listener on the replaced AdView is what marks it as destroyed.
        assertNull(view.adListener)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun bannerOnATabletIsALeaderboard() {
        val banner = MAdsSDK.createBannerAd("banner-unit", ad)!!
        onMain { banner.load(AdLoadParameters(activity)) }
        assertSame(AdSize.LEADERBOARD, (banner.getBannerView() as AdView).adSize)
    }

    @Test
    fun interstitialLoadsShowsAndReportsErrors() {
        val interstitial = MAdsSDK.createInterstitialAd("inter-unit", ad)!!
        // A show before any load fails with a not-ready message and nothing else.
        onMain { interstitial.show(AdShowParameters(activity)) }
        onMain { interstitial.load(AdLoadParameters(activity)) }
        onMain { interstitial.show(AdShowParameters(activity)) }
        assertEquals(
            listOf(
                "show failed The ad is not ready to be displayed",
                "loaded inter-unit", "shown", "impression USD 0.0015", "dismissed"
            ),
            ad.events
        )
        // After the dismissal no ad is left ready.
        assertFalse(interstitial.isAdReady)

        ad.events.clear()
        // An empty ad unit id reaches the Mobile Ads SDK, whose error is formatted as domain,
        // code, message and cause.
        onMain { MAdsSDK.createInterstitialAd("", ad)!!.load(AdLoadParameters(activity)) }
        assertEquals(
            listOf("load failed" + "Domain: com.google.android.gms.ads - Code: 1 - Error: Invalid request: the ad unit id is empty. - Cause: null"),
            ad.events
        )
    }

    @Test
    fun rewardedVideoCarriesTheUserAndCustomDataAndIsCleanedOnDestroy() {
        // Set on the facade before any ad exists; it is read when the rewarded ad is shown.
        MAdsSDK.setUserId("user-7")
        val rewarded = MAdsSDK.createRewardedVideoAd("rewarded-unit", ad) as AdMobRewardedVideo
        onMain { rewarded.load(AdLoadParameters(activity)) }
        // Kept aside because dismissal clears rewarded.rewardedAd before the checks below.
        val loaded = rewarded.rewardedAd!!
        // Only the first custom value, '12', becomes custom data, since mapOf keeps insertion
        // order; 'hard' is not sent.
        onMain { rewarded.show(AdShowParameters(activity, mapOf("level" to "12", "mode" to "hard"))) }

        assertEquals(
            listOf("loaded rewarded-unit", "shown", "impression USD 0.0015", "rewarded 1 Reward", "dismissed"),
            ad.events
        )
        val options = loaded.serverSideVerificationOptions!!
        assertEquals("user-7", options.userId)
        assertEquals("12", options.customData)

        // Destroyed while its show is under way: the listeners set at show time are taken off.
        onMain { rewarded.load(AdLoadParameters(activity)) }
        val reloaded = rewarded.rewardedAd!!
        onMain {
            rewarded.show(AdShowParameters(activity))
            rewarded.destroy()
        }
        assertNull(rewarded.rewardedAd)
        // The listeners and options are cleared on the loaded ad object itself, not only on the
        // wrapper's reference.
        assertNull(reloaded.fullScreenContentCallback)
        assertNull(reloaded.onPaidEventListener)
        assertNull(reloaded.serverSideVerificationOptions)
    }

    @Test
    fun gdprAndCcpaReachAdMobAndEachNetwork() {
        // Consent stored by a consent platform for TCF vendors 333, 667, 867, 1176 and
        // Google Additional Consent providers 89, 2898 and 3234.
        val vendors = CharArray(1176) { '0' }.also { v -> listOf(333, 667, 867, 1176).forEach { v[it - 1] = '1' } }
        // commit writes synchronously, so the checkers see both strings on the next call;
        // providers 89, 2898 and 3234 sit between the first two tildes.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("IABTCF_VendorConsents", String(vendors))
            .putString("IABTCF_AddtlConsent", "2~89.2898.3234~dv.")
            .commit()

        // GDPR opt-in sets AdMob's npa flag and, since every checker finds consent, gives each
        // network its consenting GDPR setting.
        MAdsSDK.setGDPRDataProtectionPolicy(true)
        assertEquals(true, AdMobConsent.npaConsent)
        // Chartboost keeps a list of consents; the last entry is the one just applied.
        assertEquals(GDPR.GDPR_CONSENT.BEHAVIORAL, (Chartboost.dataUseConsents.last() as GDPR).consent)
        assertEquals(true, InneractiveAdManager.gdprConsent)
        assertEquals("1", InMobiSdk.gdprConsent.getString("gdpr"))
        assertEquals(true, InMobiSdk.gdprConsent.getBoolean("gdpr_consent_available"))
        assertEquals(1, MBridgeSDKFactory.getMBridgeSDK().consentStatus)
        assertEquals(true, MetaData.committed["gdpr.consent"])
        assertEquals(true, VunglePrivacySettings.gdprStatus)

        // CCPA opt-out reaches each network in its own form: Facebook's LDU option, Fyber's 1YYN
        // string, the InMobi and Mintegral do-not-sell and do-not-track flags, and consent false
        // for Unity and Vungle.
        MAdsSDK.setCCPADataProtectionPolicy(true)
        assertEquals(true, AdMobConsent.rdpConsent)
        assertEquals(CCPA.CCPA_CONSENT.OPT_OUT_SALE, (Chartboost.dataUseConsents.last() as CCPA).consent)
        assertEquals(listOf("LDU"), AdSettings.dataProcessingOptions.toList())
        assertEquals("1YYN", InneractiveAdManager.usPrivacyString)
        assertEquals(true, InMobiPrivacyCompliance.doNotSell)
        assertEquals(true, MBridgeSDKFactory.getMBridgeSDK().doNotTrackStatus)
        assertEquals(false, MetaData.committed["privacy.consent"])
        assertEquals(false, VunglePrivacySettings.ccpaStatus)
    }

    @Test
    fun gdprWithoutStoredConsentIsWithheldFromTheNetworks() {
        // No TCF strings are stored in this test, so every checker returns false and an opt-in
        // still reaches the networks as no consent.
        MAdsSDK.setGDPRDataProtectionPolicy(true)
        // Non-behavioral, status 0 and false are how these three networks record withheld consent.
        assertEquals(GDPR.GDPR_CONSENT.NON_BEHAVIORAL, (Chartboost.dataUseConsents.last() as GDPR).consent)
        assertEquals(0, MBridgeSDKFactory.getMBridgeSDK().consentStatus)
        assertEquals(false, VunglePrivacySettings.gdprStatus)
    }

    @Test
    fun aNetworkWhoseSdkIsAbsentIsSkipped() {
        val thread = Thread.currentThread()
        val appLoader = thread.contextClassLoader
        // Cleared first so that any value set below would show that Vungle was called.
        VunglePrivacySettings.ccpaStatus = null
        // A context loader that hides only the Vungle class makes sdkClass return null for it,
        // because sdkClass asks the context loader first.
        thread.contextClassLoader = object : ClassLoader(appLoader) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> =
                if (name == "com.vungle.ads.VunglePrivacySettings") throw ClassNotFoundException(name) else super.loadClass(name, resolve)
        }
        // The loader is restored even if the call throws, because the rest of the thread shares
        // it.
        try {
            MAdsSDK.setCCPADataProtectionPolicy(false)
        } finally {
            thread.contextClassLoader = appLoader
        }
        assertNull(VunglePrivacySettings.ccpaStatus)
        // Fyber is still applied: optOut false gives 1YNN where optOut true gave 1YYN.
        assertEquals("1YNN", InneractiveAdManager.usPrivacyString)
    }

    @Test
    fun debuggerOpensTheAdInspector() {
        // Cleared so that the assertion below proves this call set it.
        MobileAds.adInspectorContext = null
        MAdsSDK.showMediationDebugger()
        // The inspector gets the activity that was passed as the start context.
        assertSame(activity, MobileAds.adInspectorContext)
    }
}
