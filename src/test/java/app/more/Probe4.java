package app.more;

import android.view.View;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.google.gson.JsonObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testing.Screens;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class Probe4 {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void kenya() throws Exception {
        CasinoMainActivity main = MoreSession.signedIn(MoreSession.newAccount("ke"));
        main.pushFragment(new account.edit.EditProfileFragment());
        Screens.idleUntil(() -> false, 1500);
        System.out.println("PROBE ke page=" + MoreSession.page(main) + " texts=" + Screens.visibleTexts(main.getWindow().getDecorView()) + " toast=" + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void other() throws Exception {
        CasinoMainActivity main = MoreSession.signedIn(MoreSession.newAccount("ot"));
        main.pushFragment(new account.edit.EditAccountFragment());
        Screens.idleUntil(() -> false, 1500);
        System.out.println("PROBE other page=" + MoreSession.page(main) + " texts=" + Screens.visibleTexts(main.getWindow().getDecorView()) + " toast=" + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verify() throws Exception {
        CasinoMainActivity main = MoreSession.signedIn(MoreSession.newAccount("ver"));
        main.binding.tabLayout.j(3).select();
        Screens.idleUntil(() -> false, 2000);
        System.out.println("PROBE funds frags=" + main.getSupportFragmentManager().getFragments() + " texts=" + Screens.visibleTexts(main.getWindow().getDecorView()));
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) System.out.println("PROBE child " + f + " " + f.getChildFragmentManager().getFragments());
        main.openPageByType("pt_ver_id");
        Screens.idleUntil(() -> false, 1500);
        System.out.println("PROBE verify page=" + MoreSession.page(main) + " texts=" + Screens.visibleTexts(main.getWindow().getDecorView()) + " toast=" + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complete() throws Exception {
        JsonObject a = MoreSession.newAccount("cp");
        a.remove("fName"); a.remove("lName"); a.remove("dob");
        CasinoMainActivity main = MoreSession.signedIn(a);
        main.findViewById(com.evtario.sportpesa.casino.iom.R.id.btn_balance).performClick();
        Screens.idleUntil(() -> Screens.showingDialog() != null, 3000);
        System.out.println("PROBE complete page=" + MoreSession.page(main) + " dialog=" + Screens.showingDialog() + " frags=" + main.getSupportFragmentManager().getFragments() + " toast=" + ShadowToast.getTextOfLatestToast());
        if (Screens.showingDialog() != null) System.out.println("PROBE dialog texts=" + Screens.visibleTexts(Screens.showingDialog().getWindow().getDecorView()));
    }
}
