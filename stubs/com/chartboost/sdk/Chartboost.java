// Stand-in for the Chartboost SDK (an ad network): the privacy call AdMobConsentApplier makes by
// reflection, keeping what it was given.
package com.chartboost.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class Chartboost {
    public static final List<Object> dataUseConsents = new ArrayList<>();

    public static void addDataUseConsent(Context context, Object dataUseConsent) {
        dataUseConsents.add(dataUseConsent);
    }
}
