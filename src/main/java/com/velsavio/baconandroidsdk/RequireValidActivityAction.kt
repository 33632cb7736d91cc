/*
 * When invoked, passes activity, onFailure and callback to BaconSDK.requireValidActivityState,
 * putting that check off until call time.
 */
package com.velsavio.baconandroidsdk

import android.app.Activity

internal class RequireValidActivityAction (
    private val activity: Activity,
    private val callback: () -> Unit,
    private val onFailure: (ConsentResult.Failure) -> Unit
) : () -> Unit {
    override fun invoke() {
        BaconSDK.requireValidActivityState(activity, onFailure, callback)
    }
}
