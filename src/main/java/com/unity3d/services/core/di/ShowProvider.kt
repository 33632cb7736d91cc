/*
 * Builds the show use case as AndroidShow over the registry's AdRepository, GameServerIdReader and
 * SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show

internal class ShowProvider(
    private val registry: ServicesRegistry,
) : Function0<Show> {
     /**
      * Arguments are positional, so their order must match AndroidShow's constructor; the lookups
      * run AdRepository first and SendDiagnosticEvent last.
      */
     override operator fun invoke(): Show = AndroidShow(registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,registry.resolveService(ServiceKey("", GameServerIdReader::class)) as GameServerIdReader,registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
}
