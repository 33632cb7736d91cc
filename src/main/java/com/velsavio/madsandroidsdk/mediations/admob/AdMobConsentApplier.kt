/*
 * Pushes GDPR and CCPA choices into seven ad network SDKs by reflection, one apply function per
 * network. Each apply function returns at once when adapter.sdkClass() is null. Otherwise it
 * computes the value, in most cases hands it to that SDK's setter or consent object, and logs it
 * with logDataProtection. For GDPR the value is true only when the caller's consent and the
 * adapter's consentChecker both agree; for CCPA the flag means opt-out, and some networks receive
 * it negated. Chartboost needs resolveConsentEnum and then createConsentModel before
 * addDataUseConsent. Missing classes or methods past the sdkClass check are not caught, so
 * reflection exceptions reach the caller.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import android.content.Context
import com.inmobi.compliance.InMobiPrivacyCompliance
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel
import org.json.JSONObject

/**
 * Applies privacy/consent signals (GDPR + CCPA) to each mediation adapter.
 *
 * Any external SDK class is looked up through [MediationAdapter.sdkClass] and
 * may be absent at runtime — in that case the corresponding method is a no-op.
 */
internal object AdMobConsentApplier {

    // ---------------------------------------------------------------- Chartboost

    /**
     * Looks up the Chartboost consent enum constant for [privacyLaw] by name:
     * BEHAVIORAL/NON_BEHAVIORAL for GDPR, OPT_OUT_SALE/OPT_IN_SALE for CCPA.
     */
    fun resolveConsentEnum(privacyLaw: PrivacyLaw, consent: Boolean): Enum<*> {
        // Builds the nested enum name from the law's string form, so GDPR gives
        // com.chartboost.sdk.privacy.model.GDPR$GDPR_CONSENT. No sdkClass check happens here, so
        // an absent class throws ClassNotFoundException.
        val enumClass = Class.forName(
            "com.chartboost.sdk.privacy.model.$privacyLaw\$${privacyLaw}_CONSENT"
        )
        // enumConstants is null for a class that is not an enum, so the !! would throw there; each
        // constant is cast to Enum so it can be compared by name.
        val constants = enumClass.enumConstants!!.map { it as Enum<*> }
        return when (privacyLaw) {
            PrivacyLaw.GDPR -> {
                // Example: GDPR with consent false resolves NON_BEHAVIORAL. first throws
                // NoSuchElementException if no constant has the target name.
                val target = if (consent) "BEHAVIORAL" else "NON_BEHAVIORAL"
                constants.first { it.name == target }
            }
            PrivacyLaw.CCPA -> {
                // The CCPA flag means opt-out, so true maps to OPT_OUT_SALE and false to
                // OPT_IN_SALE.
                val target = if (consent) "OPT_OUT_SALE" else "OPT_IN_SALE"
                constants.first { it.name == target }
            }
        }
    }

    /**
     * Instantiates the law's model class from the same package with the consent enum. It uses
     * whichever public constructor reflection lists first, so that constructor must take the enum
     * as its only argument.
     */
    fun createConsentModel(privacyLaw: PrivacyLaw, consentEnum: Enum<*>): Any {
        val modelClass = Class.forName("com.chartboost.sdk.privacy.model.$privacyLaw")
        return modelClass.constructors.first().newInstance(consentEnum)
    }

    fun applyChartboostConsent(
        adapter: MediationAdapter,
        privacyLaw: PrivacyLaw,
        context: Context,
        consent: Boolean
    ) {
        val cbClass = adapter.sdkClass() ?: return
        val chartboostConsent = when (privacyLaw) {
            PrivacyLaw.GDPR -> {
                // Both the caller's consent and the checker must be true. When consent is false
                // the checker is never called, because && short-circuits.
                val result = consent && MediationAdapter.ChartboostAdapter.consentChecker.getConsentStatus(context)
                logDataProtection(adapter, privacyLaw, result)
                resolveConsentEnum(privacyLaw, result)
            }
            PrivacyLaw.CCPA -> {
                logDataProtection(adapter, privacyLaw, consent)
                resolveConsentEnum(privacyLaw, consent)
            }
        }
        val consentModel = createConsentModel(privacyLaw, chartboostConsent)
        // addDataUseConsent is matched by name alone, taking the first overload listed. The class
        // object is passed as the receiver, which Method.invoke ignores when the method is static.
        val addDataUseConsent = cbClass.methods.first { it.name == "addDataUseConsent" }
        addDataUseConsent.invoke(cbClass, context, consentModel)
    }

