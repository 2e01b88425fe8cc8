// Stand-in for the Mobile Ads AdListener: banner events; only the load failure is reported.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}
}
