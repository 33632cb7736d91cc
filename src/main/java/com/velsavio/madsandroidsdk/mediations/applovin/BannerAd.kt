/*
 * Wraps one AppLovin MAX banner view for a placement. load creates and configures a MaxAdView,
 * starts its load and then swaps it in for any previous view. BannerAdListener and the revenue
 * listener forward MAX events into the base-class callbacks. adView is the only state: the
 * getters, the refresh controls and the background setter all act on it and do nothing while it is
 * null.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.app.Activity
import android.view.View

import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import com.velsavio.madsandroidsdk.base.AMediationAdBanner
import com.velsavio.madsandroidsdk.base.AMediationManager
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.utils.LogMessages
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

class BannerAd(placementName: String, adEventListener: IMediationAdBannerEventListener) :
    AMediationAdBanner(placementName, adEventListener) {

    private val adListener: BannerAdListener = BannerAdListener(this)
    /**
     * Reports each paid impression with the ad's network details and its revenue, always labelled
     * in USD.
     */
    private val revenueListener = MaxAdRevenueListener { ad ->
        run {
            onAdImpressionRegistered(
                MediationAdInfo(
                    ad.networkName,
                    ad.networkPlacement,
                    ad.adUnitId
                ),
                "USD",
                ad.revenue
            )
        }
    }
    private var adView: MaxAdView? = null

    /*
    * AMediationAdBanner methods
    * */
    @Synchronized
    override fun destroyBannerAd() {
        // Synchronized on this banner so two calls cannot both act on the same view. With no view
        // it only leaves the field null.
        adView?.destroy()
        adView = null
    }

    override fun getBannerView(): View? {
        return this.adView
    }

    override fun getMediationManager(): AMediationManager {
        return AppLovinMediationManager
    }

    override val isAdReady: Boolean get() {
        // True as soon as load has stored a view, before MAX reports that the ad has loaded.
        return adView != null
    }

    override suspend fun load(parameters: AdLoadParameters) {

        // Check placement
        if (placementName.isEmpty()) {
            onAdLoadFailed(MediationAdInfo(), " Invalid placement")
            return
        }

        // Context
        val context = (parameters.context as? Activity) ?: run {
            onAdLoadFailed(MediationAdInfo(), " Context not available")
            return
        }

        try {
            val adView = MaxAdView(
                placementName, context
            )

            // Setting banner refresh time
            refreshTime?.let {
                // Converted with toInt and sent as a string extra parameter on the new view before
                // loading.
                adView.setExtraParameter("ad_refresh_seconds", it.toInt().toString())
            }

            // Setting banner background color
            backgroundColor?.let {
                adView.setBackgroundColor(it.toInt())
            }

            // Set placement
            adView.placement = placementName

            // Set the ad listener
            adView.setListener(adListener)

            // Set revenue listener
            adView.setRevenueListener(revenueListener)

            // Load banner
            adView.loadAd()

            // Assigned only after every setup step has succeeded, destroying the view it replaces;
            // on an exception the previous view, if any, is kept.
            destroyBannerAd()
            this.adView = adView

        } catch (ex: Exception) {
            // Any exception from creating or configuring the view becomes a load failure that
            // carries its message.
            onAdLoadFailed(
                MediationAdInfo(),
                " Unable to load the Ad from the Mediation. - Error: ${ex.message}"
            )
        }
    }


    override fun setMediationBannerBackgroundColor() {
        backgroundColor?.let {
            adView?.setBackgroundColor(it.toInt())
        }
    }

    override fun setMediationBannerRefreshTime() {
        refreshTime?.let {
            val refreshTime = it.toInt()
            // The range is inclusive: 30 is applied to the current view, while 5 or 150 only logs
            // a debug message and leaves the view as it was.
            if (refreshTime >= 10 && refreshTime <= 120) {
                adView?.setExtraParameter("ad_refresh_seconds", refreshTime.toString())
            } else {
                MediationUtils.logFromMessages(
                    LogLevel.DEBUG,
                    LogMessages.INVALIDREFRESHTIME,
                    getCompletePlacementForLog(currentLoadedAdInfo)
                )
            }
        }
    }

    override fun startAutoRefresh() {
        adView?.startAutoRefresh()
    }

    override fun stopAutoRefresh() {
        adView?.let {
            // Set before stopAutoRefresh so the extra parameter is already in place when the stop
            // call runs.
            it.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            it.stopAutoRefresh()
        }
    }
}
