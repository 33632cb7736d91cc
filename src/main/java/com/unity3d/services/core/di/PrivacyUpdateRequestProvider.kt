/*
 * Creates the use case that builds privacy update requests, using the unnamed
 * GetUniversalRequestForPayLoad entry to wrap the payload.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

/**
 * Creates privacy update request
 *
 */
internal class PrivacyUpdateRequestProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<GetPrivacyUpdateRequest> {

    override fun invoke(): GetPrivacyUpdateRequest {
        // The dependency is resolved on each call, so a new GetPrivacyUpdateRequest is built every
        // time.
        return GetPrivacyUpdateRequest(
            thisRegistry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
        )
    }
}
