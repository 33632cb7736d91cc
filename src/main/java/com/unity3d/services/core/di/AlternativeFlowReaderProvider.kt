package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader

/**
 * Provides an AlternativeFlowReader instance on demand
 *
 * @property [registry] The [ServicesRegistry] instance used to resolve dependencies for AlternativeFlowReader
 */
internal class AlternativeFlowReaderProvider(private val registry: ServicesRegistry) :
    () -> AlternativeFlowReader {
    /**
     * Creates an AlternativeFlowReader instance using the provided dependencies
     *
     * @return A new instance of AlternativeFlowReader
     */
    override fun invoke(): AlternativeFlowReader =
        AlternativeFlowReader(
            configurationReader = registry.resolveService<ConfigurationReader>(),
            sessionRepository = registry.resolveService<SessionRepository>()
        )
}
