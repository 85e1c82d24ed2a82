/*
 * Stand-in for the ad SDK's InterstitialAd (the SDK is an ad service and is not served). It shows
 * no ad: loadAd makes it ready at once, and show() "shows" it, which closes it at once. The closed
 * call onAdClosed() is posted to the main thread, never made inside show(), as the real ad closes
 * later.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
    private final Handler mainHandler;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        ready = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Whether an ad is ready to be shown. */
    public boolean isLoaded() {
        return ready;
    }

    /** Shows the ready ad, which closes at once. */
    public void show() {
        ready = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
