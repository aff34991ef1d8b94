/*
 * Tests the terms page, which opens when a running main screen receives the OPEN_TERMS_CONDITION
 * broadcast with a link and a title. The test launches TCActivity from the intent that the
 * broadcast leads to. A site-relative link is loaded under the server's web/ path with the locale
 * filled in: "/terms_and_conditions?view=app&_locale=" becomes base +
 * "web/terms_and_conditions?view=app&_locale=en". A full address is loaded unchanged.
 */
package com.evtario.sportpesa.moremodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import app.events3.BroadcastActions;
import testing.MainScreen;
import testing.Screens;
import testing.StandIns;

/** The terms page, opened by the main screen for a terms link: a page of the app's web site or a full address. */
@RunWith(RobolectricTestRunner.class)
public class TCActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void termsLinkOpensThePage() throws Exception {
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher(null, null));
        TCActivity terms = open(main, "/terms_and_conditions?view=app&_locale=", "Terms and conditions");
        assertEquals("Terms and conditions", terms.binding.toolbar.getTitle().toString());
        String url = shadowOf(terms.binding.webView).getLastLoadedUrl();
        assertEquals(StandIns.appServer().base() + "web/terms_and_conditions?view=app&_locale=en", url);
        // A real HTTP request to the app server shows that the address the page built resolves to
        // a page that exists, not merely that it has the expected text.
        assertEquals("the site has the page", 200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        TCActivity privacy = open(main, "https://www.example.com/privacy", "Privacy");
        assertEquals("https://www.example.com/privacy", shadowOf(privacy.binding.webView).getLastLoadedUrl());
    }

    private static TCActivity open(CasinoMainActivity main, String link, String title) throws Exception {
        // The main screen must already be running, since it is the receiver of this broadcast;
        // open takes it as a parameter for that reason.
        main.sendBroadcast(new Intent(BroadcastActions.OPEN_TERMS_CONDITION).putExtra("link", link).putExtra("title", title));
        Intent page = MainScreen.started(TCActivity.class, 5000);
        assertNotNull("the terms page opens", page);
        return (TCActivity) Screens.launch(page);
    }
}
