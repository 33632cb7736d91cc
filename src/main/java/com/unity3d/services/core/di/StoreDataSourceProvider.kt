package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AndroidStoreDataSource
import com.unity3d.ads.core.data.datasource.StoreDataSource

/**
 * Default provider for StoreDataSource
 * @param registry: A ServicesRegistry instance.
 */
internal class StoreDataSourceProvider(private val registry: ServicesRegistry) :
    () -> StoreDataSource {
    /**
     * @return A new instance of the AndroidStoreDataSource based on the resolved [Context]
     */
    override fun invoke(): StoreDataSource = AndroidStoreDataSource(
        context = registry.resolveService<Context>()
    )
}
