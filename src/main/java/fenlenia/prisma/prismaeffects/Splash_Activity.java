/*
 * Splash screen that starts the ad config fetch, asks for storage and camera permission, plays
 * entry animations and, after six seconds, replaces itself with Firstactivity. The navigation runs
 * from a Timer whose task hops to the UI thread, and onDestroy cancels that timer. endSplash holds
 * another exit path that plays reverse animations and navigates when the last one ends.
 */
package fenlenia.prisma.prismaeffects;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class Splash_Activity extends Activity {
    private Animation animation;
    private ImageView My_logo;
    private TextView Name1, Name2;
    private int timerdone = 0;
    private Timer timer;
    private int datadone;
    ArrayList<HashMap<String, String>> list_story;
    MarshMallowPermission marshMallowPermission;
    Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splaash);
        // Each call resets list_tattoos and starts a fetch, and every response appends to
        // whichever list the field holds when it arrives.
        AdUtil.adsConfig(Splash_Activity.this);
        AdUtil.adsConfig(getApplicationContext());
        Name1 = findViewById(R.id.pro_txt);
        Name2 = findViewById(R.id.track_txt);
        My_logo = findViewById(R.id.logo_img);
        marshMallowPermission = new MarshMallowPermission(Splash_Activity.this);
        // Permission requests are asynchronous and not awaited; the timer below starts whether or
        // not access is granted.
        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        }
        if (!marshMallowPermission.checkPermissionForCamera()) {
            marshMallowPermission.requestPermissionForCamera();
        }

        // Animations play only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null)
            flyIn();
        list_story = new ArrayList<HashMap<String, String>>();
        mContext = Splash_Activity.this;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's background thread, so the activity switch is
                // posted to the UI thread.
                Splash_Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        timer.cancel();
                        Intent i = new Intent(mContext, Firstactivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        // Finishing removes the splash from the back stack, so Back from
                        // Firstactivity does not return here.
                        finish();
                        datadone = 0;
                    }
                });
            }
        }, 6000);

    }
    @Override
    protected void onDestroy() {
        // Stops a pending task if the splash is destroyed within six seconds, so Firstactivity is
        // not started afterwards.
        timer.cancel();
        super.onDestroy();
    }
    private void flyIn() {
        // A single animation field is reused for the logo, app name and pro text, each loaded from
        // its own resource.
        animation = AnimationUtils.loadAnimation(this, R.anim.logo_animation);
        My_logo.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(this, R.anim.app_name_animation);
        Name1.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(this, R.anim.pro_animation);
        Name2.startAnimation(animation);

    }
    private void endSplash() {
        animation = AnimationUtils.loadAnimation(this,
                R.anim.logo_animation_back);
        My_logo.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(this,
                R.anim.app_name_animation_back);
        Name1.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(this, R.anim.pro_animation_back);
        Name2.startAnimation(animation);

        // Only the last loaded animation, the pro text one, gets this listener, so navigation
        // waits for that animation to end.
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent i = new Intent(mContext, Firstactivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
    }
}
