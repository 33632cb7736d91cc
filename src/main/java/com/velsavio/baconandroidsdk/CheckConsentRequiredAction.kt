/*
 * Decides how a consent request goes on. If BaconSDK.isConsentRequired says no, it reports success
 * at once. If BaconSDK.consentForm already holds a form, it shows that form. Otherwise it
 * schedules a RequestConsentAction through scheduleToMainThreadWithValidActivity.
 */
package com.velsavio.baconandroidsdk

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.velsavio.oneringandroid.logger.LogLevel

internal class CheckConsentRequiredAction(
    private val activity: Activity,
    private val information: ConsentInformation?,
    private val onSuccess: (ConsentResult.Success) -> Unit,
    private val onFailure: (ConsentResult.Failure) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!BaconSDK.isConsentRequired(information)) {
            BaconSDK.logger.log(LogLevel.DEBUG,"requestConsentIfRequired success: Consent is not required.")
            BaconSDK.invoke(onSuccess, activity)
        } else {
            // The cached form is read once into a local so the null check and the call below use
            // the same value.
            val form = BaconSDK.consentForm
            if (form != null) {
                BaconSDK.logger.log(LogLevel.DEBUG,"requestConsentIfRequired: Consent is required, presenting existing consent form...")
                BaconSDK.presentConsentForm(
                    form = form,
                    activity = activity,
                    onSuccess = onSuccess,
                    onFailure = onFailure
                )
            } else {
                BaconSDK.logger.log(LogLevel.DEBUG,"requestConsentIfRequired: Consent is required, no existing consent form, loading and presenting consent form...")
                // With no cached form, loading is left to RequestConsentAction, and onFailure goes
                // both to it and to the scheduler.
                BaconSDK.scheduleToMainThreadWithValidActivity(
                    activity = activity,
                    callback = RequestConsentAction(
                        activity,
                        onSuccess,
                        onFailure
                    ),
                    onFailure
                )
            }
        }
    }
}
