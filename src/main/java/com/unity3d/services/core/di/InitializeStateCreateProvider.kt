/*
 * InitializeSDKProvider resolves this class for its create step, and each call returns a new
 * instance.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate

/**
 * Builds the create state. Its only dependency is the registered ISDKDispatchers, resolved again
 * each time this provider is invoked.
 */
internal class InitializeStateCreateProvider(val thisRegistry: ServicesRegistry) :
    (() -> InitializeStateCreate) {
    /**
     * Every state provider uses this dispatchers key, so all of them get the single
     * ISDKDispatchers binding.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): InitializeStateCreate =
        InitializeStateCreate(
               dispatchers = (thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class)))
            )
}
