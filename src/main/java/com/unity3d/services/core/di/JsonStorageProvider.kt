package com.unity3d.services.core.di

import com.unity3d.services.core.misc.JsonStorage

/**
 * Provides a public JsonStorage instance on demand
 *
 * @property [module] The [UnityAdsModule] instance used to create the public JsonStorage
 */
internal class JsonStorageProvider(
    private val module: UnityAdsModule,
) : () -> JsonStorage {
    /**
     * Creates or retrieves a public JsonStorage instance from the [UnityAdsModule]
     *
     * @return An instance of JsonStorage for public data storage
     */
    override fun invoke(): JsonStorage =
        module.publicJsonStorage()
}
