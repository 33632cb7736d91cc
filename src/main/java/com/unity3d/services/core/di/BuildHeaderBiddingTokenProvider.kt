/*
 * Assembles the header bidding token builder by pulling nine collaborators out of the services
 * registry and passing them by position to AndroidBuildHeaderBiddingToken. Five are use cases
 * (byte-string id, client info, shared-data timestamps, limited session token, initialization
 * data) and four are repositories (device info, session, campaign, TCF).
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidBuildHeaderBiddingToken
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

internal class BuildHeaderBiddingTokenProvider(
    private val registry: ServicesRegistry,
) : Function0<BuildHeaderBiddingToken> {
     /**
      * Arguments are evaluated left to right, so the registry is asked for GetByteStringId first
      * and TcfRepository last; a failed lookup or cast stops construction before any later service
      * is resolved.
      */
     override operator fun invoke(): BuildHeaderBiddingToken = AndroidBuildHeaderBiddingToken(registry.resolveService(ServiceKey("", GetByteStringId::class)) as GetByteStringId,registry.resolveService(ServiceKey("", GetClientInfo::class)) as GetClientInfo,registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps,registry.resolveService(ServiceKey("", GetLimitedSessionToken::class)) as GetLimitedSessionToken,registry.resolveService(ServiceKey("", GetInitializationData::class)) as GetInitializationData,registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,registry.resolveService(ServiceKey("", CampaignRepository::class)) as CampaignRepository,registry.resolveService(ServiceKey("", TcfRepository::class)) as TcfRepository)
}
