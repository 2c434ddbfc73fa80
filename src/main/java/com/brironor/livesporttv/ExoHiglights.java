package com.brironor.livesporttv;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays a highlight saved under "mlinkstream" with the request headers saved under "mheaders".
 */
public class ExoHiglights extends Exo2 {
    @Override
    protected String streamKey() {
        return "mlinkstream";
    }

    /**
     * "mheaders" holds a JSON object of header names to values. The text "null", or anything
     * that is not a JSON object, gives no headers.
     */
    @Override
    protected Map<String, String> headers(SharedPreferences pref) {
        try {
            JSONObject json = new JSONObject(pref.getString("mheaders", "null"));
            Map<String, String> headers = new HashMap<>();
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                headers.put(name, json.getString(name));
            }
            return headers;
        } catch (JSONException e) {
            return null;
        }
    }
}
