package com.velsavio.madsandroidsdk.mediations.admob

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

/**
 * Handles the initialization of the AdMob SDK.
 *
 * This class encapsulates the process of initializing the Google Mobile Ads SDK
 * and provides a callback to notify when the initialization is complete.
 *
 * @param context The context used for initialization.
 */
internal class AdMobInitializer(private val context: Context) {

    companion object {
        /**
         * Callback executed when the AdMob SDK has been initialized.
         *
         * @param initializationStatus The status of the initialization.
         */
        private fun onMobileAdsInitialized(initializationStatus: InitializationStatus) {
            // The flag is set before the success notification so anything reacting to that
            // notification already sees the SDK as initialized.
            AdMobMediationManager.initialized = true

            AdMobMediationManager.mediationInitializationSuccess()
        }
    }

    /**
     * Initializes the AdMob SDK.
     *
     * This method calls MobileAds.initialize with the provided context and
     * [onMobileAdsInitialized] as the completion listener.
     */
    fun initialize() {
        // The listener is a companion function, so completion updates shared manager state rather
        // than anything held by this instance.
        MobileAds.initialize(
            context,
            ::onMobileAdsInitialized
        )
    }
}
