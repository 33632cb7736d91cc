/*
 * As an object, a single shared provider serves every call, and each call returns its own legacy
 * consent use case.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase

/**
 * A stateless object provider that always returns a new legacy user consent rules use case and
 * needs no registry.
 */
internal object LegacyUserConsentFlattenerRulesUseCaseProvider : (() -> FlattenerRulesUseCase) {
    /**
     * It returns the same interface type as the developer consent provider, so either fits where
     * that type is expected.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override operator fun invoke(): FlattenerRulesUseCase = LegacyUserConsentFlattenerRulesUseCase()
}
