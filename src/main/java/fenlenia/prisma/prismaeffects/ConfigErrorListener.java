package fenlenia.prisma.prismaeffects;

import android.util.Log;

import com.android.volley.VolleyError;

class ConfigErrorListener implements com.android.volley.Response.ErrorListener {
    final AdUtil.exit exitTask;

    ConfigErrorListener(AdUtil.exit exit) {
        exitTask = exit;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("error", "error");
    }
}
