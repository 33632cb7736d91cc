// Stand-in for the Vungle (Liftoff) SDK (an ad network): the privacy calls AdMobConsentApplier
// makes by reflection, keeping what they were given.
package com.vungle.ads;

public class VunglePrivacySettings {
    public static Boolean gdprStatus;
    public static String gdprMessageVersion;
    public static Boolean ccpaStatus;

    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprStatus = optIn;
        gdprMessageVersion = consentMessageVersion;
    }

    public static void setCCPAStatus(boolean optIn) { ccpaStatus = optIn; }
}
