// Stand-in for the Google Mobile Ads SDK (an ad service): the adapter class that keys AdMob's
// network extras in an AdRequest.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
