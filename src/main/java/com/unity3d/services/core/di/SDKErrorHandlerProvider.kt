/*
 * Supplies a CoroutineExceptionHandler implemented by SDKErrorHandler, built from the
 * io_dispatcher CoroutineDispatcher, the AlternativeFlowReader, the diagnostic event sender and
 * the SDKMetricsSender. The declared result type is the coroutine handler interface, so callers
 * see only CoroutineExceptionHandler.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SDKErrorHandlerProvider(val thisRegistry: ServicesRegistry) :
    (() -> CoroutineExceptionHandler) {
    /**
     * The scope providers ask for a CoroutineExceptionHandler under the name sdk. This provider
     * sets no name itself, so which handler they receive depends on how it is registered.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): CoroutineExceptionHandler =
        SDKErrorHandler(
                ioDispatcher =
                    (thisRegistry.resolveService(
                        ServiceKey("io_dispatcher", CoroutineDispatcher::class)
                    )),
                alternativeFlowReader =
                    (thisRegistry.resolveService(
                        ServiceKey("", AlternativeFlowReader::class)
                    )),
                sendDiagnosticEvent =
                    (thisRegistry.resolveService(
                        ServiceKey("", SendDiagnosticEvent::class)
                    )),
                sdkMetricsSender =
                    (thisRegistry.resolveService(ServiceKey("", SDKMetricsSender::class)))
            )
}
