/*
 * A singleton factory with no fields, whose invoke returns the content-observer implementation
 * behind the VolumeChange interface.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver

/**
 * An object provider with no dependencies. It always creates a new VolumeChangeContentObserver.
 */
internal object VolumeChangeProvider : (() -> VolumeChange) {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): VolumeChange = VolumeChangeContentObserver()
}
