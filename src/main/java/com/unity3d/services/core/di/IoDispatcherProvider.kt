package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides the I/O CoroutineDispatcher for input/output operations.
 *
 * @property [module] The [UnityAdsModule] used to get the I/O dispatcher
 */
internal class IoDispatcherProvider(
    private val module: UnityAdsModule,
) : () -> CoroutineDispatcher {
    /**
     * Gets the I/O dispatcher from the UnityAdsModule for input/output operations.
     *
     * @return The I/O CoroutineDispatcher instance
     */
    override fun invoke(): CoroutineDispatcher =
        module.ioDispatcher()
}
