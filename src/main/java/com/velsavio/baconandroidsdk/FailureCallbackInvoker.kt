/*
 * Passes the stored failure to onFailure when invoked, or does nothing if onFailure is null.
 */
package com.velsavio.baconandroidsdk

internal class FailureCallbackInvoker (
    private val onFailure: ((ConsentResult.Failure) -> Unit)?,
    private val failure: ConsentResult.Failure
) : () -> Unit {
    override fun invoke() {
        onFailure?.invoke(failure)
    }
}
