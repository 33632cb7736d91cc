package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import androidx.datastore.core.DataStore

/**
 * Provides a gateway cache data store on demand.
 *
 * @property [module] The [UnityAdsModule] which defines the gateway cache data store.
 * @property [registry] The [ServicesRegistry] used to resolve the dependency on a non-null [DataStore].
 */
internal class GatewayCacheDataStoreProvider(
    val module: UnityAdsModule,
    val registry: ServicesRegistry,
) : () -> ByteStringDataSource {
    /**
     * Invokes the function to return an instance of [ByteStringDataSource] for accessing the gateway cache data store.
     *
     * This function resolves the [DataStore] registered under "gateway_cache.pb" using the provided
     * [ServicesRegistry] and then retrieves the gateway cache data store from the [UnityAdsModule] using the resolved
     * [DataStore].
     *
     * @return the [ByteStringDataSource] instance representing the gateway cache data store.
     */
    override fun invoke(): ByteStringDataSource =
        module.gatewayCacheDataStore(
            cacheDataStore = registry.resolveService("gateway_cache.pb"),
        )
}
