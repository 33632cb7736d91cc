/*
 * Supplies the Load use case as AndroidLoad from eight registry services. These are the default
 * dispatcher, the ad and ad player config request builders, a request policy, the gateway response
 * handler, the session and ad repositories, and the gateway client.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

internal class LoadProvider(private val registry: ServicesRegistry) : () -> Load {
    override fun invoke(): Load {
        // The request policy is fetched under the name "ad_req" and the dispatcher under
        // "default_dispatcher". The other six are keyed by class with the same name, and all eight
        // must stay in constructor order.
        return AndroidLoad(
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", GetAdRequest::class)) as GetAdRequest,
            registry.resolveService(ServiceKey("", GetAdPlayerConfigRequest::class)) as GetAdPlayerConfigRequest,
            registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)) as GetRequestPolicy,
            registry.resolveService(ServiceKey("", HandleGatewayAdResponse::class)) as HandleGatewayAdResponse,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
            registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository
        )
    }
}
