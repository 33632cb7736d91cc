/*
 * Declares callbacks a caller implements to learn whether a consent dialog loaded and how consent
 * management and consent requests ended.
 */
package com.velsavio.bacon.unity

interface UnityConsentCallback {
    fun onConsentDialogLoaded()
    /**
     * Each failure callback gets an integer code and a message, while each finished callback gets
     * only a Boolean result.
     */
    fun onConsentDialogFailed(code: Int, errorMessage: String)
    fun onManageConsentFailed(code: Int, errorMessage: String)
    fun onManageConsentFinished(result: Boolean)
    fun onRequestConsentFailed(code: Int, errorMessage: String)
    fun onRequestConsentFinished(result: Boolean)
}
