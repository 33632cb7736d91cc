// Stand-in for the AppLovin MAX SDK (an ad service): only the members this SDK calls.
package com.applovin.mediation;

/**
 * A constructible class here; the AppLovin SDK's MaxAd is an interface.
 */
public class MaxAd {
    private final String networkName;
    private final String networkPlacement;
    private final String adUnitId;
    private final double revenue;

    public MaxAd(String networkName, String networkPlacement, String adUnitId, double revenue) {
        this.networkName = networkName;
        this.networkPlacement = networkPlacement;
        this.adUnitId = adUnitId;
        this.revenue = revenue;
    }

    public String getNetworkName() { return networkName; }
    public String getNetworkPlacement() { return networkPlacement; }
    public String getAdUnitId() { return adUnitId; }
    public double getRevenue() { return revenue; }
}
