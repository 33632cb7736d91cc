/*
 * Supplies a GameServerIdReader backed by the JSON storage registered as "PUBLIC".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage

/**
 * Default provider for GameServerIdReader
 * @param registry: A ServicesRegistry instance
 */
internal class GameServerIdReaderProvider(private val registry: ServicesRegistry) :
    () -> GameServerIdReader {
    /**
     * The registry lookup runs on every call, and each call creates a new reader.
     */
    override fun invoke(): GameServerIdReader = GameServerIdReader(
        jsonStorage = registry.resolveService<JsonStorage>(named = "PUBLIC"),
    )
}
