/*
 * Wires an AndroidGetWebViewContainerUseCase from the registry: the Context, the web view client,
 * the diagnostics sender for client errors, and two coroutine dispatchers.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import kotlinx.coroutines.CoroutineDispatcher

internal class AndroidGetWebViewContainerUseCaseProvider(private val registry: ServicesRegistry) : () -> AndroidGetWebViewContainerUseCase {
    override fun invoke(): AndroidGetWebViewContainerUseCase {
        // Both dispatchers have the class CoroutineDispatcher and differ only by key name,
        // "main_dispatcher" then "default_dispatcher". Swapping them would still compile, so their
        // order must be checked against the constructor by hand.
        return AndroidGetWebViewContainerUseCase(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("", AndroidWebViewClient::class)) as AndroidWebViewClient,
            registry.resolveService(ServiceKey("", SendWebViewClientErrorDiagnostics::class)) as SendWebViewClientErrorDiagnostics,
            registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
        )
    }
}
