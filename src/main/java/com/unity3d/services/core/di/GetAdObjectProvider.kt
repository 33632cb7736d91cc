/*
 * Wraps the registry's AdRepository in a CommonGetAdObject, building a new instance on each
 * invocation; a wrongly typed registration raises ClassCastException at the cast.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

internal class GetAdObjectProvider(
    private val registry: ServicesRegistry,
) : Function0<GetAdObject> {
     override operator fun invoke(): GetAdObject = CommonGetAdObject(registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository)
}
