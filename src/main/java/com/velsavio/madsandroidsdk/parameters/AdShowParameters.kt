package com.velsavio.madsandroidsdk.parameters

import android.content.Context

/**
 * customParameters go to the mediation with the show; AdMob sends the first value as the rewarded
 * ad's server-side custom data.
 */
class AdShowParameters(
    val context: Context?,
    val customParameters: Map<String, String>? = null
)
