package app.more;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class Probe2 {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void settings() throws Exception {
        AppStart.signIn("player1", "Secret123");
        CasinoMainActivity main = AppStart.mainScreen();
        System.out.println("PROBE texts0: " + Screens.visibleTexts(main.getWindow().getDecorView()));
        for (int i = 0; i < main.menuAdapter.getCount(); i++) {
            LoggedMenuItem item = (LoggedMenuItem) main.menuAdapter.getItem(i);
            if (item.getId() == 5) main.onLoggedMenuItemClick(item);
        }
        Screens.idleUntil(() -> false, 500);
        System.out.println("PROBE fragments: " + main.getSupportFragmentManager().getFragments());
        System.out.println("PROBE texts: " + Screens.visibleTexts(main.getWindow().getDecorView()));
        app.settings.SettingsFragment f = (app.settings.SettingsFragment) main.getSupportFragmentManager().getFragments().get(main.getSupportFragmentManager().getFragments().size()-1);
        android.view.View sw = main.findViewById(app.auth.support.IdRes.v_change_theme);
        androidx.appcompat.widget.SwitchCompat s = (androidx.appcompat.widget.SwitchCompat) new app.settings.SettingsRow(f, (android.widget.LinearLayout) sw).binding.darkModeSwitch;
        System.out.println("PROBE dark before: " + s.isChecked() + " theme=" + main.getSharedPreferences("app_prefs", 0).getString("ltheme", null));
        s.performClick();
        Screens.idleUntil(() -> false, 500);
        System.out.println("PROBE dark after: " + s.isChecked() + " theme=" + main.getSharedPreferences("app_prefs", 0).getString("ltheme", null) + " next=" + Screens.nextStartedActivity());
        android.view.View fp = main.findViewById(app.auth.support.IdRes.v_login_with_fingerprint_pattern);
        androidx.appcompat.widget.SwitchCompat s2 = (androidx.appcompat.widget.SwitchCompat) f.fingerprintRow.binding.darkModeSwitch;
        s2.performClick();
        Screens.idleUntil(() -> false, 500);
        System.out.println("PROBE fp fragments: " + f.getChildFragmentManager().getFragments() + " dialog=" + Screens.showingDialog());
        if (Screens.showingDialog() != null) System.out.println("PROBE dialog texts: " + Screens.visibleTexts(Screens.showingDialog().getWindow().getDecorView()));
    }
}
