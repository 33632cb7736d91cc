package com.draratix.android.sdk.powersavemode

import com.draratix.android.sdk.utility.DraraTixLog

/**
 * An action to refresh power state for [DefaultPowerSaveModeListener].
 */
internal class PowerSaveModeRefreshAction(
    private val listener: DefaultPowerSaveModeListener
) {

    /**
     * Refresh the [DefaultPowerSaveModeListener.isPowerSaveMode] state
     */
    fun refresh() {
        // Reads the platform state on every call; the listener keeps only the latest value.
        val isPowerSaveMode = listener.powerManager.isPowerSaveMode
        DraraTixLog.d(
            "isPowerSaveMode set to $isPowerSaveMode"
        )
        // Only stores the value; unlike the WebView update, no event is sent.
        listener.isPowerSaveMode = isPowerSaveMode
    }
}
