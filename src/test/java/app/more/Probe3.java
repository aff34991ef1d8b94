package app.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class Probe3 {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View f = find(((ViewGroup) v).getChildAt(i), text); if (f != null) return f; }
        return null;
    }
    static void click(View v) { while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent(); System.out.println("PROBE click " + v); v.performClick(); }

    static CasinoMainActivity settings() throws Exception {
        AppStart.signIn("player1", "Secret123");
        CasinoMainActivity main = AppStart.mainScreen();
        for (int i = 0; i < main.menuAdapter.getCount(); i++) {
            LoggedMenuItem item = (LoggedMenuItem) main.menuAdapter.getItem(i);
            if (item.getId() == 5) main.onLoggedMenuItemClick(item);
        }
        Screens.idleUntil(() -> false, 300);
        return main;
    }

    @Test
    public void language() throws Exception {
        CasinoMainActivity main = settings();
        click(find(main.getWindow().getDecorView(), "Change language"));
        Screens.idleUntil(() -> false, 500);
        System.out.println("PROBE lang fragments: " + main.getSupportFragmentManager().getFragments());
        System.out.println("PROBE lang texts: " + Screens.visibleTexts(main.getWindow().getDecorView()));
        View es = find(main.getWindow().getDecorView(), "Español");
        if (es == null) return;
        es.setPressed(true);
        es.performClick();
        es.setPressed(false);
        System.out.println("PROBE es checked=" + ((android.widget.CompoundButton) es).isChecked() + " class=" + es.getClass() + " prefs=" + main.getSharedPreferences("app_prefs", 0).getAll().keySet() + " lang=" + main.getSharedPreferences("app_prefs", 0).getString("language", "?"));
        language.ChangeLanguageFragment lf = (language.ChangeLanguageFragment) main.getSupportFragmentManager().findFragmentById(com.evtario.sportpesa.casino.iom.R.id.fl_content);
        System.out.println("PROBE sel=" + lf.languageAdapter.selectedPosition + " io=" + lf.ioPresenter + " acc=" + lf.accountPresenter);
        for (int i = 0; i < ((ViewGroup) es.getParent()).getChildCount(); i++) System.out.println("PROBE row child " + ((ViewGroup) es.getParent()).getChildAt(i));
        android.content.Intent[] next = new android.content.Intent[1];
        Screens.idleUntil(() -> { android.content.Intent n = Screens.nextStartedActivity(); if (n != null && n.getComponent() != null) next[0] = n; return next[0] != null; }, 5000);
        System.out.println("PROBE lang next=" + next[0] + " toast=" + ShadowToast.getTextOfLatestToast() + " lang=" + main.getSharedPreferences("app_prefs", 0).getAll());
        System.out.println("PROBE server lang=" + StandIns.appServer().data.getAsJsonObject("auth").getAsJsonArray("accounts").get(0));
        if (next[0] != null && next[0].getComponent() != null) {
            android.app.Activity again = Screens.launch(next[0]);
            Screens.idleUntil(() -> false, 500);
            System.out.println("PROBE relaunched texts: " + Screens.visibleTexts(again.getWindow().getDecorView()));
        }
    }

    @Test
    public void editAccount() throws Exception {
        CasinoMainActivity main = settings();
        click(find(main.getWindow().getDecorView(), "Edit account"));
        Screens.idleUntil(() -> false, 1500);
        System.out.println("PROBE edit fragments: " + main.getSupportFragmentManager().getFragments());
        System.out.println("PROBE edit texts: " + Screens.visibleTexts(main.getWindow().getDecorView()));
        account.edit.EditAccountFragment2 f = (account.edit.EditAccountFragment2) main.getSupportFragmentManager().findFragmentById(com.evtario.sportpesa.casino.iom.R.id.fl_content);
        ((com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText) f.binding.email).setText("jane.new@example.com");
        ((View) ((android.support.v4.media.session.j_2) f.binding.toolbar).k).performClick();
        Screens.idleUntil(() -> false, 1500);
        System.out.println("PROBE saved toast=" + ShadowToast.getTextOfLatestToast() + " fragments=" + main.getSupportFragmentManager().getFragments());
        System.out.println("PROBE server=" + StandIns.appServer().data.getAsJsonObject("auth").getAsJsonArray("accounts").get(0));
        main.openFragment(new account.edit.EditAccountFragment2());
        Screens.idleUntil(() -> false, 1000);
        f = (account.edit.EditAccountFragment2) main.getSupportFragmentManager().findFragmentById(com.evtario.sportpesa.casino.iom.R.id.fl_content);
        ((android.widget.ImageView) ((bindings.AvatarBinding) f.binding.avatar).imgAvatar).performClick();
        Screens.idleUntil(() -> false, 1500);
        System.out.println("PROBE avatar fragments: " + main.getSupportFragmentManager().getFragments());
        System.out.println("PROBE avatar texts: " + Screens.visibleTexts(main.getWindow().getDecorView()));
        account.edit.EditAvatarFragment a = (account.edit.EditAvatarFragment) main.getSupportFragmentManager().findFragmentById(com.evtario.sportpesa.casino.iom.R.id.fl_content);
        View row = ((android.widget.LinearLayout) a.binding.avatarsLayout).getChildAt(0);
        System.out.println("PROBE avatar rows=" + ((android.widget.LinearLayout) a.binding.avatarsLayout).getChildCount());
        if (row != null) {
            row.findViewById(app.auth.support.IdRes.img_2).performClick();
            Screens.idleUntil(() -> false, 300);
            View save = (View) ((android.support.v4.media.session.j_2) a.binding.toolbarBinding).k;
            System.out.println("PROBE save visible=" + save.getVisibility());
            save.performClick();
            Screens.idleUntil(() -> false, 1500);
            System.out.println("PROBE avatar saved toast=" + ShadowToast.getTextOfLatestToast() + " server=" + StandIns.appServer().data.getAsJsonObject("auth").getAsJsonArray("accounts").get(0));
        }
    }
}
