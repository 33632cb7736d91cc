/*
 * Builds a BoldExperimentHandler on demand from two registry services: the ByteStringDataSource
 * registered under the name gateway_cache.pb and the CoroutineDispatcher named io_dispatcher.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.BoldExperimentHandler
import kotlinx.coroutines.CoroutineDispatcher

internal class BoldExperimentHandlerProvider(
    private val registry: ServicesRegistry,
) : Function0<BoldExperimentHandler> {
     /**
      * Each call constructs a new AndroidBoldExperimentHandler, and each as-cast throws
      * ClassCastException if the registry returns another type for that key.
      */
     override operator fun invoke(): BoldExperimentHandler = AndroidBoldExperimentHandler(registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)) as ByteStringDataSource,registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher)
}
