package com.brironor.livesporttv;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class inmtill {

    /**
     * True when the date saved under "mycal" is on or after the cached config's "leaguestart".
     */
    public static boolean leaguestarted(Context context) {
        SharedPreferences pref = context.getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            String start = new JSONObject(pref.getString("mmshikidata", "")).getString("leaguestart");
            return !format.parse(pref.getString("mycal", "")).before(format.parse(start));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The "extra" of the stream-token response, appended to a category "2" channel's URL.
     */
    public static String getIntExtra(String mgs) {
        try {
            return new JSONObject(mgs).optString("extra");
        } catch (JSONException e) {
            return "";
        }
    }
}
