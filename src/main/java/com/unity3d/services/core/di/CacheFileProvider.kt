/*
 * Supplies the CacheFile use case as a zero-argument function that wires CommonCacheFile to the
 * registry's CacheRepository and SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class CacheFileProvider(
    private val registry: ServicesRegistry,
) : Function0<CacheFile> {
     /**
      * A new CommonCacheFile is built on every invocation, and each as-cast fails with
      * ClassCastException on a mismatched registration.
      */
     override operator fun invoke(): CacheFile = CommonCacheFile(registry.resolveService(ServiceKey("", CacheRepository::class)) as CacheRepository,registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
}
