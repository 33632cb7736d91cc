// Stand-in for the DT Exchange (Fyber) SDK (an ad network): the privacy calls AdMobConsentApplier
// makes by reflection, keeping what they were given.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static Boolean gdprConsent;
    public static String usPrivacyString;

    public static void setGdprConsent(boolean consent) { gdprConsent = consent; }
    public static void setUSPrivacyString(String value) { usPrivacyString = value; }
}
