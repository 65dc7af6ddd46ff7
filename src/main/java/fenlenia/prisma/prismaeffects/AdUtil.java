/*
 * Chooses between Facebook and AdMob ads using a remote XML config, then places banner and
 * interstitial ads. adsConfig must run first: it resets the shared list_tattoos and starts
 * ConfigTask, whose Volley request fills that list through ConfigResponseListener once the
 * response arrives. mainBanner and mainInterstial later read the ads value of the seventh entry to
 * pick a network. Until the list holds that entry, or on any other exception, they fall back to
 * AdMob. Interstitials are shown as soon as they load.
 */
package fenlenia.prisma.prismaeffects;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class AdUtil {

    public static final String KEY_APPName = "AppName";

    public static final String KEY_APP = "app";
    public static final String KEY_ADS = "ads";
    public static boolean galleryCon ;
    /**
     * Context from the latest adsConfig call; ConfigTask builds the Volley queue from it.
     */
    public static Context act;
    public static String CONTRLER ;
    /**
     * Created on the first fetch and reused by later adsConfig calls.
     */
    private static RequestQueue queue;


    /**
     * Filled asynchronously with one map per app element, holding its AppName and ads values in
     * document order.
     */
    public static ArrayList<HashMap<String, String>> list_tattoos;

    /**
     * A new list is created before each fetch starts, so entries from an earlier load are not
     * carried over.
     */
    public static void adsConfig(Context ctxx) {
        list_tattoos = new ArrayList<HashMap<String, String>>();
        act = ctxx;
        new ConfigTask().execute();
    }

    public static void mainBanner(Context context, View adLayout) {

        try {
            System.out.println("~~~~~~~~~~~~~~~~~~~~~~~>>>>mainview >>" + adLayout);
            // Index 6 is the seventh app entry, and an ads value of F in either case selects
            // Facebook. If the fetch has not finished, the list has fewer than seven entries and
            // get throws, which the catch turns into an AdMob banner.
            if (list_tattoos.get(6).get(KEY_ADS).equalsIgnoreCase("F")) {
                facebookbanner(context, adLayout);
            } else {

                showBanner(context, adLayout);
            }
        } catch (Exception e) {
            showBanner(context, adLayout);
        }
    }

    public static void mainInterstial(Context context) {

        try {
            // Same selection rule as mainBanner, so a pending or missing config yields an AdMob
            // interstitial.
            if (list_tattoos.get(6).get(KEY_ADS).equalsIgnoreCase("F")) {
                facebookinter(context);
            } else {

                showIntreistal(context);
            }
        } catch (Exception e) {
            showIntreistal(context);
        }
    }

    public static void showBanner(Context context, View adLayout) {
        System.out.println("~~~~~~View~>>>>>>>>>>>" + adLayout);
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(context.getString(R.string.admob_bb));
        // adLayout must be a LinearLayout, otherwise this cast throws ClassCastException.
        LinearLayout mainlay = (LinearLayout) adLayout;
        mainlay.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public static void facebookbanner(Context context, View adLayout) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, context.getString(R.string.fb_bb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout mainlay = (LinearLayout) adLayout;
        mainlay.addView(adView);
        // Request an ad
        adView.loadAd();
    }

    public static void facebookinter(final Context context) {
        // The listener is set after loadAd. onAdLoaded shows the ad immediately, and errors are
        // only logged.
        final InterstitialAd interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_bb));
        // Load a new interstitial ad
        interstitialAd.loadAd();

        // Set Listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {

            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onInterstitialDismissed(Ad arg0) {
            }

            public void onError(Ad arg0, AdError arg1) {
                Log.e("On Erron", "~~~~~~~~~~~~~~~~~>>>>" + arg1);
            }

            public void onAdLoaded(Ad arg0) {
                interstitialAd.show();
            }

            public void onAdClicked(Ad arg0) {
            }
        });
    }

    public static void showIntreistal(Context context) {
        final com.google.android.gms.ads.InterstitialAd interstitialTrending = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialTrending.setAdUnitId(context.getString(R.string.admob_ii));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialTrending.loadAd(adRequest);
        interstitialTrending.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows only when the ad reports itself loaded; load failures are ignored by the
                // empty onAdFailedToLoad.
                if (interstitialTrending.isLoaded()) {
                    interstitialTrending.show();
                } else {
                    Log.d("errorrrrrrrrr", "Interstitial ad was not ready to be shown.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
    }


    static class ConfigTask extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {
        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... strings) {
            // Volley sends the request on its own threads, so this method returns the list right
            // away, usually still empty. The response listener fills it later.
            if (queue == null) queue = Volley.newRequestQueue(act);
            StringRequest request = new StringRequest(Request.Method.GET, "http://adconfig.example/Adsmanagement/adContrler.xml", new ConfigResponseListener(this), new ConfigErrorListener(this));
            queue.add(request);
            return list_tattoos;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> hashMapArrayList) {
            super.onPostExecute(hashMapArrayList);
        }
    }
}
