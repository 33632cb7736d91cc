/*
 * Names the law that a consent value passed to each network applier falls under.
 */
package com.velsavio.madsandroidsdk.mediations.admob

/**
 * The names match the Chartboost privacy model classes AdMobConsentApplier loads by name.
 */
internal enum class PrivacyLaw {
    GDPR,
    CCPA
}
