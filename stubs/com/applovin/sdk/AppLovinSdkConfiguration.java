package com.applovin.sdk;

/** Stand-in for AppLovin's SDK configuration (the AppLovin SDK is not served). */
public class AppLovinSdkConfiguration {
}
