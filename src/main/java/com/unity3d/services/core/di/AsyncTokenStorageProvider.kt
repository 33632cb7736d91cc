package com.unity3d.services.core.di

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender

/**
 * Provides an AsyncTokenStorage instance on demand
 *
 * @property [module] The [UnityAdsModule] instance used to create the AsyncTokenStorage instance
 * @property [registry] The [ServicesRegistry] instance used to resolve the necessary services
 */
internal class AsyncTokenStorageProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> AsyncTokenStorage {
    /**
     * Creates an AsyncTokenStorage instance using the resolved dependencies
     *
     * @return A new instance of AsyncTokenStorage
     */
    override fun invoke(): AsyncTokenStorage =
        module.asyncTokenStorage(
            tokenStorage = registry.resolveService<TokenStorage>(),
            metricsSender = registry.resolveService<SDKMetricsSender>()
        )
}
