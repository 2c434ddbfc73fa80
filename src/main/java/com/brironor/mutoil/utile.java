/*
 * Static helpers for the network check, the config and token fetches, a store-page launch and a
 * saved date. Both fetches share one POST path: it turns the JSON response back into text, may
 * cache it in LiveSpPref, and reports either that text or the word fail through MMCallback. myCal
 * writes the date that inmtill.leaguestarted compares against the cached config.
 */
package com.brironor.mutoil;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.brironor.livesporttv.R;
import com.brironor.livesporttv.model.MMCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class utile {

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager conMngr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = conMngr.getActiveNetworkInfo();
        // With no active network the result is false. An active network that is still connecting
        // also counts as offline.
        return active != null && active.isConnected();
    }

    /**
     * Fetches the config. Its text is cached under "mmshikidata" in "LiveSpPref".
     */
    public static void initt(Context context, MMCallback callback) {
        fetch(context, R.string.configurl, "mmshikidata", callback);
    }

    /**
     * Fetches the stream token for category "2" channels. It is not cached.
     */
    public static void initt5thop(Context context, MMCallback callback) {
        fetch(context, R.string.tokenurl, null, callback);
    }

    /**
     * A null cacheKey skips caching. Every request is tagged Config, whichever URL it goes to.
     */
    private static void fetch(final Context context, int url, final String cacheKey, final MMCallback callback) {
        AndroidNetworking.post(context.getString(url))
                .setTag("Config")
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                String data = response.toString();
                if (cacheKey != null) {
                    // commit writes synchronously, so code run from the callback already sees the
                    // new cache.
                    context.getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE).edit()
                            .putString(cacheKey, data).commit();
                }
                callback.oncomplete(data);
            }

            @Override
            public void onError(ANError error) {
                // Every error becomes the same text, so callers cannot tell a bad status apart
                // from no answer.
                callback.oncomplete("fail");
            }
        });
    }

    public static void installNewApp(Context context, String newpackage) {
        // The market: URI asks the device to open the store listing for the given package id.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + newpackage)));
    }

    /**
     * Saves today's date as yyyy-MM-dd under "mycal", which inmtill.leaguestarted reads.
     */
    public static void myCal(Context context) {
        // Today is taken in the device's default time zone. Locale.US keeps the digits ASCII, so
        // the later parse in inmtill succeeds.
        context.getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE).edit()
                .putString("mycal", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())).commit();
    }
}
