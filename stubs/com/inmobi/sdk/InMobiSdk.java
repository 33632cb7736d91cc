// Stand-in for the InMobi SDK (an ad network): the privacy call AdMobConsentApplier makes by
// reflection, keeping what it was given.
package com.inmobi.sdk;

import org.json.JSONObject;

public class InMobiSdk {
    public static JSONObject gdprConsent;

    public static void updateGDPRConsent(JSONObject consent) { gdprConsent = consent; }
}
