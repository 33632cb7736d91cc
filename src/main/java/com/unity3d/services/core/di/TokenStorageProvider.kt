/*
 * A stateless singleton factory: invoke takes no registry and constructs an InMemoryTokenStorage,
 * returning it typed only as TokenStorage.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage

/**
 * Always returns a fresh in-memory token storage. Tokens held in it are not persisted by this
 * provider.
 */
internal object TokenStorageProvider : (() -> TokenStorage) {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): TokenStorage = InMemoryTokenStorage()
}
