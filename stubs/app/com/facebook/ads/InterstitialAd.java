// Stand-in for the Facebook ads SDK; fetches no ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) { this.placementId = placementId; }

    public void setAdListener(InterstitialAdListener l) { listener = l; }

    /**
     * Unlike the Facebook SDK, this reports loaded on the next main-looper turn and fetches
     * nothing.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public void show() { Log.i("FacebookAds", "interstitial shown: " + placementId); }
}
