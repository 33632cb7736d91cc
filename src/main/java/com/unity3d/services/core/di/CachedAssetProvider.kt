/*
 * Builds a new GetCachedAsset use case on each call, taking the unnamed CacheRepository and
 * Context entries from the registry it was given.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.GetCachedAsset

/**
 * Creates the cached asset use case
 *
 */
internal class CachedAssetProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<GetCachedAsset> {

    /**
     * Both lookups run only when invoke is called, so those two services need to be registered
     * before this provider is first used.
     */
    override fun invoke(): GetCachedAsset {
        return GetCachedAsset(
            thisRegistry.resolveService(ServiceKey("",CacheRepository::class)) as CacheRepository,
            thisRegistry.resolveService(ServiceKey("", Context::class)) as Context,
        )
    }
}
