// Stand-in for the Mobile Ads InitializationStatus: passed to the completion listener; holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
