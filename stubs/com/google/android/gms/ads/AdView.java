// Stand-in for the Google Mobile Ads SDK (an ad service): only the members this SDK calls.
// Loading calls back loaded (or a load error for an empty ad unit id), the impression and the paid
// event on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    /** The request of the last load, kept so a run can read it back. */
    public AdRequest lastAdRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * Never checks the ad size, while the real AdView throws IllegalStateException when loadAd
     * runs with no size set.
     */
    public void loadAd(AdRequest request) {
        lastAdRequest = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(1,
                        "Invalid request: the ad unit id is empty.", "com.google.android.gms.ads", null, null));
                return;
            }
            responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter",
                    new AdapterResponseInfo("AdMob Network", adUnitId));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue("USD", FullScreenAd.VALUE_MICROS));
        });
    }

    public void destroy() {
        adListener = null;
        responseInfo = null;
    }
}
