/*
 * Produces the coroutine scope used for token work by handing the SDK dispatchers, the exception
 * handler named "sdk" and the Job named "public_job" to UnityAdsModule.getTokenCoroutineScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Creates a default token scope
 *
 */
internal class TokenCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry,
): Function0<CoroutineScope> {

    override fun invoke(): CoroutineScope {
        // Building the scope itself is left to the module. This provider only resolves the three
        // inputs, in the order that method takes them.
        return moduleInstance.getTokenCoroutineScope(
            thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            thisRegistry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
            thisRegistry.resolveService(ServiceKey("public_job", Job::class)) as Job,
        )
    }
}
