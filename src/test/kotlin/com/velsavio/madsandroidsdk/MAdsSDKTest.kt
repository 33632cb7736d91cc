/*
 * Checks the MAdsSDK facade with the AppLovin mediation under Robolectric: asynchronous start,
 * parameter validation, settings made before and after start, the debug logging switch, and ad
 * creation before any start.
 */
package com.velsavio.madsandroidsdk

import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.velsavio.madsandroidsdk.mediation.Mediations
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MAdsSDKTest {
    private val context = RuntimeEnvironment.getApplication()
    private val recorder = Recorder()

    @Before
    fun setUp() = resetSdk()

    @Test
    fun startMediationReportsSuccessOnceTheSdkHasStarted() {
        MAdsSDK.startMediation(Mediations.AppLovin, MediationInitParameters(context, "sdk-key"), recorder)
        // startMediation returns before the start completes; success and isInitialized appear only
        // after the main looper runs.
        assertFalse(MAdsSDK.isInitialized())

        idleMain()

        assertEquals(listOf("initialized"), recorder.events)
        assertTrue(MAdsSDK.isInitialized())
        assertEquals("AppLovin", MAdsSDK.getMediationName())
    }

    @Test
    fun appLovinWithoutAppKeyReportsInvalidInitParameters() {
        // Without appKey the AppLovin manager rejects the parameters, giving one failure event and
        // no initialization.
        MAdsSDK.startMediation(Mediations.AppLovin, MediationInitParameters(context), recorder)
        idleMain()

        assertEquals(listOf("failed MediationInvalidInitParameters"), recorder.events)
        assertFalse(MAdsSDK.isInitialized())
    }

    @Test
    fun settingsMadeBeforeStartReachTheManagerAtStartAndLaterOnesAtOnce() {
        MAdsSDK.setUserId("user-before")
        MAdsSDK.setTestMode(listOf("device-1"))
        val settings = AppLovinSdk.getInstance(context).settings
        // No manager exists yet, so MAdsSDK holds the user id and test devices set above.
        assertEquals(null, MAdsSDK.mediationManager)

        MAdsSDK.startMediation(Mediations.AppLovin, MediationInitParameters(context, "sdk-key"), recorder)
        idleMain()
        // The held values reach AppLovin's settings and init configuration once start completes.
        assertEquals("user-before", settings.userIdentifier)
        assertEquals(listOf("device-1"), AppLovinSdk.getInstance(context).initializationConfiguration.testDeviceAdvertisingIds)

        // With a manager in place, a new user id applies at once, without idling.
        MAdsSDK.setUserId("user-after")
        assertEquals("user-after", settings.userIdentifier)
    }

    @Test
    fun loggingDebugMovesTheLoggerBetweenDebugAndInfo() {
        MAdsSDK.setLoggingDebug(true)
        // isInitialized logs at DEBUG, which only debug logging lets through.
        MAdsSDK.isInitialized()
        assertTrue(ShadowLog.getLogsForTag("MAdsSDK").any { it.type == Log.DEBUG && it.msg.contains("Is Initialized") })

        ShadowLog.clear()
        MAdsSDK.setLoggingDebug(false)
        MAdsSDK.isInitialized()
        MAdsSDK.getMediationName()
        val logs = ShadowLog.getLogsForTag("MAdsSDK")
        assertFalse(logs.any { it.type == Log.DEBUG })
        // getMediationName still logs at ERROR, which passes the INFO threshold.
        assertTrue(logs.any { it.type == Log.ERROR && it.msg.contains("Mediation Name") })
    }

    @Test
    fun creatingAnAdBeforeAnyStartReturnsNull() {
        // Without a manager each factory returns null rather than throwing.
        assertNull(MAdsSDK.createBannerAd("banner", recorder))
        assertNull(MAdsSDK.createInterstitialAd("interstitial", recorder))
        assertNull(MAdsSDK.createRewardedVideoAd("rewarded", recorder))
    }
}
