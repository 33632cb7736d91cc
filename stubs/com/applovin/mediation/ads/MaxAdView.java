// Stand-in for the AppLovin MAX SDK (an ad service): only the members this SDK calls.
// A load calls back loaded, then the revenue of its impression, on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends View {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private String placement;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setExtraParameter(String key, String value) { extraParameters.put(key, value); }
    public Map<String, String> getExtraParameters() { return extraParameters; }
    public String getPlacement() { return placement; }
    public void setPlacement(String placement) { this.placement = placement; }
    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }
    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }
    public void startAutoRefresh() { autoRefresh = true; }
    public void stopAutoRefresh() { autoRefresh = false; }
    public boolean isAutoRefreshEnabled() { return autoRefresh; }
    public boolean isDestroyed() { return destroyed; }

    /**
     * Never reports onAdLoadFailed, unlike the real MaxAdView, whose loads can fail.
     */
    public void loadAd() {
        MaxAd ad = new MaxAd("AppLovin", placement != null ? placement : adUnitId, adUnitId, MaxFullscreenAd.REVENUE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (listener != null) listener.onAdLoaded(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
