/*
 * Each call resolves the Context again and wraps it in a new BackgroundWorker.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker

/**
 * Builds a BackgroundWorker from the registered Context. It fails if no Context is bound under
 * this key.
 */
internal class BackgroundWorkerProvider(val thisRegistry: ServicesRegistry) :
    (() -> BackgroundWorker) {
    /**
     * The key's class and qualifier must both equal the Context registration's key.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): BackgroundWorker =
        BackgroundWorker(context = (thisRegistry.resolveService(ServiceKey("", Context::class))))
}
