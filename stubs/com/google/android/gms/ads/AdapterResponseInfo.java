// Stand-in for the Google Mobile Ads SDK (an ad service): only the members this SDK calls.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    private final String adSourceId;
    private final String adSourceInstanceId;

    public AdapterResponseInfo(String adSourceId, String adSourceInstanceId) {
        this.adSourceId = adSourceId;
        this.adSourceInstanceId = adSourceInstanceId;
    }

    public String getAdSourceId() { return adSourceId; }
    public String getAdSourceInstanceId() { return adSourceInstanceId; }
}
