package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides the default CoroutineDispatcher for general coroutine operations.
 *
 * @property [module] The [UnityAdsModule] used to get the default dispatcher
 */
internal class DefaultDispatcherProvider(
    private val module: UnityAdsModule,
) : () -> CoroutineDispatcher {
    /**
     * Gets the default dispatcher from the UnityAdsModule for general coroutine operations.
     *
     * @return The default CoroutineDispatcher instance
     */
    override fun invoke(): CoroutineDispatcher =
        module.defaultDispatcher()
}
