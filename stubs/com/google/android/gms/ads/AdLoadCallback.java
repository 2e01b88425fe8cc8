// Stand-in for the Mobile Ads AdLoadCallback: result of loading a full-screen ad of type T.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
