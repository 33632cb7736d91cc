/*
 * Creates AndroidSendDiagnosticEvent from the registry's DiagnosticEventRepository and
 * GetDiagnosticEventRequest, yielding the SendDiagnosticEvent type that seven other providers here
 * resolve.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class SendDiagnosticEventProvider(
    private val registry: ServicesRegistry,
) : Function0<SendDiagnosticEvent> {
     /**
      * Neither dependency is a SendDiagnosticEvent, so building it does not resolve its own key.
      */
     override operator fun invoke(): SendDiagnosticEvent = AndroidSendDiagnosticEvent(registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest)
}
