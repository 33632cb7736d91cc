/*
 * Obtains the load coroutine scope from UnityAdsModule.loadCoroutineScope, using the registry's
 * SDK dispatchers, the CoroutineExceptionHandler named sdk and the Job named public_job.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LoadCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<CoroutineScope> {
     /**
      * Its inputs match InitCoroutineScopeProvider's exactly, and only the module method that
      * builds the scope differs.
      */
     override operator fun invoke(): CoroutineScope = moduleInstance.loadCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,registry.resolveService(ServiceKey("public_job", Job::class)) as Job)
}
