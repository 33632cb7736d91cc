/*
 * Delivers the stored success result to onSuccess only when invoked, not when built.
 */
package com.velsavio.baconandroidsdk

internal class SuccessCallbackInvoker (
    private val onSuccess: (ConsentResult.Success) -> Unit,
    private val success: ConsentResult.Success
) : () -> Unit {
    override fun invoke() {
        onSuccess.invoke(success)
    }
}
