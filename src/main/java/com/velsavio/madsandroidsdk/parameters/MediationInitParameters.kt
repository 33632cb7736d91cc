package com.velsavio.madsandroidsdk.parameters

import android.content.Context

/**
 * appKey is the mediation's SDK key; AdMob reads its app id from the manifest and needs none.
 */
class MediationInitParameters(
    val context: Context,
    val appKey: String? = null
)
