/*
 * Builds the Android source of shared data for universal requests. It draws on five unnamed
 * registry entries: timestamps, session and device repositories, the limited session token and
 * developer consent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

/**
 * Creates the Android universal request shared data
 *
 */
internal class UniversalRequestSharedDataProvider(
    private val thisRegistry: ServicesRegistry,
) : Function0<GetUniversalRequestSharedData> {

    override fun invoke(): GetUniversalRequestSharedData {
        // The five dependencies are passed by position in the GetAndroidUniversalRequestSharedData
        // constructor order. Each one is resolved again on every invocation, so this provider
        // keeps no state of its own.
        return GetAndroidUniversalRequestSharedData(
            thisRegistry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps,
            thisRegistry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            thisRegistry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
            thisRegistry.resolveService(ServiceKey("", GetLimitedSessionToken::class)) as GetLimitedSessionToken,
            thisRegistry.resolveService(ServiceKey("", DeveloperConsentRepository::class)) as DeveloperConsentRepository,

        )
    }
}
