/*
 * Provides the config-with-loader initialization step by passing InitializeStateConfigWithLoader
 * the SDK dispatchers, the network-error state task, the TokenStorage and the SDKMetricsSender,
 * each resolved from the registry by class.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class InitializeStateConfigWithLoaderProvider(val thisRegistry: ServicesRegistry) :
    (() -> InitializeStateConfigWithLoader) {
    /**
     * The network-error task is resolved as a dependency and not built here, so this step receives
     * whatever InitializeStateNetworkError the registry holds. Lookups run in written order, and
     * each call yields a new instance.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): InitializeStateConfigWithLoader =
        InitializeStateConfigWithLoader(
                dispatchers = (thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class))),
                initializeStateNetworkError =
                    (thisRegistry.resolveService(
                        ServiceKey("", InitializeStateNetworkError::class)
                    )),
                tokenStorage = (thisRegistry.resolveService(ServiceKey("", TokenStorage::class))),
                sdkMetricsSender =
                    (thisRegistry.resolveService(ServiceKey("", SDKMetricsSender::class)))
            )
}
