package com.draratix.android.sdk.om

import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.a_2
import com.iab.omid.library.jungroup.adsession.l_2

/**
 * Holds an OM [Partner] together with the
 * [l_2] ad session attached to it.
 */
internal class OmPartnerSession(
    val partner: Partner,
) {
    /**
     * Null until an ad session is attached to this partner.
     */
    var adSession: l_2? = null
    var adSessionContext: a_2? = null
}
