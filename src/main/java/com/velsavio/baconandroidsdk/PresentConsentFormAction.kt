/*
 * Shows an already loaded consent form through BaconSDK.consentManager and turns the FormError it
 * reports into a result. A null error marks consent as stored on the given sdk and reports
 * success. A non-null error is logged with its code and message, then reported through onFailure.
 * handleFormResult sits in the companion object, so it can be called apart from the show step.
 */
package com.velsavio.baconandroidsdk

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.velsavio.oneringandroid.logger.LogLevel

internal class PresentConsentFormAction(
    private val sdk: BaconSDK,
    private val form: ConsentForm,
    private val activity: Activity,
    private val onPresentConsentFormSuccess: (ConsentResult.Success) -> Unit,
    private val onPresentConsentFormFailure: (ConsentResult.Failure) -> Unit
) : () -> Unit {
    override fun invoke() {
        BaconSDK.consentManager.showForm(form, activity) { formError ->
            handleFormResult(
                sdk,
                onPresentConsentFormSuccess,
                activity,
                onPresentConsentFormFailure,
                formError
            )
        }
    }

    companion object {
        fun handleFormResult(
            sdk: BaconSDK,
            onSuccess: (ConsentResult.Success) -> Unit,
            activity: Activity,
            onFailure: (ConsentResult.Failure) -> Unit,
            formError: FormError?
        ) {
            if (formError == null) {
                // The flag is set before onSuccess is invoked, so it is already true when the
                // caller's success code runs.
                sdk.consentStored = true
                BaconSDK.logger.log(LogLevel.DEBUG,"Consent form successfully presented.")
                BaconSDK.invoke(onSuccess, activity)
            } else {
                BaconSDK.logger.log(LogLevel.DEBUG,"Consent form show error: Code: ${formError.errorCode}, message: ${formError.message}")
                BaconSDK.invoke(
                    onFailure,
                    3,
                    formError
                )
            }
        }
    }
}
