/*
 * Lists the networks whose consent AdMobMediationManager pushes directly, each paired with the
 * class whose presence shows that its SDK is linked and with a checker for its stored consent.
 * sdkClass probes that class by reflection. ConsentChecker reads the IAB TCF strings a consent
 * platform writes to the default SharedPreferences, using one lookup per network: a TCF vendor id
 * or a Google Additional Consent provider id.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import android.content.Context
import android.preference.PreferenceManager

/**
 * The networks AdMob mediates whose SDK takes privacy signals directly. Each is found by the name
 * of its SDK class, present only when the app ships that network's adapter.
 */
internal enum class MediationAdapter(
    private val sdkClassName: String,
    val consentChecker: ConsentChecker
) {
    ChartboostAdapter("com.chartboost.sdk.Chartboost", ConsentChecker(additionalConsentId = 2898)),
    FacebookAdapter("com.facebook.ads.AdSettings", ConsentChecker(additionalConsentId = 89)),
    FyberAdapter("com.fyber.inneractive.sdk.external.InneractiveAdManager", ConsentChecker(tcfVendorId = 1176)),
    InMobiAdapter("com.inmobi.sdk.InMobiSdk", ConsentChecker(tcfVendorId = 333)),
    MintegralAdapter("com.mbridge.msdk.out.MBridgeSDKFactory", ConsentChecker(tcfVendorId = 867)),
    UnityAdsAdapter("com.unity3d.ads.metadata.MetaData", ConsentChecker(additionalConsentId = 3234)),
    VungleAdapter("com.vungle.ads.VunglePrivacySettings", ConsentChecker(tcfVendorId = 667));

    /**
     * The network SDK's class, or null when the app does not ship it.
     */
    fun sdkClass(): Class<*>? = try {
        // Asks the thread's context class loader first and falls back to this enum's own loader
        // when none is set; true runs the class's static initializers on load.
        Class.forName(sdkClassName, true, Thread.currentThread().contextClassLoader ?: javaClass.classLoader)
    } catch (e: ClassNotFoundException) {
        // Only a missing class yields null; any other loading or initialization failure reaches
        // the caller.
        null
    }

    /**
     * Reads a network's consent as a consent platform stores it under the IAB TCF keys of the
     * default SharedPreferences: by the network's vendor id in the TCF vendor consents, or, for a
     * network outside the TCF, by its Google Additional Consent provider id.
     */
    class ConsentChecker(private val tcfVendorId: Int? = null, private val additionalConsentId: Int? = null) {

        fun getConsentStatus(context: Context): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // A checker with a vendor id never reads the Additional Consent string. Example:
            // vendor 333 reads index 332, and '1' there gives true; a missing or shorter string
            // gives false.
            tcfVendorId?.let {
                // One character per vendor id, "1" for consent, starting at vendor 1.
                return preferences.getString("IABTCF_VendorConsents", null)?.getOrNull(it - 1) == '1'
            }
            // "2~1.35.89~dv." lists the consented providers between the first two tildes.
            val providers = preferences.getString("IABTCF_AddtlConsent", null)?.split("~")?.getOrNull(1) ?: return false
            // Whole ids are compared, so 89 does not match 2898. Example: '2~89.2898.3234~dv.'
            // with id 3234 yields the section 89.2898.3234, which splits into a list containing
            // 3234, so the result is true; no stored string or no second section gives false.
            return providers.split(".").contains(additionalConsentId.toString())
        }
    }
}
