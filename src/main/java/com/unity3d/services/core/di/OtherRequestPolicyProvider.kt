/*
 * Builds the request policy for requests that are neither init nor operative events, based on the
 * unnamed SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

/**
 * Creates the request policy for other requests
 *
 */
internal class OtherRequestPolicyProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<GetRequestPolicy> {

    override fun invoke(): GetRequestPolicy {
        // Returned as GetRequestPolicy, so a consumer selects it through its registry key name.
        return GetOtherRequestPolicy(
            thisRegistry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        )
    }
}
