/*
 * Supplies GetAsyncHeaderBiddingToken as a CommonInitAwaitingGetHeaderBiddingToken. It combines
 * the header bidding token getter with diagnostic events, the initialization state query, the
 * initialization waiter and the session repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class GetAsyncHeaderBiddingTokenProvider(private val registry: ServicesRegistry) : () -> GetAsyncHeaderBiddingToken {
    override fun invoke(): GetAsyncHeaderBiddingToken {
        // All five lookups use the same key name, so the class alone picks each service, and the
        // argument order must match the constructor.
        return CommonInitAwaitingGetHeaderBiddingToken(
            registry.resolveService(ServiceKey("", GetHeaderBiddingToken::class)) as GetHeaderBiddingToken,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("", GetInitializationState::class)) as GetInitializationState,
            registry.resolveService(ServiceKey("", AwaitInitialization::class)) as AwaitInitialization,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository
        )
    }
}
