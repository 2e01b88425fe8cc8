// Stand-in for the Mobile Ads LoadAdError: the error reported when an ad does not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
