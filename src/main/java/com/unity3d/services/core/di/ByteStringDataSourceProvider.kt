/*
 * Turns the DataStore registered under the name "privacy.pb" into a ByteStringDataSource through
 * the module's privacyDataStore function.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.datastore.ByteStringStoreOuterClass

internal class ByteStringDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) :
    () -> ByteStringDataSource {
    /**
     * The suppression is needed because the cast checks only DataStore at runtime. The
     * ByteStringStore type argument is erased and never verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ByteStringDataSource {
        return module.privacyDataStore(
            registry.resolveService(ServiceKey("privacy.pb", DataStore::class)) as DataStore<ByteStringStoreOuterClass.ByteStringStore>
        )
    }
}
