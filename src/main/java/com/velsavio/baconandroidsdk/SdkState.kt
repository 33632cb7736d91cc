/*
 * BaconSDK's state field holds one of these, starting at NOT_SETUP.
 */
package com.velsavio.baconandroidsdk

/**
 * NOT_SETUP until the set-up or a public call has finished, SETUP between calls, and
 * REQUESTING_CONSENT while a request for consent runs.
 */
enum class SdkState {
    NOT_SETUP,
    SETUP,
    REQUESTING_CONSENT
}
