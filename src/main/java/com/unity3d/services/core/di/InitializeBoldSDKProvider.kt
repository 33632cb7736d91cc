/*
 * Wires up the InitializeBoldSDK use case by resolving fifteen dependencies from the registry and
 * passing them to InitializeAndroidBoldSDK. Most are looked up under the empty name. The
 * dispatcher is taken from "default_dispatcher" and the request policy from "init_req", so those
 * two named entries decide which dispatcher and which policy the initializer uses.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Creates the InitializeBoldSDK use case
 *
 */
internal class InitializeBoldSDKProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<InitializeBoldSDK> {

    /**
     * Every dependency is resolved on each call, and some of them may be built by other providers
     * in this package, such as the handler for gateway initialization responses. Any entry that is
     * missing or has the wrong type surfaces here when the use case is created, not later when it
     * runs.
     */
    override fun invoke(): InitializeBoldSDK {
        // The argument order follows the InitializeAndroidBoldSDK constructor. Several arguments
        // have distinct types, so swapping two of them would not compile, but both
        // GetRequestPolicy entries share one type and differ only by key name.
        return InitializeAndroidBoldSDK(
            thisRegistry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            thisRegistry.resolveService(ServiceKey("", InitializeOMSDK::class)) as InitializeOMSDK,
            thisRegistry.resolveService(ServiceKey("", GetInitializationRequest::class)) as GetInitializationRequest,
            thisRegistry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)) as GetRequestPolicy,
            thisRegistry.resolveService(ServiceKey("", ClearCache::class)) as ClearCache,
            thisRegistry.resolveService(ServiceKey("", HandleGatewayInitializationResponse::class)) as HandleGatewayInitializationResponse,
            thisRegistry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
            thisRegistry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            thisRegistry.resolveService(ServiceKey("", EventObservers::class)) as EventObservers,
            thisRegistry.resolveService(ServiceKey("", TriggerInitializeListener::class)) as TriggerInitializeListener,
            thisRegistry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            thisRegistry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
            thisRegistry.resolveService(ServiceKey("", StorageManager::class)) as StorageManager,
            thisRegistry.resolveService(ServiceKey("", ConfigurationReader::class)) as ConfigurationReader,
            thisRegistry.resolveService(ServiceKey("", SDKPropertiesManager::class)) as SDKPropertiesManager
        )
    }
}
