/*
 * Carries the context a load needs; AppLovin loads fail unless it is an Activity.
 */
package com.velsavio.madsandroidsdk.parameters

import android.content.Context

class AdLoadParameters(
    val context: Context?
)
