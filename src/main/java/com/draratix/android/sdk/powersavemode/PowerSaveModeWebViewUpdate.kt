package com.draratix.android.sdk.powersavemode

import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.SendWebViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An update process for [DefaultPowerSaveModeListener].
 * Checks to see if the device is in power save mode and sends an event
 * to the WebView
 */
internal class PowerSaveModeWebViewUpdate(
    private val listener: DefaultPowerSaveModeListener
) {

    /**
     * Update the power state and send an update to the webview.
     */
    fun update() {
        val isPowerSaveMode = listener.powerManager.isPowerSaveMode
        DraraTixLog.d(
            "isPowerSaveMode set to $isPowerSaveMode"
        )
        // Stored before the launch, so the coroutine reads the value current when it runs.
        listener.isPowerSaveMode = isPowerSaveMode

        //Send a message to JS to inform when the state changes
        listener.webview?.let {
            // Runs in the listener's scope, so the event is dropped if that scope is cancelled.
            listener.launch {
                // Checked inside the coroutine, so disabling events before it runs suppresses the
                // send.
                if (listener.eventsEnabled) {
                    DraraTixLog.d(
                        "sending hyprDevicePowerState event..."
                    )

                    listener.webview = it
                    val message = when (listener.isPowerSaveMode) {
                        true -> "low_power_mode_on"
                        else -> "low_power_mode_off"
                    }
                    // WebView calls must run on the main thread, whatever dispatcher the listener
                    // scope uses.
                    withContext(Dispatchers.Main) {
                        SendWebViewEvent(
                            webView = it,
                            eventName = "hyprDevicePowerState", message = message
                        )
                    }
                }
            }
        }
    }
}
