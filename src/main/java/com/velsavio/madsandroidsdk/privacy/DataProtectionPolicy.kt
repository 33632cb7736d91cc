/*
 * Sealed, so a when over a policy covers GDPR and CCPA without else.
 */
package com.velsavio.madsandroidsdk.privacy

sealed class DataProtectionPolicy

class DataProtectionPolicyGDPR(val optIn: Boolean) : DataProtectionPolicy()

class DataProtectionPolicyCCPA(val optOut: Boolean) : DataProtectionPolicy()
