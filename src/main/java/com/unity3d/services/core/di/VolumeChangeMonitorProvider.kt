package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor

/**
 * Provides a VolumeChangeMonitor instance on demand
 *
 * @property [module] The [UnityAdsModule] instance used to create the VolumeChangeMonitor instance
 * @property [registry] The [ServicesRegistry] instance used to resolve the necessary services
 */
internal class VolumeChangeMonitorProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> VolumeChangeMonitor {
    /**
     * Creates a VolumeChangeMonitor instance using the resolved volume change detector
     *
     * @return A new instance of VolumeChangeMonitor
     */
    override fun invoke(): VolumeChangeMonitor =
        module.volumeChangeMonitor(
            volumeChangeDetector = registry.resolveService<VolumeChange>()
        )
}
