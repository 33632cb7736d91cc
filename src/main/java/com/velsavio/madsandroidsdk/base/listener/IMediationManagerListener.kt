/*
 * Gets each start's outcome from AMediationManager's success and failure reports.
 */
package com.velsavio.madsandroidsdk.base.listener

interface IMediationManagerListener {
    fun onMediationInitializationSuccess()
    fun onMediationInitializationFailure(reason: FailureReason, message: String)
}
