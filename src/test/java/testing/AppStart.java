package testing;

import android.content.Context;
import android.content.Intent;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Starts the app the way a user does: the splash runs against the server stand-in and hands on to
 * the main screen. {@link #signIn} logs in at the stand-in and keeps the session as the app's login
 * (app.flows.LoginPresenter.onLoggedIn) stores it, so the main screen starts signed in.
 */
public final class AppStart {

    private AppStart() {
    }

    /** Runs the splash and returns the main screen it opens (created, started and resumed). */
    public static CasinoMainActivity mainScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        String main = CasinoMainActivity.class.getName();
        boolean shown = Screens.idleUntil(() -> {
            Intent intent = Screens.nextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && main.equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        }, 15000);
        if (!shown) {
            throw new AssertionError("The splash did not open the main screen");
        }
        CasinoMainActivity activity = (CasinoMainActivity) Screens.launch(next[0]);
        Screens.idleUntil(() -> false, 300);
        return activity;
    }

    /** Logs in at the app server stand-in and stores the session as the app's login does. */
    public static LoginResponse signIn(String usr, String pwd) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + StandIns.APP_PORT + "/auth/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String form = "usr=" + URLEncoder.encode(usr, "UTF-8") + "&pwd=" + URLEncoder.encode(pwd, "UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new AssertionError("Login refused: " + connection.getResponseCode());
        }
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        LoginResponse response = new Gson().fromJson(body, LoginResponse.class);
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        preferences.saveUser(response);
        preferences.setToken(response.getToken());
        preferences.setAuthenticated(true);
        preferences.setUsername(response.getUsername() != null ? response.getUsername() : usr);
        if (response.getCurrency() != null) {
            preferences.saveCurrency(response.getCurrency());
        }
        return response;
    }
}
