// Stand-in for the Chartboost SDK (an ad network): its CCPA consent model.
package com.chartboost.sdk.privacy.model;

public class CCPA {
    public enum CCPA_CONSENT { OPT_OUT_SALE, OPT_IN_SALE }

    private final CCPA_CONSENT consent;

    public CCPA(CCPA_CONSENT consent) {
        this.consent = consent;
    }

    public CCPA_CONSENT getConsent() { return consent; }
}
