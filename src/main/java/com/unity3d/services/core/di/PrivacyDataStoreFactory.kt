/*
 * Asks the module to create the privacy DataStore of ByteStringStore, passing the registry's
 * Context and the dispatcher named "io_dispatcher".
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlinx.coroutines.CoroutineDispatcher

internal class PrivacyDataStoreFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) :
    () -> DataStore<ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        // This overload takes a Context and a dispatcher. The one ByteStringDataSourceProvider
        // calls takes an existing DataStore instead.
        return module.privacyDataStore(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
        )
    }
}
