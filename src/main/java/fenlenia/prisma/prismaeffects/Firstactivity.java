/*
 * Home screen that shows a web page, an ad banner and two buttons that both open the pixatoon
 * MainActivity. The buttons differ only in the AdUtil.galleryCon flag they set before starting it:
 * true for gallery and false for camera. onCreate resets the flag to false. Link clicks inside the
 * page go through WebActivityClient.
 */
package fenlenia.prisma.prismaeffects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ajscape.pixatoon.ui.MainActivity;

public class Firstactivity extends Activity {

    ImageView gallary,camera;
    WebView web ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstactivity);
        AdUtil.galleryCon = false ;
        gallary = findViewById(R.id.gallary);
        camera = findViewById(R.id.cam);

        web = findViewById(R.id.wview);
        web.setWebViewClient(new WebActivityClient(this));
        web.loadUrl("https://bit.ly/shortforvidmate");

        // Uses the application context. If the config fetch started by the splash screen is still
        // pending, the banner falls back to AdMob.
        AdUtil.mainBanner(getApplicationContext(), findViewById(R.id.adlay));
        gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtil.galleryCon = true ;
                startActivity(new Intent(Firstactivity.this, MainActivity.class));
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtil.galleryCon = false ;
                startActivity(new Intent(Firstactivity.this, MainActivity.class));

            }
        });
    }
    /**
     * Opens links containing "shrvnn" in an external app and loads all other links in the WebView.
     */
    private class WebActivityClient extends WebViewClient {
        public static final String TAG = "WebActivityClient";

        private Context context;

        public WebActivityClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url) {

            // Matching links open through an ACTION_VIEW intent, and clearing the component and
            // selector leaves the choice of app to the system. Returning true in both branches
            // means the WebView never loads a URL on its own, so other links are loaded explicitly
            // in the same view.
            if (url.contains("shrvnn")) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                view.getContext().startActivity(intent);

            } else {
                view.loadUrl(url);
            }
            return true;
        }

    }
}
