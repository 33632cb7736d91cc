package com.unity3d.services.core.di

import gatewayprotocol.v1.NativeConfigurationOuterClass

/**
 * Provides a default NativeConfiguration instance on demand.
 *
 * @property [module] The [UnityAdsModule] used to get the default native configuration
 */
internal class NativeConfigurationProvider(
    private val module: UnityAdsModule,
) : () -> NativeConfigurationOuterClass.NativeConfiguration {
    /**
     * Gets the default NativeConfiguration from the UnityAdsModule.
     *
     * @return The default NativeConfiguration instance
     */
    override fun invoke(): NativeConfigurationOuterClass.NativeConfiguration =
        module.defaultNativeConfiguration()
}
