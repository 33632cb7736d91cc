package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import mf.b2_2

/**
 * Builds the value through the module's publicApiJob. Each call resolves the diagnostic event
 * repository from the registry at that moment.
 */
internal class ServiceProviderInitialize1_13(
    val moduleInstance: UnityAdsModule,
    val thisRegistry: ServicesRegistry,
) : (() -> b2_2) {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): b2_2 =
        moduleInstance.publicApiJob(
                diagnosticEventRepository =
                    (thisRegistry.resolveService(
                        ServiceKey("", DiagnosticEventRepository::class)
                    ))
            )
}
