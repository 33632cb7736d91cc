/*
 * A stateless factory object whose invoke constructs and returns a new OperativeEventRepository,
 * so two calls never return one instance.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository

/**
 * Builds the operative event repository directly, with no registry lookups.
 */
internal object OperativeEventRepositoryProvider : Function0<OperativeEventRepository> {
     override operator fun invoke(): OperativeEventRepository = OperativeEventRepository()
}
