/*
 * Produces the Open Measurement SDK initializer by constructing InitializeOMAndroidSDK with four
 * registry services passed by name: the Android Context, the diagnostic event sender, the
 * SessionRepository and the OpenMeasurementRepository.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import com.unity3d.ads.core.domain.om.InitializeOMSDK

internal class InitializeOMSDKProvider(val thisRegistry: ServicesRegistry) :
    (() -> InitializeOMSDK) {
    /**
     * Lookups run in the order the named arguments are written, Context first and
     * OpenMeasurementRepository last. A failure in any one of them stops construction, and each
     * call returns a new initializer.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): InitializeOMSDK =
        InitializeOMAndroidSDK(
                context = (thisRegistry.resolveService(ServiceKey("", Context::class))),
                sendDiagnosticEvent =
                    (thisRegistry.resolveService(
                        ServiceKey("", SendDiagnosticEvent::class)
                    )),
                sessionRepository =
                    (thisRegistry.resolveService(ServiceKey("", SessionRepository::class))),
                openMeasurementRepository =
                    (thisRegistry.resolveService(
                        ServiceKey("", OpenMeasurementRepository::class)
                    ))
            )
}
