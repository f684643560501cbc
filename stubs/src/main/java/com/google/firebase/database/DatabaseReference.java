// Stand-in for the Firebase Realtime Database reference: addListenerForSingleValueEvent reads the
// whole tree once with GET <firebase.database.url>/.json, after asking the token providers for
// tokens, and answers on the main thread.
package com.google.firebase.database;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONTokener;

import core.TokenProvider;
import tokens.AppCheckTokenProvider;
import tokens.AuthTokenProvider;
import tokens.MainThreadExecutor;

public class DatabaseReference {

    public static final String URL_SETTING = "firebase.database.url";

    // The app links no Auth and no App Check, so their Deferreds never become available.
    private final TokenProvider authTokenProvider = new AuthTokenProvider(handler -> { });
    private final TokenProvider appCheckTokenProvider = new AppCheckTokenProvider(handler -> { });
    private final MainThreadExecutor mainThread = new MainThreadExecutor();

    public DatabaseReference getRef() {
        return this;
    }

    /**
     * Each call makes a fresh HTTP GET of the whole tree, unlike Firebase, which answers from its
     * live connection and local cache.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        withToken(authTokenProvider, listener, authToken ->
                withToken(appCheckTokenProvider, listener, appCheckToken ->
                        new Thread(() -> read(authToken, appCheckToken, listener)).start()));
    }

    private void withToken(TokenProvider provider, ValueEventListener listener, Consumer<String> next) {
        provider.getToken(false, new TokenProvider.TokenListener() {
            @Override
            public void onSuccess(String token) {
                next.accept(token);
            }

            @Override
            public void onFailure(String error) {
                cancel(listener, error);
            }
        });
    }

    private void read(String authToken, String appCheckToken, ValueEventListener listener) {
        String base = System.getProperty(URL_SETTING);
        if (base == null) {
            cancel(listener, URL_SETTING + " is not set");
            return;
        }
        try {
            String query = authToken == null ? ""
                    : "?auth=" + URLEncoder.encode(authToken, StandardCharsets.UTF_8.name());
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/.json" + query).openConnection();
            if (appCheckToken != null) {
                connection.setRequestProperty("X-Firebase-AppCheck", appCheckToken);
            }
            // Any non-200 status, I/O or JSON failure ends in onCancelled; Firebase instead waits
            // out a lost connection.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                cancel(listener, "HTTP " + connection.getResponseCode());
                return;
            }
            try (InputStream body = connection.getInputStream()) {
                Object tree = new JSONTokener(new String(body.readAllBytes(), StandardCharsets.UTF_8)).nextValue();
                mainThread.execute(() -> listener.onDataChange(new DataSnapshot(tree)));
            }
        } catch (IOException | JSONException e) {
            cancel(listener, e.toString());
        }
    }

    private void cancel(ValueEventListener listener, String message) {
        mainThread.execute(() -> listener.onCancelled(new DatabaseError(message)));
    }
}
