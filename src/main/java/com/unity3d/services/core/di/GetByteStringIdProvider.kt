/*
 * Each call returns a new AndroidGenerateByteStringId typed as GetByteStringId.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId

/**
 * Builds the byte string id generator, which needs no dependencies.
 */
internal object GetByteStringIdProvider : Function0<GetByteStringId> {
     /**
      * It takes no registry, so it works before any service is registered.
      */
     override operator fun invoke(): GetByteStringId = AndroidGenerateByteStringId()
}
