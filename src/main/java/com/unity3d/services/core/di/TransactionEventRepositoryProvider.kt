/*
 * A stateless singleton factory: each invoke constructs a new AndroidTransactionEventRepository
 * and returns it typed as TransactionEventRepository, so dependents see only the interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

/**
 * Factory for the transaction event repository; it takes nothing from the registry, so it can be
 * built before any other service is registered.
 */
internal object TransactionEventRepositoryProvider : Function0<TransactionEventRepository> {
     override operator fun invoke(): TransactionEventRepository = AndroidTransactionEventRepository()
}
