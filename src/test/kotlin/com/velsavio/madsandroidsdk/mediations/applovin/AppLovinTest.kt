/*
 * Robolectric tests that drive the AppLovin mediation only through the MAdsSDK facade, run against
 * the AppLovin stubs, and check the ordered event strings collected by the ad Recorder. Before
 * each test the SDK is reset, debug logging is turned on and AppLovin is started with a key. The
 * main looper is then idled, because AppLovinSdk.initialize delivers its callback through a post
 * to it. Loads and shows are wrapped in onMain, and the stubs post every callback they cause to
 * the main looper. The last test reads the AppLovin singleton and privacy settings directly to
 * check what MAdsSDK passed on.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.util.Log
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.velsavio.madsandroidsdk.MAdsSDK
import com.velsavio.madsandroidsdk.Recorder
import com.velsavio.madsandroidsdk.idleMain
import com.velsavio.madsandroidsdk.mediation.Mediations
import com.velsavio.madsandroidsdk.onMain
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import com.velsavio.madsandroidsdk.resetSdk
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
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppLovinTest {
    /**
     * One set-up activity is the context for start, load and show; its application context is used
     * once to get the load failure asserted as Context not available.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Separate recorders keep the start callbacks apart from the per-ad events, so ad.events holds
     * only what the ads report.
     */
    private val manager = Recorder()
    private val ad = Recorder()

    @Before
    fun startAppLovin() {
        resetSdk()
        MAdsSDK.setLoggingDebug(true)
        MAdsSDK.startMediation(Mediations.AppLovin, MediationInitParameters(activity, "sdk-key"), manager)
        // AppLovinSdk.initialize only posts its completion to the main looper, so the looper is
        // idled here before any test creates an ad.
        idleMain()
    }

    @Test
    fun bannerLoadsReportsRevenueAndTakesItsSettings() {
        // The factory returns a nullable ad; the !! fails the test at once if none was created.
        val banner = MAdsSDK.createBannerAd("banner-unit", ad)!!
        // 0xFF112233 is a Long literal because it exceeds Int.MAX_VALUE; its toInt() below is
        // -15654349, the ARGB int the view's ColorDrawable must hold.
        banner.setBannerBackgroundColor(0xFF112233)
        onMain { banner.load(AdLoadParameters(activity)) }

        // MaxAdView.loadAd posts onAdLoaded and then onAdRevenuePaid with a revenue of 0.0015,
        // hence this order and amount.
        assertEquals(listOf("loaded banner-unit", "impression USD 0.0015"), ad.events)
        val view = banner.getBannerView() as MaxAdView
        // Until the next load, getBannerView keeps returning the same view.
        assertSame(view, banner.getBannerView())
        assertEquals(0xFF112233.toInt(), (view.background as ColorDrawable).color)

        banner.setBannerRefreshTime(30)
        assertEquals("30", view.extraParameters["ad_refresh_seconds"])
        banner.setBannerRefreshTime(5)
        // 5 is rejected: the stored value stays "30" and a message is logged instead.
        assertEquals("30", view.extraParameters["ad_refresh_seconds"])
        assertTrue(ShadowLog.getLogsForTag("MAdsSDK").any { it.msg.contains("Invalid banner refresh time") })

        // Stopping turns the view's auto refresh off and sets allow_pause_auto_refresh_immediately
        // to "true"; starting turns refresh back on.
        banner.stopAutoRefresh()
        assertFalse(view.isAutoRefreshEnabled)
        assertEquals("true", view.extraParameters["allow_pause_auto_refresh_immediately"])
        banner.startAutoRefresh()
        assertTrue(view.isAutoRefreshEnabled)

        // A reload destroys the view it replaces; destroying the banner destroys the new one.
        onMain { banner.load(AdLoadParameters(activity)) }
        assertTrue(view.isDestroyed)
        val reloaded = banner.getBannerView() as MaxAdView
        banner.destroyBannerAd()
        assertTrue(reloaded.isDestroyed)
        // After destroyBannerAd no view is left, so getBannerView gives null.
        assertNull(banner.getBannerView())
    }

    @Test
    fun interstitialLoadsShowsAndRejectsBadPlacementOrContext() {
        val interstitial = MAdsSDK.createInterstitialAd("inter-unit", ad)!!
        // MaxFullscreenAd stores the loaded ad inside its posted callback, so isAdReady turns true
        // when that post runs.
        onMain { interstitial.load(AdLoadParameters(activity)) }
        assertTrue(interstitial.isAdReady)
        onMain { interstitial.show(AdShowParameters(activity)) }

        // showAd posts displayed, revenue and hidden in one run, reported as shown, impression and
        // dismissed; the interstitial adds no reward event.
        assertEquals(listOf("loaded inter-unit", "shown", "impression USD 0.0015", "dismissed"), ad.events)

        // Cleared so the next assertion sees only the two failures.
        ad.events.clear()
        // The stubs never report a load failure, so both failures come from MAdsSDK's own checks:
        // an empty ad unit id, then a context that is not an Activity.
        onMain { MAdsSDK.createInterstitialAd("", ad)!!.load(AdLoadParameters(activity)) }
        onMain { interstitial.load(AdLoadParameters(activity.applicationContext)) }
        assertEquals(listOf("load failed Invalid placement", "load failed Context not available"), ad.events)
    }

    @Test
    fun rewardedVideoRewardsBeforeItIsDismissed() {
        val rewarded = MAdsSDK.createRewardedVideoAd("rewarded-unit", ad)!!
        onMain { rewarded.load(AdLoadParameters(activity)) }
        onMain { rewarded.show(AdShowParameters(activity)) }

        // MaxRewardedAd.onDisplayed runs after the revenue call and before onAdHidden, so the
        // reward lands between impression and dismissed.
        assertEquals(
            listOf("loaded rewarded-unit", "shown", "impression USD 0.0015", "rewarded 10 coins", "dismissed"),
            ad.events
        )
    }

    @Test
    fun privacyAndSettingsReachTheSdk() {
        // getInstance returns the static singleton, so settings written through any getInstance
        // call are visible here.
        val sdk = AppLovinSdk.getInstance(activity)
        // GDPR protection shows up as user consent being true, and CCPA protection as do-not-sell
        // being true.
        MAdsSDK.setGDPRDataProtectionPolicy(true)
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity))
        MAdsSDK.setCCPADataProtectionPolicy(true)
        assertTrue(AppLovinPrivacySettings.isDoNotSell(activity))

        MAdsSDK.setChildrenOnlinePrivacyProtection(true)
        // Children privacy is checked only through a warning logged under the MAdsSDK tag; no
        // AppLovin setting is asserted.
        assertTrue(ShadowLog.getLogsForTag("MAdsSDK").any { it.type == Log.WARN && it.msg.contains("Children Privacy") })

        MAdsSDK.setTestNetwork("ADMOB_BIDDING")
        // The test network name reaches the SDK settings' extra parameter test_mode_network
        // unchanged.
        assertEquals("ADMOB_BIDDING", sdk.settings.extraParameters["test_mode_network"])
        MAdsSDK.setLoggingDebug(false)
        // Debug logging maps onto verbose logging both ways, checked off and then on.
        assertFalse(sdk.settings.isVerboseLoggingEnabled)
        MAdsSDK.setLoggingDebug(true)
        assertTrue(sdk.settings.isVerboseLoggingEnabled)

        MAdsSDK.showMediationDebugger()
        // The main looper is idled before the check, so it holds whether MAdsSDK calls the
        // debugger at once or posts the call.
        idleMain()
        assertTrue(sdk.isMediationDebuggerShown)
    }
}
