/*
 * Wraps Google's User Messaging Platform consent flow in two entry points. setup refreshes consent
 * information and caches a loaded form, while requestConsentIfRequired marks the state, refreshes
 * again on the main dispatcher and hands the outcome to action objects. Failures reach callers as
 * ConsentResult.Failure, with code 1 for a failed update and code 2 for a finishing or destroyed
 * activity.
 */
package com.velsavio.baconandroidsdk

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.velsavio.oneringandroid.logger.LogLevel
import com.velsavio.oneringandroid.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Asks the user for consent through the consent platform. Every public call ends on the main
 * thread, with the state back at SETUP before the caller's callback runs.
 */
object BaconSDK {

    val logger = Logger("BaconSDK")
    internal val lock = Any()
    /**
     * Starts at NOT_SETUP; each requestConsentIfRequired call sets REQUESTING_CONSENT before
     * scheduling anything.
     */
    internal var state = SdkState.NOT_SETUP
    /**
     * With a SupervisorJob, one failing launch does not cancel the scope or its other launches.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    internal val consentManager = ConsentManager()

    /**
     * Cached by [setup] so a request can show it without loading one.
     */
    internal var consentForm: ConsentForm? = null

    /**
     * True once the user has been through a consent form in this process.
     */
    var consentStored = false
        internal set

    /**
     * Updates the consent information and caches a consent form when one is available; the
     * callback runs on the main thread once the state is SETUP.
     */
    fun setup(activity: Activity, onSetupFinished: (() -> Unit)? = null) {
        // One finish action serves all four outcomes below (form loaded, form load error, no form
        // available, update error), so setup ends the same way on each.
        val finish = SetupAndScheduleAction(onSetupFinished)
        val information = UserMessagingPlatform.getConsentInformation(activity)
        information.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            // A form is loaded only when UMP reports one; otherwise consentForm keeps whatever an
            // earlier setup cached.
            if (information.isConsentFormAvailable) {
                UserMessagingPlatform.loadConsentForm(activity, { form ->
                    consentForm = form
                    finish()
                }, { formError ->
                    logger.log(LogLevel.DEBUG, "setup: Error loading consent form, code: ${formError.errorCode}, message: ${formError.message}.")
                    // A failed form load is only logged; the caller is not told.
                    finish()
                })
            } else {
                finish()
            }
        }, { formError ->
            logger.log(LogLevel.DEBUG, "setup: Error updating consent information, code: ${formError.errorCode}, message: ${formError.message}.")
            // An update failure is likewise only logged, and setup still finishes.
            finish()
        })
    }

    /**
     * Shows a consent form when the consent platform says consent is required, then reports the
     * result on the main thread.
     */
    fun requestConsentIfRequired(
        activity: Activity,
        onSuccess: (ConsentResult.Success) -> Unit,
        onFailure: (ConsentResult.Failure) -> Unit
    ) {
        synchronized(lock) {
            // Set under the lock before any scheduling, so the request reads as in progress as
            // soon as this call returns.
            state = SdkState.REQUESTING_CONSENT
        }
        logger.log(LogLevel.DEBUG, "requestConsentIfRequired: Updating consent information...")
        val successHandler = SuccessResultHandler(onSuccess)
        val failureHandler = FailureResultHandler(onFailure)
        // The update is launched on scope with failureHandler as its failure path, so it starts on
        // the main dispatcher rather than within this call.
        scheduleToMainThreadWithValidActivity(activity, {
            val information = UserMessagingPlatform.getConsentInformation(activity)
            information.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
                CheckConsentRequiredAction(activity, information, successHandler, failureHandler).invoke()
            }, { formError ->
                logger.log(LogLevel.DEBUG, "requestConsentIfRequired: Error updating consent information, code: ${formError.errorCode}, message: ${formError.message}.")
                // Code 1 means the information update failed; UMP's error message becomes the
                // Failure message.
                invoke(failureHandler, 1, formError)
            })
        }, failureHandler)
    }

    /**
     * True only for REQUIRED; null information, OBTAINED, NOT_REQUIRED and UNKNOWN all give false.
     */
    internal fun isConsentRequired(information: ConsentInformation?): Boolean {
        return information?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
    }

    /**
     * Posts success to the activity's UI thread; when already on that thread, runOnUiThread runs
     * the callback at once.
     */
    internal fun invoke(onSuccess: (ConsentResult.Success) -> Unit, activity: Activity) {
        activity.runOnUiThread { onSuccess(ConsentResult.Success) }
    }

    /**
     * Unlike the success overload, this calls onFailure on the current thread, with no thread
     * switch.
     */
    internal fun invoke(onFailure: (ConsentResult.Failure) -> Unit, code: Int, formError: FormError) {
        onFailure(ConsentResult.Failure(code, formError.message))
    }

    internal fun presentConsentForm(
        form: ConsentForm,
        activity: Activity,
        onSuccess: (ConsentResult.Success) -> Unit,
        onFailure: (ConsentResult.Failure) -> Unit
    ) {
        scheduleToMainThreadWithValidActivity(
            activity,
            PresentConsentFormAction(this, form, activity, onSuccess, onFailure),
            onFailure
        )
    }

    internal fun scheduleToMainThreadWithValidActivity(
        activity: Activity,
        callback: () -> Unit,
        onFailure: (ConsentResult.Failure) -> Unit
    ) {
        val action = RequireValidActivityAction(activity, callback, onFailure)
        scope.launch {
            ScheduleToMainThreadCoroutine(action).run()
        }
    }

    /**
     * A finishing or destroyed activity skips the callback and reports code 2; otherwise the
     * callback runs on the current thread.
     */
    internal fun requireValidActivityState(
        activity: Activity,
        onFailure: (ConsentResult.Failure) -> Unit,
        callback: () -> Unit
    ) {
        if (activity.isFinishing || activity.isDestroyed) {
            logger.log(LogLevel.DEBUG, "The activity is finishing or destroyed.")
            onFailure(ConsentResult.Failure(2, "The activity is finishing or destroyed."))
        } else {
            callback()
        }
    }

    /**
     * publicMethodResult only reaches the log; the callback finishes through a new
     * SetupAndScheduleAction, the same path setup uses.
     */
    internal fun publicMethodLeaveWithSetupState(publicMethodResult: ConsentResult, callback: () -> Unit) {
        logger.log(LogLevel.DEBUG, "Leaving with result: $publicMethodResult")
        SetupAndScheduleAction(callback).invoke()
    }
}
