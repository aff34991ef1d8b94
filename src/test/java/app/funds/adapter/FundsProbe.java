package app.funds.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/** Scratch probe (not a test): what the funds tab shows. */
@RunWith(RobolectricTestRunner.class)
public class FundsProbe {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppStart.signIn("player1", "Secret123");
        CasinoMainActivity main = AppStart.mainScreen();
        main.selectTab(3);
        Screens.idleUntil(() -> false, 3000);
        dump(main.getSupportFragmentManager(), "");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FundsFragment) { FundsFragment ff=(FundsFragment)f; System.out.println("FF loader="+ff.loader+" presenter="+ff.presenter+" cust="+ff.customerId+" cur="+ff.currencyCode+" adapter="+((androidx.viewpager.widget.ViewPager)ff.binding.o).getAdapter()+" cur="+((androidx.viewpager.widget.ViewPager)ff.binding.o).getCurrentItem()); for (Object o: ff.pagerAdapter.fragments){ Fragment c=(Fragment)o; System.out.println(" TABFRAG "+c+" added="+c.isAdded()+" texts="+(c.getView()==null?null:Screens.visibleTexts(c.getView())));} System.out.println("TITLES "+ff.pagerAdapter.titles);}
        System.out.println("TEXTS " + Screens.visibleTexts(main.getWindow().getDecorView()));
    }

    static void dump(FragmentManager fm, String indent) {
        for (Fragment f : fm.getFragments()) {
            System.out.println(indent + "FRAG " + f.getClass().getName() + " added=" + f.isAdded() + " view=" + (f.getView() != null));
            if (f.isAdded()) dump(f.getChildFragmentManager(), indent + "  ");
        }
    }
}
