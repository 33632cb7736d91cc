/*
 * Creates the Android handler for universal gateway responses from the SessionRepository and
 * DeviceInfoRepository entries registered under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

/**
 * Creates the HandleGatewayUniversalResponse
 *
 */
internal class HandleGatewayUniversalResponseProvider(
    private val thisRegistry: ServicesRegistry,
): Function0<HandleGatewayUniversalResponse> {

    override fun invoke(): HandleGatewayUniversalResponse {
        // A new handler is built on every invocation, and the two repositories are resolved at
        // that time, in constructor order.
        return HandleAndroidGatewayUniversalResponse(
            thisRegistry.resolveService(ServiceKey("",SessionRepository::class)) as SessionRepository,
            thisRegistry.resolveService(ServiceKey("",DeviceInfoRepository::class)) as DeviceInfoRepository
        )
    }
}
