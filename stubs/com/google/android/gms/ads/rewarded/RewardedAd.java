// Stand-in for the Google Mobile Ads SDK (an ad service): only the members this SDK calls.
// The reward is the one an ad unit would set up in the console: 1 "Reward".
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private ServerSideVerificationOptions serverSideVerificationOptions;

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Context and request are ignored; the SDK uses both to fetch the ad.
        load(adUnitId, callback, RewardedAd::new);
    }

    public ServerSideVerificationOptions getServerSideVerificationOptions() { return serverSideVerificationOptions; }
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { serverSideVerificationOptions = options; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, () -> listener.onUserEarnedReward(new RewardItem("Reward", 1)));
    }
}
