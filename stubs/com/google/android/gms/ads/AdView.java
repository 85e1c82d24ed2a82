/*
 * Stand-in for the ad SDK's banner AdView (the SDK is an ad service and is not served): an empty
 * view that takes its place in the layouts and loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
