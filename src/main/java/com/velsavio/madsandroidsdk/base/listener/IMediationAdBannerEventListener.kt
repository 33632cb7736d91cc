/*
 * Banner events: the shared ones plus expand and collapse, raised when an AdMob banner opens and
 * closes its overlay.
 */
package com.velsavio.madsandroidsdk.base.listener

import com.velsavio.madsandroidsdk.base.MediationAdInfo

interface IMediationAdBannerEventListener : IMediationAdEventListener {
    fun onAdExpanded(adInfo: MediationAdInfo)
    fun onAdCollapsed(adInfo: MediationAdInfo)
}
