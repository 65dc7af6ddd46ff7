// Stand-in for the Facebook ads SDK; fetches no ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize size) { super(context); }

    public void loadAd() {}
}
