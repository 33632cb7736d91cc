/*
 * Creates the use case that fetches the latest webview configuration, backed by the unnamed
 * WebviewConfigurationDataSource entry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration

/**
 * Creates the latest webview configuration use case
 *
 */
internal class LatestWebViewConfigurationProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<GetLatestWebViewConfiguration> {

    override fun invoke(): GetLatestWebViewConfiguration {
        // The data source is resolved anew on each invocation and cast to its concrete type before
        // it is passed in.
        return GetLatestWebViewConfiguration(
            thisRegistry.resolveService(ServiceKey("",WebviewConfigurationDataSource::class)) as WebviewConfigurationDataSource,
        )
    }
}
