/*
 * Every call builds a new ConfigFileFromLocalStorage, and this class keeps no instance of its own.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

/**
 * Builds the local config file loader. Its only dependency is the registered ISDKDispatchers,
 * resolved on every invoke.
 */
internal class ConfigFileFromLocalStorageProvider(val thisRegistry: ServicesRegistry) :
    (() -> ConfigFileFromLocalStorage) {
    /**
     * The lookup uses both qualifier and class, so ISDKDispatchers must be registered under this
     * same qualifier.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): ConfigFileFromLocalStorage =
        ConfigFileFromLocalStorage(
                dispatchers =
                    (thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class)))
            )
}
