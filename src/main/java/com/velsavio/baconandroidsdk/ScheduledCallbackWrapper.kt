/*
 * Invokes the wrapped callback when called, and skips it when it is null.
 */
package com.velsavio.baconandroidsdk

internal class ScheduledCallbackWrapper(
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
