package com.draratix.android.sdk.powersavemode

import android.content.Context
import android.os.PowerManager
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the default power save mode listener.
 */
internal fun create(
    context: Context,
    powerManager: PowerManager,
    scope: CoroutineScope
): DefaultPowerSaveModeListener =
    DefaultPowerSaveModeListener(context, powerManager, scope)
