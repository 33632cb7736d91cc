/*
 * Builds the request policy used for init from the unnamed SessionRepository, returned as the
 * general GetRequestPolicy type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

/**
 * Creates request policy for init
 *
 */
internal class InitRequestPolicyProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<GetRequestPolicy> {

    override fun invoke(): GetRequestPolicy {
        // The result is typed as GetRequestPolicy, so callers pick this policy through the key
        // name under which the provider is registered.
        return GetInitRequestPolicy(
            thisRegistry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        )
    }
}
