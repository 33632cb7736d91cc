// Stand-in for the consent platform (User Messaging Platform, an ad service): only the members the
// consent SDK calls. Callbacks come on the main thread.
// Showing the form stores the consent as obtained once it is dismissed, unless a run asked for a
// form error, which is then handed to the listener instead.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    /** The error the next shown form ends with; null, the default, shows the form normally. */
    public static FormError nextFormError;
    /** How many forms have been shown, so a run can tell whether one was. */
    public static int shownCount;

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    ConsentForm() {}

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FormError error = nextFormError;
            nextFormError = null;
            if (error == null) {
                shownCount++;
                // Consent is stored as obtained with no user choice, whereas the real form records
                // what the user picked.
                UserMessagingPlatform.getConsentInformation(activity).store(ConsentInformation.ConsentStatus.OBTAINED);
            }
            listener.onConsentFormDismissed(error);
        });
    }
}
