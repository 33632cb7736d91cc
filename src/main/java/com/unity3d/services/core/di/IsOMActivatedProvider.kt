/*
 * Wraps the open measurement repository in CommonIsOMActivated, using the same key as
 * GetOmDataProvider and InitializeOMSDKProvider, so all three see one binding.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.core.domain.om.IsOMActivated

/**
 * Builds CommonIsOMActivated. The repository key's qualifier and class must match its registration
 * exactly, or resolution finds a different binding or none.
 */
internal class IsOMActivatedProvider(val thisRegistry: ServicesRegistry) :
    (() -> IsOMActivated) {
    /**
     * The named argument ties the lookup to openMeasurementRepository, and each call builds a new
     * CommonIsOMActivated.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): IsOMActivated =
        CommonIsOMActivated(
                openMeasurementRepository =
                    (thisRegistry.resolveService(
                        ServiceKey("", OpenMeasurementRepository::class)
                    ))
            )
}
