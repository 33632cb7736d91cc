/*
 * Supplies the TCF data source through a singleton function object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidTcfDataSource
import com.unity3d.ads.core.data.datasource.TcfDataSource

/**
 * Default provider for TcfDataSource.
 */
internal object TcfDataSourceProvider : () -> TcfDataSource {
    /**
     * Each call constructs a new instance.
     */
    override fun invoke(): TcfDataSource = AndroidTcfDataSource()
}
