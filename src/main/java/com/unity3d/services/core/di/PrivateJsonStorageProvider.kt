package com.unity3d.services.core.di

import com.unity3d.services.core.misc.JsonStorage

/**
 * Provides a private JsonStorage instance on demand
 *
 * @property [module] The [UnityAdsModule] instance used to create the private JsonStorage
 */
internal class PrivateJsonStorageProvider(
    private val module: UnityAdsModule,
) : () -> JsonStorage {
    /**
     * Creates or retrieves a private JsonStorage instance from the [UnityAdsModule]
     *
     * @return An instance of JsonStorage for private data storage
     */
    override fun invoke(): JsonStorage =
        module.privateJsonStorage()
}
