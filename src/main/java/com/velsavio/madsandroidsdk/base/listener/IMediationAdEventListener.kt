/*
 * Receives what AMediationAd forwards after logging, on the same thread. Failure callbacks may
 * carry an empty MediationAdInfo, and revenue is the cpm the ad reported.
 */
package com.velsavio.madsandroidsdk.base.listener

import com.velsavio.madsandroidsdk.base.MediationAdInfo

/**
 * Events of one ad; revenue is in units of currency for the impression.
 */
interface IMediationAdEventListener {
    fun onAdLoaded(adInfo: MediationAdInfo)
    fun onAdLoadFailed(adInfo: MediationAdInfo, error: String)
    fun onAdShown(adInfo: MediationAdInfo)
    fun onAdShowFailed(adInfo: MediationAdInfo, error: String)
    fun onAdClicked(adInfo: MediationAdInfo)
    fun onAdDismissed(adInfo: MediationAdInfo)
    fun onAdImpressionRegistered(adInfo: MediationAdInfo, currency: String, revenue: Double)
}
