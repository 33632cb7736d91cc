package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient

/**
 * Provides a HttpClient instance on demand
 *
 * @property [module] The [UnityAdsModule] instance used to create the HttpClient
 * @property [registry] The [ServicesRegistry] instance used to resolve dependencies
 */
internal class HttpClientProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> HttpClient {
    /**
     * Creates an HTTP client instance with all required dependencies
     *
     * @return A new instance of HttpClient
     */
    override fun invoke(): HttpClient =
        module.provideHttpClient(
            configFileFromLocalStorage = registry.resolveService<ConfigFileFromLocalStorage>(),
            alternativeFlowReader = registry.resolveService<AlternativeFlowReader>(),
            sdkDispatchers = registry.resolveService<ISDKDispatchers>(),
            sendDiagnosticEvent = registry.resolveService<SendDiagnosticEvent>(),
            context = registry.resolveService<Context>()
        )
}
