/*
 * Stand-in for the ad SDK's AdRequest (the SDK is an ad service and is not served): a request that
 * carries nothing, since the stand-in serves no ads.
 */
package com.google.android.gms.ads;

public class AdRequest {
}
