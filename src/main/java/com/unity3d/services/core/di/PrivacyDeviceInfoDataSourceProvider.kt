/*
 * Builds the privacy device info data source, whose only dependency is the Android Context taken
 * from the registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource

/**
 * Default provider for PrivacyDeviceInfoDataSource
 * @param registry: A ServicesRegistry instance.
 */
internal class PrivacyDeviceInfoDataSourceProvider(private val registry: ServicesRegistry) :
    () -> PrivacyDeviceInfoDataSource {
    /**
     * The Context is looked up again on every invoke, which returns a new instance.
     */
    override fun invoke(): PrivacyDeviceInfoDataSource = AndroidPrivacyDeviceInfoDataSource(
        context = registry.resolveService<Context>()
    )
}
