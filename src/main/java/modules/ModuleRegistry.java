package modules;

import com.evtario.sportpesa.gamesmodule.ui.GameActivity;

import java.util.Arrays;
import java.util.HashMap;

import app.deposit.ActionListProvider;
import app.gardavia.CasinoWebFragment;
import app.gardavia.DownloadCasinoAppDialog;

/**
 * The games module's part of the presenter registry (merged into app.bootstrap.ServiceRegistry):
 * the presenter field lists of the casino lobby page, the download-app dialog and the game page.
 * Their presenters have no view-state providers or strategies of their own.
 */
public final class ModuleRegistry {

    public static final HashMap presenterProviders = new HashMap<>();
    public static final HashMap viewBinders = new HashMap<>();
    public static final HashMap instances = new HashMap<>();

    static {
        viewBinders.put(CasinoWebFragment.class, Arrays.asList(new Object[] {new ActionListProvider(4)}));
        viewBinders.put(DownloadCasinoAppDialog.class, Arrays.asList(new Object[] {new ActionListProvider(5)}));
        viewBinders.put(GameActivity.class, Arrays.asList(new Object[] {new ActionListProvider(6)}));
    }

    private ModuleRegistry() {
    }
}
