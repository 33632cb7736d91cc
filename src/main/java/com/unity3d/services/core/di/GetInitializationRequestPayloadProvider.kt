/*
 * Builds the initialization request payload use case from the client info use case and three
 * repositories: session, device info and legacy user consent. All four come from the registry and
 * are cast to their declared types before being passed by position to
 * AndroidGetInitializationRequestPayload.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequestPayload

internal class GetInitializationRequestPayloadProvider(
    private val registry: ServicesRegistry,
) : Function0<GetInitializationRequestPayload> {
     /**
      * Positional arguments tie this call to the constructor's order of GetClientInfo,
      * SessionRepository, DeviceInfoRepository and LegacyUserConsentRepository, so keep them
      * aligned when editing.
      */
     override operator fun invoke(): GetInitializationRequestPayload = AndroidGetInitializationRequestPayload(registry.resolveService(ServiceKey("", GetClientInfo::class)) as GetClientInfo,registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,registry.resolveService(ServiceKey("", LegacyUserConsentRepository::class)) as LegacyUserConsentRepository)
}
