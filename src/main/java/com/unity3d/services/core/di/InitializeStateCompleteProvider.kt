/*
 * InitializeSDKProvider resolves this class for its completion step, and each call returns a new
 * state.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

/**
 * Builds the completion state from the registered dispatchers. It has no other dependencies.
 */
internal class InitializeStateCompleteProvider(val thisRegistry: ServicesRegistry) :
    (() -> InitializeStateComplete) {
    /**
     * The same dispatchers key is used by the create, error and config providers, so every step
     * gets one binding.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): InitializeStateComplete =
        InitializeStateComplete(
                dispatchers = (thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class)))
            )
}
