package gameres;

import com.evtario.sportpesa.casino.iom.R;

/** Layouts of the game page. */
public final class GameLayouts {

    public static final int activity_game = R.layout.activity_game;

    private GameLayouts() {
    }
}
