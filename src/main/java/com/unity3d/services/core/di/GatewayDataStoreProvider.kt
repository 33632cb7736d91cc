/*
 * Supplies the DataStore of ByteStringStore protos by delegating to
 * UnityAdsModule.gatewayDataStore, which receives the Android Context and the io_dispatcher
 * CoroutineDispatcher from the registry.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlinx.coroutines.CoroutineDispatcher

internal class GatewayDataStoreProvider(
    val moduleInstance: UnityAdsModule,
    val thisRegistry: ServicesRegistry,
) : (() -> DataStore<ByteStringStoreOuterClass.ByteStringStore>) {
    /**
     * The module method decides how the store is created; this provider only resolves its two
     * inputs, the Context first and then the dispatcher.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> =
        moduleInstance.gatewayDataStore(
            context = (thisRegistry.resolveService(ServiceKey("", Context::class))),
            dispatcher =
                (thisRegistry.resolveService(
                    ServiceKey("io_dispatcher", CoroutineDispatcher::class)
                ))
        )
}
