package com.velsavio.baconandroidsdk

import kotlinx.coroutines.launch

internal class SuccessResultHandler(
    private val onSuccess: (ConsentResult.Success) -> Unit
) : (ConsentResult.Success) -> Unit  {

    /**
     * The state is reset under the lock before the launch, so the caller's callback never runs
     * while the old state is still set.
     */
    override fun invoke(success: ConsentResult.Success) {

        val successCallback = SuccessCallbackInvoker(onSuccess, success)
        // Return the SDK to the set-up state before handing the result back on the SDK scope.
        synchronized(BaconSDK.lock) {
            BaconSDK.state = SdkState.SETUP
        }
        val wrapper = ScheduledCallbackWrapper(successCallback)
        BaconSDK.scope.launch {
            ScheduleToMainThreadCoroutine(wrapper).run()
        }
    }
}
