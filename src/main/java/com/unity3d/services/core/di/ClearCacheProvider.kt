/*
 * Supplies the ClearCache use case as a zero-argument function that wires CommonClearCache to the
 * same CacheRepository and SendDiagnosticEvent keys that CacheFileProvider uses.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ClearCacheProvider(
    private val registry: ServicesRegistry,
) : Function0<ClearCache> {
     /**
      * A new CommonClearCache is built on every invocation, with the repository resolved before
      * the diagnostic sender.
      */
     override operator fun invoke(): ClearCache = CommonClearCache(registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository,registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
}
