/*
 * Robolectric tests that drive the app's screens and its ad helper AdUtil on a simulated main
 * looper. The helpers fill AdUtil.list_tattoos either from crafted XML (config) or through the
 * loopback ConfigServer, and then check which ad view or interstitial results. idleUntil sleeps
 * and pumps the main looper so that work posted to it, such as the stub ads' load callbacks, gets
 * to run. The tests share AdUtil's static state, so those that depend on the ad network choice
 * call config first.
 */
package fenlenia.prisma.prismaeffects;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ajscape.pixatoon.ui.MainActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import adconfig.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * One app entry whose ads value is f; the tests expect Facebook ads when it is the seventh
     * entry.
     */
    static final String F = "<app><ads>f</ads></app>";
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Tries at most 100 rounds of 100 ms, about ten seconds, idling the main looper after each
     * sleep; on timeout it returns silently, so callers assert the condition again afterwards.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Replaces AdUtil's list with an empty one, then parses a root holding apps copies of a
     * default entry followed by last; e.g. config(6, F) makes F the seventh app.
     */
    static void config(int apps, String last) {
        AdUtil.list_tattoos = new ArrayList<>();
        new ConfigResponseListener(null).onResponse("<x>" + "<app><ads>A</ads></app>".repeat(apps) + last + "</x>");
    }

    /**
     * The class of the first view that mainBanner puts into a fresh layout shows which ad network
     * was chosen.
     */
    Class<?> banner() {
        LinearLayout slot = new LinearLayout(app);
        AdUtil.mainBanner(app, slot);
        return slot.getChildAt(0).getClass();
    }

    static Firstactivity home() {
        return Robolectric.buildActivity(Firstactivity.class).setup().get();
    }

    /** The picture that the photo-effect screen opened by the button shows, given the answer to its request. */
    static Bitmap shown(Firstactivity home, int button, String action, Intent answer) {
        home.findViewById(button).performClick();
        // The button must start MainActivity, and that same intent is used to build the effect
        // screen.
        Intent effects = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), effects.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, effects).setup().get();
        // The effect screen asks for a picture in onCreate; the request's action tells whether
        // gallery (ACTION_PICK) or camera mode was chosen.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(action, request.getAction());
        // Answering with RESULT_OK makes the screen set an ImageView as its only content child,
        // which is read back below.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer);
        return ((BitmapDrawable) ((ImageView) screen.<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).getDrawable()).getBitmap();
    }

    @Test
    public void splashAnimatesAsksLoadsConfigAndOpensHomeAfterSixSeconds() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());
        // Cleared so that the non-null check below proves the splash itself started loading the
        // config.
        AdUtil.list_tattoos = null;
        Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        for (int id : new int[]{R.id.logo_img, R.id.pro_txt, R.id.track_txt}) {
            assertEquals(1, shadowOf(splash.<View>findViewById(id)).getAnimations().size());
        }
        assertEquals("android.permission.CAMERA", shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(AdUtil.list_tattoos);
        assertFalse(splash.isFinishing());
        // The splash must finish itself within idleUntil's roughly ten-second limit and then have
        // started the home screen.
        idleUntil(splash::isFinishing);
        assertEquals(Firstactivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsConfigFetchesEachApp() throws Exception {
        // Routes HTTP through the loopback server that serves stubs/server/adContrler.xml; that
        // file is expected to list seven apps, the first named Photo Effects.
        ConfigServer.start();
        AdUtil.adsConfig(app);
        idleUntil(() -> AdUtil.list_tattoos.size() == 7);
        assertEquals(7, AdUtil.list_tattoos.size());
        assertEquals("Photo Effects", AdUtil.list_tattoos.get(0).get(AdUtil.KEY_APPName));
    }

    @Test
    public void failedConfigRequestIsLoggedAndLeavesListEmpty() throws Exception {
        // The port is taken and released at once, so nothing listens there, and using it as the
        // HTTP proxy makes the config request fail; these system properties stay set for later
        // tests in the JVM until ConfigServer.start overrides them.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", "" + closed.getLocalPort());
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        AdUtil.adsConfig(app);
        // The failure is expected to be logged under tag error.
        idleUntil(() -> !ShadowLog.getLogsForTag("error").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("error").isEmpty());
        assertTrue(AdUtil.list_tattoos.isEmpty());
    }

    @Test
    public void bannerIsFacebookOnlyWhereSeventhAppSaysF() {
        // Six entries plus F puts f in the seventh app and gives Facebook, while an empty seventh
        // app, or F as only the fourth app, gives AdMob.
        config(6, F);
        assertEquals(com.facebook.ads.AdView.class, banner());
        config(6, "<app/>");
        assertEquals(AdView.class, banner());
        config(3, F);
        assertEquals(AdView.class, banner());
    }

    @Test
    public void interstitialOfTheChosenNetworkIsShownOnceLoaded() {
        config(6, F);
        AdUtil.mainInterstial(app);
        // The stub interstitials report loaded by posting to the main looper, so nothing is shown
        // until it is idled.
        assertTrue(ShadowLog.getLogsForTag("FacebookAds").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("FacebookAds").size());
        config(3, F);
        AdUtil.mainInterstial(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("AdMob").size());
    }

    @Test
    public void homeLoadsStartPageAndBannerAndSendsOnlyShrvnnLinksOut() {
        config(6, F);
        Firstactivity home = home();
        WebView web = home.findViewById(R.id.wview);
        assertEquals("https://bit.ly/shortforvidmate", shadowOf(web).getLastLoadedUrl());
        assertTrue(home.<ViewGroup>findViewById(R.id.adlay).getChildAt(0) instanceof com.facebook.ads.AdView);
        // A plain link stays in the WebView and becomes the last loaded URL; the one containing
        // shrvnn is expected to leave as a browsable VIEW intent instead.
        for (String url : new String[]{"https://a.example/", "https://a.example/shrvnn"}) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        }
        assertEquals("https://a.example/", shadowOf(web).getLastLoadedUrl());
        Intent out = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertTrue(out.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://a.example/shrvnn", out.getDataString());
    }

    @Test
    public void galleryButtonPicksAPictureAndShowsIt() {
        // The effect screen decodes the picked URI through the content resolver; this logo is
        // expected to come out 96 pixels wide.
        Uri picture = Uri.fromFile(new File("src/main/res/drawable/logo.png"));
        assertEquals(96, shown(home(), R.id.gallary, Intent.ACTION_PICK, new Intent().setData(picture)).getWidth());
    }

    @Test
    public void cameraButtonTakesAPictureAndShowsItEvenAfterTheGallery() {
        Firstactivity home = home();
        // The effect screen reads the static AdUtil.galleryCon when it is created, so the camera
        // click that follows must reset the flag this gallery click leaves set, or shown would see
        // ACTION_PICK.
        home.findViewById(R.id.gallary).performClick();
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertSame(photo, shown(home, R.id.cam, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo)));
    }
}
