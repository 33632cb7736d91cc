/*
 * Builds the refresh use case as AndroidRefresh over four registry services: the dispatcher named
 * default_dispatcher, the ad-data refresh request builder, the request policy named ad_req and the
 * GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

internal class RefreshProvider(
    private val registry: ServicesRegistry,
) : Function0<Refresh> {
     /**
      * Two lookups use names: the dispatcher key is default_dispatcher, not the io_dispatcher used
      * elsewhere, and ad_req selects one GetRequestPolicy from any others registered under a
      * different name.
      */
     override operator fun invoke(): Refresh = AndroidRefresh(registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,registry.resolveService(ServiceKey("", GetAdDataRefreshRequest::class)) as GetAdDataRefreshRequest,registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)) as GetRequestPolicy,registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient)
}
