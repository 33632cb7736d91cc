/*
 * Builds the request policy used for operative events from the unnamed SessionRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

/**
 * Creates operative event request policy
 *
 */
internal class OperativeEventRequestPolicyProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<GetRequestPolicy> {

    override fun invoke(): GetRequestPolicy {
        // The result shares the GetRequestPolicy type with the init and other policies, so only
        // its registry key tells it apart.
        return GetOperativeEventRequestPolicy(
            thisRegistry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        )
    }
}
