/*
 * Wraps the registry's SendDiagnosticEvent in AndroidSendWebViewClientErrorDiagnostics, giving it
 * the same diagnostic sender type the other providers resolve; a new wrapper is built on each
 * call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

internal class SendWebViewClientErrorDiagnosticsProvider(
    private val registry: ServicesRegistry,
) : Function0<SendWebViewClientErrorDiagnostics> {
     override operator fun invoke(): SendWebViewClientErrorDiagnostics = AndroidSendWebViewClientErrorDiagnostics(registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
}
