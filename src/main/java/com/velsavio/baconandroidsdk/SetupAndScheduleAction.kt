package com.velsavio.baconandroidsdk

import kotlinx.coroutines.launch

internal class SetupAndScheduleAction (
    private val callback: (() -> Unit)?
) : () -> Unit {
    /**
     * The state is reset under the lock before launching, so the callback sees the SETUP state.
     */
    override fun invoke() {
        val nullableCallback = NullableCallbackInvoker(callback)
        // Return the SDK to the set-up state before running the callback on the SDK scope.
        synchronized(BaconSDK.lock) {
            BaconSDK.state = SdkState.SETUP
        }
        val wrapper = ScheduledCallbackWrapper(nullableCallback)
        BaconSDK.scope.launch {
            ScheduleToMainThreadCoroutine(wrapper).run()
        }
    }
}
