/*
 * Creates the InitializeStateLoadWeb task from the SDK dispatchers, the network-error state task
 * and the HTTP client, all resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

internal class InitializeStateLoadWebProvider(private val registry: ServicesRegistry) : () -> InitializeStateLoadWeb {
    override fun invoke(): InitializeStateLoadWeb {
        // Each call yields a distinct task object, because a new instance is constructed every
        // time.
        return InitializeStateLoadWeb(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)) as InitializeStateNetworkError,
            registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient
        )
    }
}
