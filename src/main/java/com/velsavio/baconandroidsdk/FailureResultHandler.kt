/*
 * Hands each failure to BaconSDK.publicMethodLeaveWithSetupState with a FailureCallbackInvoker
 * that later delivers that same failure to onFailure.
 */
package com.velsavio.baconandroidsdk

internal class FailureResultHandler (
    private val onFailure: (ConsentResult.Failure) -> Unit
) : (ConsentResult.Failure) -> Unit  {
    override fun invoke(failure: ConsentResult.Failure) {
        BaconSDK.publicMethodLeaveWithSetupState(
            publicMethodResult = failure,
            callback = FailureCallbackInvoker(onFailure, failure)
        )
    }
}
