/*
 * Shows AdMob banner ads through the SDK's mediation banner base class. load switches to the main
 * thread, destroys any earlier view, and builds a new AdView with size, colour, ad unit id,
 * listeners and consent extras before requesting an ad. Load results go to adListener and paid
 * events go to reportImpression. The adView field is the shared state: every getter, colour update
 * and impression report reads it.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import android.os.Bundle
import android.view.View
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.velsavio.madsandroidsdk.base.AMediationAdBanner
import com.velsavio.madsandroidsdk.base.AMediationManager
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdMobBanner(
    placementName: String,
    adEventListener: IMediationAdBannerEventListener
) : AMediationAdBanner(
    placementName = placementName,
    adEventListener = adEventListener
) {

    /**
     * Set by load and cleared by destroyBannerAd; null means there is no banner.
     */
    var adView: AdView? = null

    override fun getMediationManager(): AMediationManager = AdMobMediationManager

    val adListener = AdMobBannerListener(this)

    /**
     * Turns each paid event from the current view into an impression report for this banner.
     */
    val paidEventListener = OnPaidEventListener {
        reportImpression(this, it)
    }

    /**
     * When there is no view nothing happens, so a second call does nothing.
     */
    override fun destroyBannerAd() {
        adView?.let { view ->
            view.onPaidEventListener = null
            view.destroy()
            adView = null
        }
    }

    override fun getBannerView(): View? {
        return adView
    }

    /**
     * True as soon as load has created a view, before the AdMob request finishes.
     */
    override val isAdReady get() = adView != null

    override suspend fun load(parameters: AdLoadParameters) {
        withContext(Dispatchers.Main) {
            // Any earlier view is destroyed, which also drops the reference to it.
            destroyBannerAd()
            val context = parameters.context

            // Without a context no view is built, and adView stays null after the destroy above.
            if (context != null) {
                adView = AdView(context).also { view ->
                    backgroundColor?.let {
                        view.setBackgroundColor(it.toInt())
                    }

                    // Phones get the standard banner size and tablets get the leaderboard size.
                    when (bannerDefaultSize) {
                        BannerDefaults.PHONE -> view.setAdSize(AdSize.BANNER)
                        BannerDefaults.TABLET -> view.setAdSize(AdSize.LEADERBOARD)
                    }

                    // The placement name is used as the AdMob ad unit id.
                    view.adUnitId = placementName

                    view.adListener = adListener
                    view.onPaidEventListener = paidEventListener

                    // Consent extras passed to the AdMob adapter
                    val extras = Bundle().also {
                        // If the consent value is null, the key is left out; true maps to "0" and
                        // false maps to "1".
                        AdMobConsent.npaConsent?.let { v ->
                            it.putString("npa", if (v) "0" else "1")
                        }
                        // true gives 1, false gives 0, and null leaves the key out.
                        AdMobConsent.rdpConsent?.let { v ->
                            it.putInt("rdp", if (v) 1 else 0)
                        }
                    }

                    val adRequest = AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        .build()

                    view.loadAd(adRequest)
                }
            } else {
                onAdLoadFailed(
                    mediationAdInfo = MediationAdInfo(),
                    error = " Context not available"
                )
            }
        }
    }



    /**
     * If there is no colour or no view, nothing changes; views built later get the colour in load.
     */
    override fun setMediationBannerBackgroundColor() {
        backgroundColor?.let { color ->
            adView?.setBackgroundColor(color.toInt())
        }
    }

    override fun setMediationBannerRefreshTime() {

    }

    override fun startAutoRefresh() {

    }

    override fun stopAutoRefresh() {

    }



    companion object {
        /**
         * Reads the loaded adapter's names from the view's response info, or uses an empty
         * MediationAdInfo. Dividing by 1e6 turns micros into units, so 1_500_000 becomes 1.5.
         */
        private fun reportImpression(banner: AdMobBanner, adValue: AdValue) {
            val mediationInfo = banner.adView?.responseInfo?.let {
                MediationAdInfo(
                    name = it.mediationAdapterClassName,
                    id = it.loadedAdapterResponseInfo?.adSourceId,
                    sourceId = it.loadedAdapterResponseInfo?.adSourceInstanceId
                )
            } ?: MediationAdInfo()

            // Ad value is reported in micros of the currency unit
            banner.onAdImpressionRegistered(
                info = mediationInfo,
                currency = adValue.currencyCode,
                cpm = adValue.valueMicros / 1e6
            )
        }
    }
}
