package gameres;

import com.evtario.sportpesa.casino.iom.R;

/** View ids of the game page. */
public final class GameViewIds {

    public static final int webview = R.id.webview;

    private GameViewIds() {
    }
}
