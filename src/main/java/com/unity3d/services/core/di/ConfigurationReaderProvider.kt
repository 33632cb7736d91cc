/*
 * Hands out a new ConfigurationReader on each call and needs nothing from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.configuration.ConfigurationReader

internal object ConfigurationReaderProvider : () -> ConfigurationReader {
    override fun invoke(): ConfigurationReader {
        return ConfigurationReader()
    }
}
