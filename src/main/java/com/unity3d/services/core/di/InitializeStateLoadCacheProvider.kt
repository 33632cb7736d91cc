/*
 * Creates an InitializeStateLoadCache task whose only dependency, the SDK dispatcher set, is read
 * from the registry on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache

internal class InitializeStateLoadCacheProvider(private val registry: ServicesRegistry) : () -> InitializeStateLoadCache {
    override fun invoke(): InitializeStateLoadCache {
        return InitializeStateLoadCache(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers
        )
    }
}
