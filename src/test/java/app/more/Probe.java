package app.more;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class Probe {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void more() throws Exception {
        CasinoMainActivity main = AppStart.mainScreen();
        main.selectTab(4);
        Screens.idleUntil(() -> false, 500);
        System.out.println("PROBE fragments: " + main.getSupportFragmentManager().getFragments());
        System.out.println("PROBE texts: " + Screens.visibleTexts(main.getWindow().getDecorView()));
        int[] rows = {app.resources.ViewIds.v_support, app.resources.ViewIds.v_tc, app.resources.ViewIds.v_responsible_games};
        for (int id : rows) {
            main.selectTab(4);
            Screens.idleUntil(() -> false, 300);
            main.findViewById(id).performClick();
            Screens.idleUntil(() -> false, 1000);
            androidx.fragment.app.Fragment top = main.getSupportFragmentManager().findFragmentById(com.evtario.sportpesa.casino.iom.R.id.fl_content);
            System.out.println("PROBE open: " + main.getSupportFragmentManager().getFragments() + " next=" + Screens.nextStartedActivity());
            System.out.println("PROBE texts: " + Screens.visibleTexts(main.getWindow().getDecorView()));
            if (top instanceof TermsFragment) {
                main.findViewById(app.resources.ViewIds.v_tc).performClick();
                System.out.println("PROBE terms next=" + Screens.nextStartedActivity());
            }
            if (top instanceof ResponsibleGamingFragment) {
                System.out.println("PROBE url: " + org.robolectric.Shadows.shadowOf((android.webkit.WebView) ((ResponsibleGamingFragment) top).binding.titleView).getLastLoadedUrl());
            }
        }
    }
}
