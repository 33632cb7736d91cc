package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers

/**
 * Provides a TopicsService instance on demand.
 *
 * @property [module] The [UnityAdsModule] used to create the TopicsService.
 * @property [registry] The registry used to resolve the necessary service dependencies.
 */
internal class TopicsServiceProvider(
    private val module: UnityAdsModule,
    val registry: ServicesRegistry,
) : () -> TopicsService {
    /**
     * Creates and returns a new instance of TopicsService with the necessary resolved dependencies.
     *
     * @return The new instance of TopicsService.
     */
    override fun invoke(): TopicsService =
        module.topicsService(
            context = registry.resolveService<Context>(),
            sdkDispatchers = registry.resolveService<ISDKDispatchers>(),
        )
}
