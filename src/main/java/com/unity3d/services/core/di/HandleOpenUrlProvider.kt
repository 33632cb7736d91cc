/*
 * Supplies HandleOpenUrl as an AndroidHandleOpenUrl built over the registry's Android Context,
 * creating a new instance per call and throwing ClassCastException on a mismatched registration.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

internal class HandleOpenUrlProvider(
    private val registry: ServicesRegistry,
) : Function0<HandleOpenUrl> {
     override operator fun invoke(): HandleOpenUrl = AndroidHandleOpenUrl(registry.resolveService(ServiceKey("", Context::class)) as Context)
}
