/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here (see README): it has no ads.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
