/*
 * Creates the use case that sends privacy updates. It combines the request builder, the
 * GetRequestPolicy registered as "other_req" and the unnamed GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient

/**
 * Creates the use case that sends the privacy update request
 *
 */
internal class SendPrivacyUpdateRequestProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<SendPrivacyUpdateRequest> {

    override fun invoke(): SendPrivacyUpdateRequest {
        // The policy key "other_req" selects which GetRequestPolicy applies to this request. With
        // an empty name the lookup would target a different key and would not pick that policy.
        return SendPrivacyUpdateRequest(
            thisRegistry.resolveService(ServiceKey("", GetPrivacyUpdateRequest::class)) as GetPrivacyUpdateRequest,
            thisRegistry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy,
            thisRegistry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
        )
    }
}
