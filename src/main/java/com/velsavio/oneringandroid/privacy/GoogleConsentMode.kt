package com.velsavio.oneringandroid.privacy

/**
 * All four flags default to false, so an unset signal reads as consent denied.
 */
data class GoogleConsentMode(
    val analyticsStorage: Boolean = false,
    val adStorage: Boolean = false,
    val adUserData: Boolean = false,
    val adPersonalization: Boolean = false
) {
    /**
     * Overrides the data-class default to print one flag per tab-indented line inside brackets.
     */
    override fun toString(): String {
        return """[
	analyticsStorage=${analyticsStorage},
	adStorage=${adStorage},
	adUserData=${adUserData},
	adPersonalization=${adPersonalization}
]"""
    }
}
