package com.draratix.android.sdk.om

import com.draratix.android.sdk.network.NetworkController
import com.iab.omid.library.jungroup.adsession.Partner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Wrapper class for open measurement scope
 * @param omPartner IAB omid partner instance needed
 * by ad sessions to be created
 * @param coroutineScope scope this wrapper delegates to
 */
internal class OmSessionScope(
    val omPartner: Partner,
    networkController: NetworkController,
    val coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineScope by coroutineScope {

    /**
     * Starts null; stays unset until a manager is assigned for the current ad.
     */
    var sessionManager: OmAdSessionManager? = null
}
