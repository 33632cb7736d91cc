// Stand-in for the AppLovin MAX SDK (an ad service): only the members this SDK calls.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
