/*
 * Loads and shows a consent form in one loadAndShowForm call, then maps the FormError it reports.
 * A non-null error is logged and passed to onFailure together with the constant 3. A null error
 * marks consent as stored and reports success for the activity.
 */
package com.velsavio.baconandroidsdk

import android.app.Activity
import com.google.android.ump.FormError
import com.velsavio.oneringandroid.logger.LogLevel

internal class RequestConsentAction (
    private val activity: Activity,
    private val onSuccess: (ConsentResult.Success) -> Unit,
    private val onFailure: (ConsentResult.Failure) -> Unit
) : () -> Unit {
    override fun invoke() {
        BaconSDK.consentManager.loadAndShowForm(activity) { formError ->
            handleConsentResult(
                onSuccess,
                activity,
                onFailure,
                formError
            )
        }
    }

    companion object {
        fun handleConsentResult(
            onSuccess: (ConsentResult.Success) -> Unit,
            activity: Activity,
            onFailure: (ConsentResult.Failure) -> Unit,
            formError: FormError?
        ) {
            if (formError != null) {
                BaconSDK.logger.log(LogLevel.DEBUG,"requestConsentIfRequired: Error loading and presenting consent for if required, code: ${formError.errorCode}, message: ${formError.message}.")
                BaconSDK.invoke(onFailure, 3, formError)
            } else {
                // The stored flag is set before onSuccess runs, so success callbacks already see
                // consent recorded.
                BaconSDK.consentStored = true
                BaconSDK.logger.log(LogLevel.DEBUG,"Finished loading and presenting consent successfully.")
                BaconSDK.invoke(onSuccess, activity)
            }
        }
    }
}
