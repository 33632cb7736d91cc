/*
 * Builds the developer consent data source from two registry lookups, each selected by name: a
 * flattener rule set and a JSON store.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

/**
 * Default provider for DeveloperConsentDataSource
 * @param registry: A ServicesRegistry instance.
 */
internal class DeveloperConsentDataSourceProvider(private val registry: ServicesRegistry) :
    () -> DeveloperConsentDataSource {
    /**
     * Uses the "PUBLIC" JSON storage, while the legacy user consent provider reads "PRIVATE". Each
     * call builds a new instance.
     */
    override fun invoke(): DeveloperConsentDataSource = AndroidDeveloperConsentDataSource(
        flattenerRulesUseCase = registry.resolveService<FlattenerRulesUseCase>(named = "dev_consent_privacy_rules"),
        jsonStorage = registry.resolveService<JsonStorage>(named = "PUBLIC"),
    )
}
