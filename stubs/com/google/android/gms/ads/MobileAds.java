// Stand-in for the Google Mobile Ads SDK (an ad service): only the members this SDK calls.
// Initialising and the ad inspector call back on the main thread, as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** The context the ad inspector was last opened with, kept so a run can read it back. */
    public static Context adInspectorContext;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nothing starts here; the listener just gets an empty status, whereas the SDK first
        // initialises itself and its adapters.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Opens the inspector; it is closed at once, without an error. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        adInspectorContext = context;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdInspectorClosed(null));
    }
}
