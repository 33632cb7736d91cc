/*
 * Wraps the open measurement repository in CommonGetOmData, using the same key as
 * IsOMActivatedProvider, so both read one binding.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.GetOmData

/**
 * Builds CommonGetOmData. The open measurement repository is looked up by class and qualifier,
 * which must match the key it was registered under.
 */
internal class GetOmDataProvider(val thisRegistry: ServicesRegistry) : (() -> GetOmData) {
    /**
     * Each call repeats the lookup and builds a new CommonGetOmData around whatever it returns.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): GetOmData =
        CommonGetOmData(
                openMeasurementRepository =
                    (thisRegistry.resolveService(
                        ServiceKey("", OpenMeasurementRepository::class)
                    ))
            )
}
