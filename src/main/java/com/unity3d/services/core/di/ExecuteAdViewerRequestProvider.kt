/*
 * Creates the ad viewer request executor from the dispatcher registered as io_dispatcher and the
 * registry's HttpClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher

internal class ExecuteAdViewerRequestProvider(
    private val registry: ServicesRegistry,
) : Function0<ExecuteAdViewerRequest> {
     /**
      * Each invocation constructs a fresh AndroidExecuteAdViewerRequest, and the dispatcher is
      * looked up before the HTTP client.
      */
     override operator fun invoke(): ExecuteAdViewerRequest = AndroidExecuteAdViewerRequest(registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient)
}
