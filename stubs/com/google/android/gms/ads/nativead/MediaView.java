/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it has no ads.
 * The frame for an ad's main image or video; the stand-in puts nothing in it.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
