/*
 * Assembles the Android handler for gateway initialization responses. It takes three services
 * registered under the empty name and the CoroutineScope registered under the name "init_scope",
 * all read from the registry passed in.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Creates the HandleGatewayInitializationResponse
 *
 */
internal class HandleGatewayInitializationResponseProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<HandleGatewayInitializationResponse> {

    override fun invoke(): HandleGatewayInitializationResponse {
        // Arguments go in by position, so their order has to match the
        // HandleAndroidGatewayInitializationResponse constructor. The scope key names "init_scope"
        // because a ServiceKey is a name plus a class; an empty name here would point at a
        // different CoroutineScope entry.
        return HandleAndroidGatewayInitializationResponse(
            thisRegistry.resolveService(ServiceKey("",TransactionEventManager::class)) as TransactionEventManager,
            thisRegistry.resolveService(ServiceKey("",TriggerInitializationCompletedRequest::class)) as TriggerInitializationCompletedRequest,
            thisRegistry.resolveService(ServiceKey("",SessionRepository::class)) as SessionRepository,
            thisRegistry.resolveService(ServiceKey("init_scope",CoroutineScope::class)) as CoroutineScope
        )
    }
}
