// Stand-in for the Mintegral SDK (an ad network): the privacy calls AdMobConsentApplier makes by
// reflection, keeping what they were given.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDKFactory {
    private static final MBridgeSDK sdk = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() { return sdk; }

    public static class MBridgeSDK {
        public Integer consentStatus;
        public Boolean doNotTrackStatus;

        public void setConsentStatus(Context context, int status) { consentStatus = status; }
        public void setDoNotTrackStatus(boolean status) { doNotTrackStatus = status; }
    }
}
