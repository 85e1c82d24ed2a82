/*
 * Stand-in for the ad SDK's AdListener (the SDK is an ad service and is not served): only the two
 * callbacks that the app overrides, onAdLoaded() when an ad has loaded and onAdClosed() when a
 * shown ad has closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
