/*
 * Joins an AdMob error's domain, code, message and cause into one string.
 */
package com.velsavio.madsandroidsdk.mediations.admob

import com.google.android.gms.ads.AdError

internal object AdMobErrorFormatter {

    fun formatAdError(adError: AdError): String {
        return "Domain: ${adError.domain} - Code: ${adError.code} - Error: ${adError.message} - Cause: ${adError.cause}"
    }
}
