/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it has no ads.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The only answer the stand-in gives to a load. */
    public static final String NO_FILL = "No fill.";

    public LoadAdError(String message) {
        super(message);
    }
}
