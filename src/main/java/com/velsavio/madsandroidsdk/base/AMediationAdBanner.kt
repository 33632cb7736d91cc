/*
 * Base for banners. The public setters store a value first and then call the matching abstract
 * hook, so an implementation reads backgroundColor or refreshTime from inside that hook. Expand
 * and collapse are banner-only events, logged and forwarded to the banner listener like the shared
 * ones.
 */
package com.velsavio.madsandroidsdk.base

import android.view.View
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.utils.MediationUtils

abstract class AMediationAdBanner(
    placementName: String,
    private val adEventListener: IMediationAdBannerEventListener
) : AMediationAd(placementName, adEventListener) {

    /**
     * The size class that bannerDefaultSize picks.
     */
    enum class BannerDefaults {
        PHONE,
        TABLET
    }

    /**
     * ARGB colour, e.g. 0xFF000000 for opaque black; null leaves the mediation's own background.
     */
    var backgroundColor: Long? = null
        private set

    /**
     * Seconds between refreshes; null leaves the mediation's own refresh time.
     */
    var refreshTime: Long? = null
        private set

    /**
     * TABLET on a device whose smallest width is 600 dp or more, PHONE otherwise.
     */
    val bannerDefaultSize: BannerDefaults
        get() {
            // With no context set, the width reads 0 and PHONE is chosen. A width of 720 dp gives
            // TABLET, and 599 gives PHONE.
            val smallestWidthDp = MediationUtils.context?.resources?.configuration?.smallestScreenWidthDp ?: 0
            return if (smallestWidthDp >= 600) BannerDefaults.TABLET else BannerDefaults.PHONE
        }

    abstract fun destroyBannerAd()

    abstract fun getBannerView(): View?

    abstract fun setMediationBannerBackgroundColor()

    abstract fun setMediationBannerRefreshTime()

    abstract fun startAutoRefresh()

    abstract fun stopAutoRefresh()

    fun setBannerBackgroundColor(color: Long) {
        backgroundColor = color
        setMediationBannerBackgroundColor()
    }

    fun setBannerRefreshTime(seconds: Long) {
        refreshTime = seconds
        setMediationBannerRefreshTime()
    }

    /**
     * Banner-only; AdMobBannerListener calls it when the ad opens its overlay.
     */
    internal fun onAdExpanded(mediationAdInfo: MediationAdInfo) {
        logEvent("Expanded", mediationAdInfo)
        adEventListener.onAdExpanded(mediationAdInfo)
    }

    internal fun onAdCollapsed(mediationAdInfo: MediationAdInfo) {
        logEvent("Collapsed", mediationAdInfo)
        adEventListener.onAdCollapsed(mediationAdInfo)
    }
}
