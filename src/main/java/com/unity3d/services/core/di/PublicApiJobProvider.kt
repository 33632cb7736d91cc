/*
 * Turns the module's publicApiJob into a no-argument Job factory whose only input is the
 * DiagnosticEventRepository registered under the empty qualifier.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import kotlinx.coroutines.Job

/**
 * Builds the value through the module's publicApiJob. Each call resolves the diagnostic event
 * repository from the registry at that moment.
 */
internal class PublicApiJobProvider(
    val moduleInstance: UnityAdsModule,
    val thisRegistry: ServicesRegistry,
) : (() -> Job) {
    /**
     * The lookup runs before publicApiJob is called, so a failing lookup stops the call before any
     * Job is made.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): Job =
        moduleInstance.publicApiJob(
                diagnosticEventRepository =
                    (thisRegistry.resolveService(
                        ServiceKey("", DiagnosticEventRepository::class)
                    ))
            )
}
