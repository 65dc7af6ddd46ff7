/*
 * Logs a failed config fetch and does nothing else, so AdUtil.list_tattoos stays unfilled and the
 * ad methods fall back to AdMob.
 */
package fenlenia.prisma.prismaeffects;

import android.util.Log;

import com.android.volley.VolleyError;

class ConfigErrorListener implements com.android.volley.Response.ErrorListener {
    final AdUtil.ConfigTask configTask;

    ConfigErrorListener(AdUtil.ConfigTask task) {
        configTask = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("error", "error");
    }
}
