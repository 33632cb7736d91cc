/*
 * initializeManager maps each value to its singleton manager object.
 */
package com.velsavio.madsandroidsdk.mediation

/**
 * The mediations MAdsSDK can start; mediationName is the name shown to the app.
 */
enum class Mediations(val mediationName: String) {
    AdMob("AdMob"),
    AppLovin("AppLovin")
}
