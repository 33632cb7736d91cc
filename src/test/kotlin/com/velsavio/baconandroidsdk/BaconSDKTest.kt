/*
 * Exercises BaconSDK's consent flow under Robolectric. The UMP classes have static fields that the
 * tests set to choose the regulated area and the next form error, and that count shown forms. Each
 * test clears that shared state, calls requestConsentIfRequired, drains the main looper and
 * compares the ConsentResult values the callbacks collected.
 */
package com.velsavio.baconandroidsdk

import android.app.Activity
import android.os.Looper
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaconSDKTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val results = mutableListOf<ConsentResult>()

    @Before
    fun resetConsent() {
        // BaconSDK keeps its cached form and stored-consent flag between tests, so both are
        // cleared too.
        BaconSDK.consentForm = null
        BaconSDK.consentStored = false
        ConsentInformation.regulatedArea = true
        ConsentForm.nextFormError = null
        ConsentForm.shownCount = 0
    }

    private fun request() {
        val states = mutableListOf<SdkState>()
        // Both callbacks record alike, so a test tells success from failure only by the
        // ConsentResult value.
        BaconSDK.requestConsentIfRequired(activity, { results += it; states += BaconSDK.state }, { results += it; states += BaconSDK.state })
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one callback fired, and BaconSDK was in state SETUP when it did.
        assertEquals(listOf(SdkState.SETUP), states)
    }

    @Test
    fun consentNotRequiredSucceedsWithoutAForm() {
        ConsentInformation.regulatedArea = false
        request()
        assertEquals(listOf(ConsentResult.Success), results)
        assertEquals(0, ConsentForm.shownCount)
    }

    @Test
    fun requiredConsentShowsTheFormCachedBySetupThenIsNoLongerRequired() {
        // setup caches a form ahead of time, which the first request then shows.
        BaconSDK.setup(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SdkState.SETUP, BaconSDK.state)
        assertNotNull(BaconSDK.consentForm)

        request()
        assertEquals(listOf(ConsentResult.Success), results)
        assertEquals(1, ConsentForm.shownCount)
        assertEquals(true, BaconSDK.consentStored)

        // With consent stored, a second request succeeds without showing another form.
        request()
        assertEquals(listOf(ConsentResult.Success, ConsentResult.Success), results)
        assertEquals(1, ConsentForm.shownCount)
    }

    @Test
    fun requiredConsentWithoutACachedFormLoadsAndShowsOne() {
        request()
        assertEquals(listOf(ConsentResult.Success), results)
        assertEquals(1, ConsentForm.shownCount)
    }

    @Test
    fun aFormErrorOrAFinishingActivityFails() {
        ConsentForm.nextFormError = FormError(2, "The form could not be shown.")
        request()
        // The form's error code 2 comes back as code 3, with the message unchanged.
        assertEquals(listOf(ConsentResult.Failure(3, "The form could not be shown.")), results)

        results.clear()
        activity.finish()
        request()
        // A finishing activity fails with code 2 before any form is tried.
        assertEquals(listOf(ConsentResult.Failure(2, "The activity is finishing or destroyed.")), results)
        // The count stays 0 over both requests, so the form that failed with an error is not
        // counted as shown.
        assertEquals(0, ConsentForm.shownCount)
    }
}