    /**
     * Prefixes the value with OptIn for GDPR and OptOut for CCPA. For example, CCPA with true logs
     * "... Data Protection - CCPA - OptOut: true", and the adapter appears through its toString.
     */
    fun logDataProtection(adapter: MediationAdapter, privacyLaw: PrivacyLaw, consent: Boolean) {
        val prefix = if (privacyLaw == PrivacyLaw.GDPR) "OptIn: " else "OptOut: "
        MediationUtils.log(
            LogLevel.DEBUG,
            "MAds SDK - AdMob - Applying $adapter Data Protection - $privacyLaw - $prefix$consent"
        )
    }

    // ------------------------------------------------------------------ Facebook

    fun applyFacebookConsent(
        adapter: MediationAdapter,
        privacyLaw: PrivacyLaw,
        context: Context,
        consent: Boolean
    ) {
        val fbClass = adapter.sdkClass() ?: return
        when (privacyLaw) {
            PrivacyLaw.GDPR -> {
                val result = consent && MediationAdapter.FacebookAdapter.consentChecker.getConsentStatus(context)
                logDataProtection(adapter, privacyLaw, result)
            }

            PrivacyLaw.CCPA -> {
                // Opt-out sets Limited Data Use, otherwise an empty options array is passed
                if (consent) {
                    // Resolves the three-argument overload by its exact parameter types; a missing
                    // overload throws NoSuchMethodException. The two ints are passed through as
                    // given.
                    val enableLDU = fbClass.getMethod(
                        "setDataProcessingOptions",
                        Array<String>::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    enableLDU.invoke(fbClass, arrayOf("LDU"), 1, 1000)
                } else {
                    val clearOptions = fbClass.getMethod("setDataProcessingOptions", Array<String>::class.java)
                    clearOptions.invoke(fbClass, arrayOf<String>())
                }
                logDataProtection(adapter, privacyLaw, consent)
            }
        }
    }

    // --------------------------------------------------------------------- Fyber

    fun applyFyberConsent(
        adapter: MediationAdapter,
        privacyLaw: PrivacyLaw,
        context: Context,
        consent: Boolean
    ) {
        val fyberClass = adapter.sdkClass() ?: return
        when (privacyLaw) {
            PrivacyLaw.GDPR -> {
                val result = consent && MediationAdapter.FyberAdapter.consentChecker.getConsentStatus(context)
                // getMethod needs the primitive boolean parameter type to match. The combined GDPR
                // value is set before it is logged.
                val setGdprConsent = fyberClass.getMethod("setGdprConsent", Boolean::class.javaPrimitiveType)
                setGdprConsent.invoke(fyberClass, result)
                logDataProtection(adapter, privacyLaw, result)
            }

            PrivacyLaw.CCPA -> {
                // The opt-out flag chooses between two fixed privacy strings: true sends 1YYN and
                // false sends 1YNN.
                val usPrivacyString = if (consent) "1YYN" else "1YNN"
                val setUsPrivacy = fyberClass.getMethod("setUSPrivacyString", String::class.java)
                setUsPrivacy.invoke(fyberClass, usPrivacyString)
                logDataProtection(adapter, privacyLaw, consent)
            }
        }
    }

    // --------------------------------------------------------------------- InMobi

    fun applyInMobiConsent(
        adapter: MediationAdapter,
        privacyLaw: PrivacyLaw,
        context: Context,
        consent: Boolean
    ) {
        val inMobiClass = adapter.sdkClass() ?: return
        // Either branch fills this one JSON object, and it is sent to updateGDPRConsent at the
        // end. So a CCPA call also refreshes it, with gdpr set to "0".
        val consentObject = JSONObject()
        when (privacyLaw) {
            PrivacyLaw.GDPR -> {
                val result = consent && MediationAdapter.InMobiAdapter.consentChecker.getConsentStatus(context)
                consentObject.put("gdpr_consent_available", result)
                consentObject.put("gdpr", "1")
                logDataProtection(adapter, privacyLaw, result)
            }

            PrivacyLaw.CCPA -> {
                consentObject.put("gdpr", "0")
                // InMobiPrivacyCompliance is reached through a compile-time import rather than
                // sdkClass, and it receives the opt-out flag through setDoNotSell.
                val inMobiDNTClass = InMobiPrivacyCompliance.javaClass
                val setDoNotSell = inMobiDNTClass.getMethod("setDoNotSell", Boolean::class.javaPrimitiveType)
                setDoNotSell.invoke(inMobiDNTClass, consent)
                logDataProtection(adapter, privacyLaw, consent)
            }
        }
        // Runs after either branch. If the method is missing, it throws only after the branch's
        // setter and log have already run.
        val updateConsent = inMobiClass.getMethod("updateGDPRConsent", JSONObject::class.java)
        updateConsent.invoke(inMobiClass, consentObject)
    }

    // ------------------------------------------------------------------ Mintegral

    fun applyMintegralConsent(
        adapter: MediationAdapter,
        privacyLaw: PrivacyLaw,
        context: Context,
        consent: Boolean
    ) {
        val mintegralClass = adapter.sdkClass() ?: return
        // getMBridgeSDK is matched by name and invoked with the class as the receiver. A null
        // result fails the !! with NullPointerException before any consent is set.
        val getSdkMethod = mintegralClass.methods.first { it.name == "getMBridgeSDK" }
        val mBridgeSDK = getSdkMethod.invoke(mintegralClass)!!
        when (privacyLaw) {
            PrivacyLaw.GDPR -> {
                val result = consent && MediationAdapter.MintegralAdapter.consentChecker.getConsentStatus(context)
                // Mintegral takes an int status, so true becomes 1 and false becomes 0. The log
                // converts it back with status != 0.
                val status = if (result) 1 else 0
                val setConsentStatus = mBridgeSDK.javaClass.getMethod(
                    "setConsentStatus",
                    Context::class.java,
                    Int::class.javaPrimitiveType
                )
                setConsentStatus.invoke(mBridgeSDK, context, status)
                logDataProtection(adapter, privacyLaw, status != 0)
            }

            PrivacyLaw.CCPA -> {
                val setDoNotTrack = mBridgeSDK.javaClass.getMethod(
                    "setDoNotTrackStatus",
                    Boolean::class.javaPrimitiveType
                )
                setDoNotTrack.invoke(mBridgeSDK, consent)
                logDataProtection(adapter, privacyLaw, consent)
            }
        }
    }

    // -------------------------------------------------------------------- UnityAds

    fun applyUnityAdsConsent(
        adapter: MediationAdapter,
        privacyLaw: PrivacyLaw,
        context: Context,
        consent: Boolean
    ) {
        val unityAdsClass = adapter.sdkClass() ?: return
        // Instantiates the adapter's class with the context and writes values through set(String,
        // Object), so the boolean is boxed when it is passed.
        val metadataConstructor = unityAdsClass.getConstructor(Context::class.java)
        val metaData = metadataConstructor.newInstance(context)
        val setMethod = metaData.javaClass.getMethod("set", String::class.java, Any::class.java)
        when (privacyLaw) {
            PrivacyLaw.GDPR -> {
                val result = consent && MediationAdapter.UnityAdsAdapter.consentChecker.getConsentStatus(context)
                setMethod.invoke(metaData, "gdpr.consent", result)
                // commit is looked up and called after set in both branches, each time on the
                // fresh instance built above.
                metaData.javaClass.getMethod("commit").invoke(metaData)
                logDataProtection(adapter, privacyLaw, result)
            }

            PrivacyLaw.CCPA -> {
                // privacy.consent receives the negated opt-out flag, so opting out with true
                // writes false.
                setMethod.invoke(metaData, "privacy.consent", !consent)
                metaData.javaClass.getMethod("commit").invoke(metaData)
                logDataProtection(adapter, privacyLaw, consent)
            }
        }
    }

    // ----------------------------------------------------------------------- Vungle

    fun applyVungleConsent(
        adapter: MediationAdapter,
        privacyLaw: PrivacyLaw,
        context: Context,
        consent: Boolean
    ) {
        val vungleClass = adapter.sdkClass() ?: return
        when (privacyLaw) {
            PrivacyLaw.GDPR -> {
                val result = consent && MediationAdapter.VungleAdapter.consentChecker.getConsentStatus(context)
                val setGDPRStatus = vungleClass.getMethod(
                    "setGDPRStatus",
                    Boolean::class.javaPrimitiveType,
                    String::class.java
                )
                // setGDPRStatus is matched by its boolean and String parameter types and receives
                // the combined value plus a fixed version string.
                setGDPRStatus.invoke(vungleClass, result, "1.0.0")
                logDataProtection(adapter, privacyLaw, result)
            }

            PrivacyLaw.CCPA -> {
                val setCCPAStatus = vungleClass.getMethod("setCCPAStatus", Boolean::class.javaPrimitiveType)
                // Vungle gets the negated flag: a CCPA opt-out of true is sent as false.
                setCCPAStatus.invoke(vungleClass, !consent)
                logDataProtection(adapter, privacyLaw, consent)
            }
        }
    }
}
