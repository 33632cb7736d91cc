/*
 * Builds the dynamic device info data source from the Android Context and the lifecycle data
 * source, both taken from the registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource

/**
 * Default provider for DynamicDeviceInfoDataSource
 * @param registry: A ServicesRegistry instance.
 */
internal class DynamicDeviceInfoDataSourceProvider(private val registry: ServicesRegistry) :
    () -> DynamicDeviceInfoDataSource {

    /**
     * Dependencies are resolved when invoke runs, not when the provider is constructed, and each
     * call returns a new instance.
     */
    override fun invoke(): DynamicDeviceInfoDataSource = AndroidDynamicDeviceInfoDataSource(
        context = registry.resolveService<Context>(),
        lifecycleDataSource = registry.resolveService<LifecycleDataSource>(),
    )
}
