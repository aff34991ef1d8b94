package presentation;

import android.content.SharedPreferences;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import app.App;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * Presenter of the last registration screen: it gives the screen the analytics tracker, the app
 * preferences that keep the new username, and the registration session (the pending registration
 * state kept while the steps run) that is cleared when the user starts playing.
 */
public class StartPlayingPresenter extends BasePresenter<StartPlayingContract> {
    public Navigator tracker;
    public AppPreferences preferences;
    public Session session;

    public StartPlayingPresenter() {
        tracker = (Navigator) App.component.navigatorProvider.get();
        preferences = (AppPreferences) App.component.preferencesProvider.get();
        session = new Session(preferences.sharedPreferences);
    }

    /** The registration session value in the app preferences ("rega_session"). */
    public static final class Session {
        public final SharedPreferences prefs;

        public Session(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void setValue(String value) {
            synchronized (prefs) {
                prefs.edit().putString("rega_session", value).apply();
            }
        }

        public String getValue() {
            return prefs.getString("rega_session", "");
        }
    }
}
