// Stand-in for the AppLovin MAX SDK (an ad service): only the members this SDK calls.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean doNotSell;

    public static void setHasUserConsent(boolean consent, Context context) { hasUserConsent = consent; }
    public static boolean hasUserConsent(Context context) { return hasUserConsent; }
    public static void setDoNotSell(boolean doNotSell, Context context) { AppLovinPrivacySettings.doNotSell = doNotSell; }
    public static boolean isDoNotSell(Context context) { return doNotSell; }
}
