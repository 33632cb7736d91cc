/*
 * Provides the gateway client by giving CommonGatewayClient four registry services through named
 * arguments: the HttpClient, the universal-response handler, the diagnostic event sender and the
 * SessionRepository. Unlike the providers that use as-casts, it passes the resolveService results
 * straight in.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient

internal class GatewayClientProvider(val thisRegistry: ServicesRegistry) :
    (() -> GatewayClient) {
    /**
     * Named arguments free the call from CommonGatewayClient's parameter order, but the lookups
     * still run in the order they are written, HttpClient first and SessionRepository last.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): GatewayClient =
        CommonGatewayClient(
                httpClient = (thisRegistry.resolveService(ServiceKey("", HttpClient::class))),
                gatewayUniversalResponseHandler =
                    (thisRegistry.resolveService(
                        ServiceKey("", HandleGatewayUniversalResponse::class)
                    )),
                sendDiagnosticEvent =
                    (thisRegistry.resolveService(
                        ServiceKey("", SendDiagnosticEvent::class)
                    )),
                sessionRepository =
                    (thisRegistry.resolveService(ServiceKey("", SessionRepository::class)))
            )
}
