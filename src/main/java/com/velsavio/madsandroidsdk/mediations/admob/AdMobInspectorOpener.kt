package com.velsavio.madsandroidsdk.mediations.admob

import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.MobileAds
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

/**
 * Responsible for opening the AdMob-AdInspector.
 */
internal class AdMobInspectorOpener {

    /**
     * Opens the AdMob-AdInspector.
     */
    fun open() {
        // With no context available the inspector is silently not opened; nothing is logged or
        // reported.
        MediationUtils.context?.let { nnContext ->
            MobileAds.openAdInspector(nnContext, ::logInspectorError)
        }
    }

    companion object {
        /**
         * Logs the inspector error.
         *
         * @param error The ad inspector error.
         */
        private fun logInspectorError(error: AdInspectorError?) {
            // A null error means the inspector closed without a problem, so only non-null errors
            // are logged.
            error?.let { nnError ->
                MediationUtils.log(LogLevel.DEBUG, "AdMob - Ad Inspector - Error: $nnError")
            }
        }
    }

}
