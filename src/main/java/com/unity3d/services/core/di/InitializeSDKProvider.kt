/*
 * Builds the SDK initialization task by handing InitializeSDK the SDK dispatchers, a task that
 * reads the configuration file from local storage, and seven initialization state tasks: reset,
 * error, config, create, load cache, load web and complete. Every dependency is resolved from the
 * registry by its class and passed through named arguments without casts.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

internal class InitializeSDKProvider(val thisRegistry: ServicesRegistry) :
    (() -> InitializeSDK) {
    /**
     * Named arguments are evaluated as written, so the dispatchers are resolved first and
     * initializeStateComplete last. Any new InitializeSDK constructor parameter without a default
     * value needs its own resolveService call here, or this call stops compiling.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): InitializeSDK =
        InitializeSDK(
                dispatchers = (thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class))),
                configFileFromLocalStorage =
                    (thisRegistry.resolveService(
                        ServiceKey("", ConfigFileFromLocalStorage::class)
                    )),
                initializeStateReset =
                    (thisRegistry.resolveService(ServiceKey("", InitializeStateReset::class))),
                initializeStateError =
                    (thisRegistry.resolveService(ServiceKey("", InitializeStateError::class))),
                initializeStateConfig =
                    (thisRegistry.resolveService(ServiceKey("", InitializeStateConfig::class))),
                initializeStateCreate =
                    (thisRegistry.resolveService(ServiceKey("", InitializeStateCreate::class))),
                initializeStateLoadCache =
                    (thisRegistry.resolveService(ServiceKey("", InitializeStateLoadCache::class))),
                initializeStateLoadWeb =
                    (thisRegistry.resolveService(ServiceKey("", InitializeStateLoadWeb::class))),
                initializeStateComplete =
                    (thisRegistry.resolveService(ServiceKey("", InitializeStateComplete::class)))
            )
}
