/*
 * Obtains the initialization coroutine scope from UnityAdsModule.initCoroutineScope, feeding it
 * the SDK dispatchers, the CoroutineExceptionHandler named sdk and the Job named public_job from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class InitCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<CoroutineScope> {
     /**
      * LoadCoroutineScopeProvider resolves the same three keys, so both scopes receive whatever
      * handler and job the registry returns for sdk and public_job.
      */
     override operator fun invoke(): CoroutineScope = moduleInstance.initCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,registry.resolveService(ServiceKey("public_job", Job::class)) as Job)
}
