/*
 * As an object, a single provider instance serves every call, and each call still yields its own
 * use case.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase

/**
 * A stateless object provider that always returns a new developer consent rules use case and needs
 * no registry.
 */
internal object DeveloperConsentFlattenerRulesUseCaseProvider : (() -> FlattenerRulesUseCase) {
    /**
     * It returns the same FlattenerRulesUseCase type as the legacy consent provider, so either
     * fits where that type is expected.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): FlattenerRulesUseCase = DeveloperConsentFlattenerRulesUseCase()
}
