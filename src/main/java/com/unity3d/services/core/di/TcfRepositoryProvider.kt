/*
 * Builds the TCF repository over a TCF data source resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.TcfDataSource
import com.unity3d.ads.core.data.repository.AndroidTcfRepository
import com.unity3d.ads.core.data.repository.TcfRepository

/**
 * Default provider for TcfRepository
 * @param registry: A ServicesRegistry instance.
 */
internal class TcfRepositoryProvider(private val registry: ServicesRegistry) : () -> TcfRepository {
    /**
     * The data source is whatever instance the registry returns for TcfDataSource; it is not built
     * here directly.
     */
    override fun invoke(): TcfRepository = AndroidTcfRepository(
        tcfDataSource = registry.resolveService<TcfDataSource>()
    )
}
