/*
 * Runs the wrapped callback when invoked, or does nothing when it is null.
 */
package com.velsavio.baconandroidsdk

internal class NullableCallbackInvoker(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
