package game;

import android.content.Context;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.google.gson.Gson;

import app.push.PushManager;
import mvp.BasePresenter;

/**
 * The game page's presenter: it holds what the page reports the game launch with (the player, the
 * push service, the JSON converter).
 */
public class GamePresenter extends BasePresenter<CashInHandler> {

    public final AppPreferences preferences;
    public final PushManager pushManager;
    public final Context context;
    public final Gson jsonConverter = new Gson();

    public GamePresenter() {
        CasinoApplication app = CasinoApplication.getInstance();
        context = app;
        preferences = app.preferences;
        pushManager = PushManager.instance;
    }
}
