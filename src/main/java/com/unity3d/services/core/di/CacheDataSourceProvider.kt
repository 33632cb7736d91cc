/*
 * Supplies the local cache data source through a singleton function object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource

/**
 * Default provider for CacheDataSource
 */
internal object CacheDataSourceProvider : () -> CacheDataSource {
    /**
     * Each call constructs a fresh instance, which needs no dependencies.
     */
    override fun invoke(): CacheDataSource = AndroidLocalCacheDataSource()
}
