package casino;

import android.content.Context;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.gamesmodule.data.params.PayloadParams;
import com.evtario.sportpesa.gamesmodule.data.params.UserParams;
import com.google.gson.Gson;

import mvp.BasePresenter;

/**
 * The casino lobby page's presenter. On the first attach it loads the lobby page named by the app
 * config; when the page reports "start" it posts the page the player's data (locale, user, game to
 * open, category). A game link opens the game page; for a signed-in player only after the chips
 * balance was checked.
 */
public class CasinoPresenter extends BasePresenter<CasinoView> {

    public final AppPreferences settings;
    public final AppConfigResponse appConfig;
    public final Context context;
    public final Gson jsonConverter = new Gson();
    /** The game to open in the lobby, or the game link to launch once allowed. */
    public String gameLink;

    public CasinoPresenter() {
        CasinoApplication app = CasinoApplication.getInstance();
        context = app;
        settings = app.preferences;
        appConfig = settings.getAppConfig();
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        if (appConfig != null && appConfig.getCasinoWebUrl() != null) {
            view.loadUrl(appConfig.getCasinoWebUrl() + "?app=android&lang=" + settings.getCurrentLanguage());
        }
    }

    public void setGameLink(String link) {
        gameLink = link;
    }

    /**
     * Posts the lobby the player's data: signed in or not (a session the page reported invalid
     * counts as signed out), the category chosen, and the game to open.
     */
    public void loadCasino(boolean virtuals, boolean sessionInvalid) {
        boolean signedIn = settings.isLoggedIn() && !sessionInvalid;
        String category = virtuals ? "virtuals" : settings.getCasinoCategory();
        UserParams user = signedIn
                ? new UserParams(settings.getUserId(), settings.getCurrency(),
                        settings.getCountry() != null ? settings.getCountry().getCountryISO() : app.config3.CountryConfig.operatorCode(),
                        gameLink, settings.getToken())
                : null;
        PayloadParams payload = new PayloadParams(settings.getCurrentLanguage(), user, gameLink, category);
        view.runScript("window.postMessage(" + jsonConverter.toJson(payload) + ", \"*\");");
    }

    /** Loads the lobby again, as after a game error. */
    public void reload(boolean virtuals, boolean sessionInvalid) {
        loadCasino(virtuals, sessionInvalid);
    }

    /** A signed-in player's game link: the chips balance is checked first. */
    public void requestAuth(boolean soft) {
        view.onBalanceRefresh(soft);
    }

    /** The lobby asked for a chips transfer: the balance check opens the wallet when it is empty. */
    public void requestTransfer(boolean soft) {
        view.onBalanceRefresh(soft);
    }

    /** A guest's game link opens the game as it is (demo play). */
    public void openUrl(String url, String gameId) {
        launchGame(url, gameId);
    }

    public void launchGame(String link, String gameId) {
        view.openGame(link, gameId != null ? gameId : settings.getCasinoCategory());
    }
}
