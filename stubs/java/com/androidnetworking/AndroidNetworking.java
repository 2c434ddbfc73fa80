// Stand-in for Fast Android Networking, which no registry here serves: a form-encoded HTTP POST
// off the main thread whose body, a JSON object, reaches the listener on the main looper.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class AndroidNetworking {
    public static Request post(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        private final StringBuilder body = new StringBuilder();

        Request(String url) {
            this.url = url;
        }

        public Request addBodyParameter(String key, String value) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }

        /**
         * The tag is dropped here, whereas Fast Android Networking keeps it so that requests can
         * be cancelled by tag.
         */
        public Request setTag(Object tag) {
            return this;
        }

        public Request build() {
            return this;
        }

        public void getAsJSONObject(final JSONObjectRequestListener listener) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    JSONObject response = new JSONObject(send());
                    main.post(() -> listener.onResponse(response));
                } catch (Exception e) {
                    main.post(() -> listener.onError(new ANError(e)));
                }
            }).start();
        }

        private String send() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // A non-2xx status becomes an IOException and the body is left unread, whereas the
                // library's ANError carries the status code and body.
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status + " from " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
