/*
 * Produces the transactional coroutine scope through UnityAdsModule.transactionCoroutineScope,
 * with the same three inputs as the token scope: dispatchers, the "sdk" exception handler and the
 * "public_job" Job.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Creates a default transactional scope
 *
 */
internal class TransactionCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val thisRegistry: ServicesRegistry,
): Function0<CoroutineScope> {

    override fun invoke(): CoroutineScope {
        // Apart from the module method it calls, this matches the token scope provider, so any
        // change to the inputs is likely needed in both places.
        return moduleInstance.transactionCoroutineScope(
            thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
            thisRegistry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
            thisRegistry.resolveService(ServiceKey("public_job", Job::class)) as Job,
        )
    }
}
