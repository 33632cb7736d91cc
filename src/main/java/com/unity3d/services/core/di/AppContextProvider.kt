/*
 * Returns the application Context by asking ClientProperties for it on each call, so it yields
 * whatever context is stored there at that moment.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.core.properties.ClientProperties

internal object AppContextProvider : Function0<Context> {

    override fun invoke(): Context {
        return ClientProperties.getApplicationContext()
    }

}
