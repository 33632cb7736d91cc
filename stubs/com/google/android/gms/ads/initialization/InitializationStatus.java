// Stand-in for the Google Mobile Ads SDK (an ad service): only the members this SDK calls.
package com.google.android.gms.ads.initialization;

/**
 * Holds no adapter statuses, unlike the SDK's status, which maps each adapter to its state.
 */
public class InitializationStatus {
}
