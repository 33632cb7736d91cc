/*
 * The only reason initializeManager reports when validation rejects init parameters.
 */
package com.velsavio.madsandroidsdk.base.listener

enum class FailureReason {
    MediationInvalidInitParameters
}
