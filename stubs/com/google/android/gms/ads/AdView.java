// Stand-in for the Mobile Ads banner AdView: a plain empty View. loadAd never fills; it posts a
// "no fill" onAdFailedToLoad on the main looper to the listener set by the time the post runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
