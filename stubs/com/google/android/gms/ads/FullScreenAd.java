// Stand-in for the Google Mobile Ads SDK (an ad service): only the members this SDK calls.
// What the interstitial and rewarded stand-ins share: a load with an ad unit id calls back loaded,
// an empty one a load error; a show calls shown, impression, the paid event, the reward, dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.function.Function;

public abstract class FullScreenAd {
    /** What each impression of a stand-in ad pays: 1500 micros of USD. */
    public static final long VALUE_MICROS = 1500;

    private final ResponseInfo responseInfo;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(String adUnitId) {
        responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter",
                new AdapterResponseInfo("AdMob Network", adUnitId));
    }

    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    protected static <AdT> void load(String adUnitId, AdLoadCallback<AdT> callback, Function<String, AdT> create) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty.",
                        "com.google.android.gms.ads", null, null));
            } else {
                callback.onAdLoaded(create.apply(adUnitId));
            }
        });
    }

    protected void present(Activity activity, Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue("USD", VALUE_MICROS));
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
