// Stand-in for the AppLovin MAX SDK (an ad service): only the members this SDK calls.
// What the interstitial and rewarded stand-ins share: a load calls back loaded; a show calls
// displayed, the revenue, the reward (rewarded only), then hidden, on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public abstract class MaxFullscreenAd {
    /** What each impression of a stand-in ad pays, in USD. */
    public static final double REVENUE = 0.0015;

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;
    private boolean destroyed;

    protected MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }
    public boolean isReady() { return loadedAd != null; }

    public void loadAd() {
        MaxAd ad = new MaxAd("AppLovin", adUnitId, adUnitId, REVENUE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            loadedAd = ad;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void showAd(Activity activity) {
        MaxAd ad = loadedAd;
        if (ad == null) return;
        loadedAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            onDisplayed(ad);
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    protected void onDisplayed(MaxAd ad) {}

    protected MaxAdListener getListener() { return listener; }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
    }
}
