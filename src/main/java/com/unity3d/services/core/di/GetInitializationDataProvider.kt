/*
 * Creates AndroidGetInitializationData from two registry use cases, one producing the
 * initialization request payload and one producing universal-request shared data.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationData
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

internal class GetInitializationDataProvider(
    private val registry: ServicesRegistry,
) : Function0<GetInitializationData> {
     /**
      * Both lookups run on every call, left to right, and a new object is returned each time.
      */
     override operator fun invoke(): GetInitializationData = AndroidGetInitializationData(registry.resolveService(ServiceKey("", GetInitializationRequestPayload::class)) as GetInitializationRequestPayload,registry.resolveService(ServiceKey("", GetUniversalRequestSharedData::class)) as GetUniversalRequestSharedData)
}
