/*
 * Builds the legacy user consent data source from a flattener rule set and a JSON store, each
 * resolved from the registry by name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

/**
 * Default provider for LegacyUserConsentDataSource
 * @param registry: A ServicesRegistry instance.
 */
internal class LegacyUserConsentDataSourceProvider(private val registry: ServicesRegistry) :
    () -> LegacyUserConsentDataSource {
    /**
     * Pairs the "legacy_privacy_rules" rules with "PRIVATE" storage, whereas the developer consent
     * provider uses its own rules with "PUBLIC" storage.
     */
    override fun invoke(): LegacyUserConsentDataSource = AndroidLegacyUserConsentDataSource(
        flattenerRulesUseCase = registry.resolveService<FlattenerRulesUseCase>(named = "legacy_privacy_rules"),
        jsonStorage = registry.resolveService<JsonStorage>(named = "PRIVATE"),
    )
}
