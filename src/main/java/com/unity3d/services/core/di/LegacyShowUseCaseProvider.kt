/*
 * Builds the legacy show use case from seven registry entries. It takes the coroutine dispatcher
 * named "main_dispatcher", unlike the "default_dispatcher" used by other providers here, together
 * with six services registered under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Creates the legacy show use case
 *
 */
internal class LegacyShowUseCaseProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<LegacyShowUseCase> {

    /**
     * Each call returns a separate LegacyShowUseCase. Whether the services passed in are shared
     * depends on how the registry resolves each key.
     */
    override fun invoke(): LegacyShowUseCase {
        return LegacyShowUseCase(
            thisRegistry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            thisRegistry.resolveService(ServiceKey("",Show::class)) as Show,
            thisRegistry.resolveService(ServiceKey("",AdRepository::class)) as AdRepository,
            thisRegistry.resolveService(ServiceKey("",SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            thisRegistry.resolveService(ServiceKey("",GetOperativeEventApi::class)) as GetOperativeEventApi,
            thisRegistry.resolveService(ServiceKey("",GetInitializationState::class)) as GetInitializationState,
            thisRegistry.resolveService(ServiceKey("",SessionRepository::class)) as SessionRepository,
        )
    }
}
