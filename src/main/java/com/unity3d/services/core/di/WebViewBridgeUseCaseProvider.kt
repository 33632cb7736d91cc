/*
 * Creates the common webview bridge use case, running it on the dispatcher registered as
 * "default_dispatcher".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Creates use case for webview bridge
 *
 */
internal class WebViewBridgeUseCaseProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<GetWebViewBridgeUseCase> {

    override fun invoke(): GetWebViewBridgeUseCase {
        // Passing a different dispatcher key here would change the dispatcher the bridge work is
        // given, since only the name separates dispatcher entries.
        return GetCommonWebViewBridgeUseCase(
            thisRegistry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
        )
    }
}
