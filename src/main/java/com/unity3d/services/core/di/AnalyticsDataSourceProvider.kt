/*
 * Supplies the analytics data source through a singleton function object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource

/**
 * Default provider for AnalyticsDataSource.
 */
internal object AnalyticsDataSourceProvider : () -> AnalyticsDataSource {
    /**
     * Each call constructs a fresh AndroidAnalyticsDataSource; nothing is cached here.
     */
    override fun invoke(): AnalyticsDataSource = AndroidAnalyticsDataSource()
}
