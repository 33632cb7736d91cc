package com.velsavio.madsandroidsdk.mediations.admob

/**
 * The consent AdMob requests carry, set by AdMobMediationManager from the data-protection policy;
 * null until a policy of that kind is set, which leaves the request extra out.
 */
internal object AdMobConsent {
    /**
     * GDPR opt-in: sent as npa "0" when true, "1" when false.
     */
    var npaConsent: Boolean? = null

    /**
     * CCPA opt-out: sent as rdp 1 when true, 0 when false.
     */
    var rdpConsent: Boolean? = null
}
