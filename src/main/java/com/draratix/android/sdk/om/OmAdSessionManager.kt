/*
 * Builds an Open Measurement ad session for a WebView from JSON session data and starts it, and
 * can later drop a view from that session's obstruction list. startSession fills adSession, which
 * removeFriendlyObstruction reads, so removal does nothing before a session exists. Argument
 * errors during setup are logged rather than thrown.
 */
package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.getStringOrNull
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.l_2
import com.iab.omid.library.jungroup.utils.i_2
import org.json.JSONObject

internal class OmAdSessionManager(
    val omPartner: Partner,
    val sessionData: String,
) {

    var adSession: AdSession? = null
    fun startSession(adView: WebView) {
        // Malformed JSON or a missing forVideo key throws here, outside the try, so the exception
        // leaves startSession.
        val jsonObject = JSONObject(sessionData)
        val forVideo: Boolean = jsonObject.getBoolean("forVideo")
        val customData: String? = getStringOrNull(jsonObject, "customData")
        // Video sessions hand media events to JavaScript; every other session has no media events
        // owner.
        val mediaEventsOwner = when (forVideo) {
            true -> Owner.JAVASCRIPT
            else -> Owner.NONE
        }

        try {
            i_2.a("Partner is null", omPartner)
            i_2.a("WebView is null", adView)
            // A 257-character value fails here and is only logged by the catch below; null or up
            // to 256 characters passes.
            if (customData != null && customData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }
            val adSessionContext = AdSessionContext(
                omPartner,
                adView,
                null,
                customData,
            )

            val adSessionConfig = AdSessionConfiguration.a(
                CreativeType.DEFINED_BY_JAVASCRIPT,
                ImpressionType.DEFINED_BY_JAVASCRIPT,
                Owner.JAVASCRIPT,
                mediaEventsOwner,
            )

            // This IllegalStateException is not caught below, so it leaves startSession.
            if (!com.iab.omid.library.jungroup.a_2.a.a) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            adSession = l_2(adSessionConfig, adSessionContext)
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e(
                "Error creating or configuring open " +
                    "measurement ad session: ${e.localizedMessage}",
            )
        }

        // Both calls are skipped when adSession is null; after a logged error it keeps its earlier
        // value, which is null on first use.
        adSession?.a(adView)
        adSession?.b()
    }

    fun removeFriendlyObstruction(friendlyObstruction: View) {
        try {
            val session = adSession as l_2?
            if (session != null && !session.g) {
                // Find the registered obstruction that wraps this view
                val obstruction = session.c.firstOrNull { it.a.get() === friendlyObstruction }
                // Matching is by identity (===), and only the first matching entry is removed.
                if (obstruction != null) {
                    session.c.remove(obstruction)
                }
            }
        } catch (e: IllegalArgumentException) {
            DraraTixLog.e("Error removing registered obstruction with error msg - ${e.localizedMessage}")
        }
    }
}
