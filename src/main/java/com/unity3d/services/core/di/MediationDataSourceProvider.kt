/*
 * Supplies the mediation data source, backed by the JSON storage registered as "PUBLIC".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.services.core.misc.JsonStorage

/**
 * Default provider for MediationDataSource
 * @param registry: A ServicesRegistry instance.
 */
internal class MediationDataSourceProvider(private val registry: ServicesRegistry) :
    () -> MediationDataSource {
    /**
     * Storage is resolved on each call and handed to a newly built instance.
     */
    override fun invoke(): MediationDataSource = AndroidMediationDataSource(
        jsonStorage = registry.resolveService<JsonStorage>(named = "PUBLIC"),
    )
}
