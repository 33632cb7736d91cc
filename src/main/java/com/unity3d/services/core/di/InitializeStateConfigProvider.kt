/*
 * Builds the config state from the dispatchers and the loader-based config step.
 * InitializeSDKProvider resolves this class for its config argument.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

/**
 * Builds InitializeStateConfig. It depends on InitializeStateConfigWithLoader, so that provider's
 * own dependencies must also resolve for this one to succeed.
 */
internal class InitializeStateConfigProvider(val thisRegistry: ServicesRegistry) :
    (() -> InitializeStateConfig) {
    /**
     * The loader step needs its own dispatchers, network error state, token storage and metrics
     * sender, so a missing one of those can make this call fail too.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): InitializeStateConfig =
        InitializeStateConfig(
                dispatchers = (thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class))),
                initializeStateConfigWithLoader =
                    (thisRegistry.resolveService(
                        ServiceKey("", InitializeStateConfigWithLoader::class)
                    ))
            )
}
