package com.velsavio.madsandroidsdk.base

/**
 * The network that served an ad: its adapter or network name, its ad source id and the id of the
 * ad source instance (the placement on that network). All are null when no ad was served.
 */
data class MediationAdInfo(
    val name: String? = null,
    val id: String? = null,
    val sourceId: String? = null
)
