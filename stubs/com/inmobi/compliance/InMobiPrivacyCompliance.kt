// Stand-in for the InMobi SDK (an ad network): its do-not-sell setting, keeping what it was given.
package com.inmobi.compliance

object InMobiPrivacyCompliance {
    @JvmStatic
    var doNotSell: Boolean? = null
        private set

    @JvmStatic
    fun setDoNotSell(doNotSell: Boolean) {
        this.doNotSell = doNotSell
    }
}
