// Stand-in for the AppLovin MAX SDK (an ad service): only the members this SDK calls.
// The reward is the one an ad unit would set up in the dashboard: 10 "coins".
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxFullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * New object per call; the real one shares an instance per ad unit.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    @Override
    protected void onDisplayed(MaxAd ad) {
        if (getListener() instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) getListener()).onUserRewarded(ad, new MaxReward("coins", 10));
        }
    }
}
