/*
 * Supplies the lifecycle data source through a singleton function object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource

/**
 * Default provider for LifecycleDataSource
 */
internal object LifecycleDataSourceProvider : () -> LifecycleDataSource {
    /**
     * Each call constructs a fresh instance, which needs no dependencies.
     */
    override fun invoke(): LifecycleDataSource = AndroidLifecycleDataSource()
}
