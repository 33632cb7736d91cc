// Stand-in for the AppLovin MAX SDK (an ad service): only the members this SDK calls.
// initialize and the ads call back on the main thread, as the SDK does.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private AppLovinSdkInitializationConfiguration initializationConfiguration;
    private boolean initialized;
    private boolean mediationDebuggerShown;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinSdkSettings getSettings() { return settings; }
    public boolean isInitialized() { return initialized; }
    public AppLovinSdkInitializationConfiguration getInitializationConfiguration() { return initializationConfiguration; }
    public boolean isMediationDebuggerShown() { return mediationDebuggerShown; }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        initializationConfiguration = configuration;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    /**
     * Only sets a flag; the real SDK opens its mediation debugger screen.
     */
    public void showMediationDebugger() {
        mediationDebuggerShown = true;
    }
}
