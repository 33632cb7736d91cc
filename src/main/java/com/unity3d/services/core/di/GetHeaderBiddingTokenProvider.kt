/*
 * Builds CommonGetHeaderBiddingToken around the BuildHeaderBiddingToken resolved from the
 * registry, so getting a token uses whichever builder the registry returns for that key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken

internal class GetHeaderBiddingTokenProvider(
    private val registry: ServicesRegistry,
) : Function0<GetHeaderBiddingToken> {
     override operator fun invoke(): GetHeaderBiddingToken = CommonGetHeaderBiddingToken(registry.resolveService(ServiceKey("", BuildHeaderBiddingToken::class)) as BuildHeaderBiddingToken)
}
