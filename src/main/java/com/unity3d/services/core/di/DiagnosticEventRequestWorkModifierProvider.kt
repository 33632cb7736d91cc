/*
 * Combines session state and lifecycle data in one work modifier. Each call looks up both
 * dependencies by class in the shared registry and builds a new modifier.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier

/**
 * Builds the diagnostic request work modifier from the session repository and lifecycle data
 * source. Both are resolved per invoke, so both must be registered before the first call.
 */
internal class DiagnosticEventRequestWorkModifierProvider(val thisRegistry: ServicesRegistry) :
    (() -> DiagnosticEventRequestWorkModifier) {
    /**
     * Named arguments tie each lookup to its parameter, so their order is free. If either lookup
     * throws, the exception reaches the caller and no modifier is built.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): DiagnosticEventRequestWorkModifier =
        DiagnosticEventRequestWorkModifier(
                sessionRepository =
                    (thisRegistry.resolveService(ServiceKey("", SessionRepository::class))),
                lifecycleDataSource =
                    (thisRegistry.resolveService(ServiceKey("", LifecycleDataSource::class)))
            )
}
