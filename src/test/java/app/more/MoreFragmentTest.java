package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.moremodule.ui.TCActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/** The More tab of the main screen and its support, terms and responsible gaming items. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    /**
     * Set anew for each test by openMoreTab.
     */
    private CasinoMainActivity main;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Before
    public void openMoreTab() throws Exception {
        main = AppStart.mainScreen();
        // Selects the tab at TAB_MORE; its page then appears in the content container, which
        // waitForPage polls.
        main.binding.tabLayout.j(BaseNavActivity.TAB_MORE).select();
        MoreSession.waitForPage(main, MoreFragment.class);
    }

    @Test
    public void supportShowsTheContactsOfTheAppConfig() {
        MoreSession.tap(main.getWindow().getDecorView(), "Support");
        SupportFragment support = MoreSession.waitForPage(main, SupportFragment.class);
        List<String> texts = Screens.visibleTexts(support.getView());
        // The visible texts serve as the assertion message, so a failure shows what the page did
        // show.
        assertTrue(texts.toString(), texts.contains("support@example.com"));
        assertTrue(texts.toString(), texts.contains("+441624000000"));
        assertTrue(texts.toString(), texts.contains("PO Box 1"));
    }

    @Test
    public void termsListTheTermsPagesAndOpenThem() {
        MoreSession.tap(main.getWindow().getDecorView(), "Terms and conditions");
        TermsFragment terms = MoreSession.waitForPage(main, TermsFragment.class);
        List<String> texts = Screens.visibleTexts(terms.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Terms and conditions", "Privacy policy", "Casino rules")));

        MoreSession.tap(terms.getView(), "Privacy policy");
        // The activity started by the tap; the page's title and content path travel as its extras.
        Intent opened = Screens.nextStartedActivity();
        assertNotNull(opened);
        assertEquals(TCActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("content"), opened.getStringExtra("content").startsWith("/privacy_policy"));
        assertEquals("Privacy policy", opened.getStringExtra("title"));
    }

    @Test
    public void responsibleGamingLoadsTheSitePageInTheAppLanguage() throws Exception {
        MoreSession.tap(main.getWindow().getDecorView(), "Responsible gaming");
        ResponsibleGamingFragment page = MoreSession.waitForPage(main, ResponsibleGamingFragment.class);
        // The shadow records the last URL loaded into the page's web view.
        String url = Shadows.shadowOf((WebView) page.binding.titleView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StandIns.appServer().base() + "web/"));
        // The URL must end in the page path, with view=app and the app's language, English here.
        assertTrue(url, url.endsWith("/responsible_gaming?view=app&_locale=en"));
    }
}
