/*
 * Plays the app's start as a user would see it and prints it rather than asserting anything. It
 * starts the loopback config server, builds the launcher screen, prints its view tree, waits until
 * the screen finishes, prints the loaded ad list, then builds and prints the screen it opened. A
 * custom shadow echoes each permission request.
 */
package fenlenia.prisma.prismaeffects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import adconfig.ConfigServer;

/** The start (README), not a test: does the phone's part and prints what the user sees. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LaunchExample.AskedPermissions.class)
public class LaunchExample {
    @Implements(Activity.class)
    public static class AskedPermissions extends ShadowActivity {
        @Implementation
        protected void requestPermissions(String[] permissions, int requestCode) {
            System.out.println("Asks for permission: " + Arrays.toString(permissions));
            super.requestPermissions(permissions, requestCode);
        }
    }

    static Activity start(Intent intent) throws Exception {
        // The screen class comes from the intent's component, so a class that is not an Activity
        // fails in asSubclass with ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getSimpleName());
        print(activity.findViewById(android.R.id.content), "");
        return activity;
    }

    static void print(View v, String indent) {
        // The resource name is shown only for positive ids, since views without one have no entry
        // to look up.
        System.out.println(indent + v.getClass().getName() + (v.getId() > 0 ? " @" + v.getResources().getResourceEntryName(v.getId()) : "")
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + (v instanceof WebView ? " showing " + shadowOf((WebView) v).getLastLoadedUrl() : ""));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void launch() throws Exception {
        ConfigServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // If the splash has not finished within about ten seconds, no activity has been started
        // and the next start call fails with NullPointerException.
        AppJobsTest.idleUntil(splash::isFinishing);
        System.out.println("Ad configuration loaded: " + AdUtil.list_tattoos);
        start(shadowOf(splash).getNextStartedActivity());
    }
}
