package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.domain.ISDKDispatchers

/**
 * Provides a MeasurementsService instance on demand.
 *
 * @property [module] The [UnityAdsModule] used to create the MeasurementsService.
 * @property [registry] The registry used to resolve the necessary service dependencies.
 */
internal class MeasurementsServiceProvider(
    private val module: UnityAdsModule,
    val registry: ServicesRegistry,
) : () -> MeasurementsService {
    /**
     * Creates and returns a new instance of MeasurementsService with the necessary resolved dependencies.
     *
     * @return The new instance of MeasurementsService.
     */
    override fun invoke(): MeasurementsService =
        module.measurementService(
            context = registry.resolveService<Context>(),
            sdkDispatchers = registry.resolveService<ISDKDispatchers>(),
        )
}
