/*
 * Base for interstitials: it adds suspending show and destroy to the shared ad events and has no
 * callbacks of its own.
 */
package com.velsavio.madsandroidsdk.base

import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.parameters.AdShowParameters

abstract class AMediationAdInterstitial(
    placementName: String,
    adEventListener: IMediationAdEventListener
) : AMediationAd(placementName, adEventListener) {

    abstract suspend fun show(parameters: AdShowParameters)

    abstract suspend fun destroy(): Unit?
}
