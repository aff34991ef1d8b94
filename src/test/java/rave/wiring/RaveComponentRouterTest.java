package rave.wiring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.flutterwave.raveandroid.card.CardFragment;
import com.flutterwave.raveandroid.di.components.DaggerRaveUiComponent;
import com.flutterwave.raveandroid.di.modules.CardUiModule;
import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.di.DaggerRaveComponent;
import com.flutterwave.raveandroid.rave_presentation.di.card.CardModule;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rave.holder.RaveComponentHolder;

/**
 * The card payment drop-in's wiring as the code builds it (nothing in the app opens the drop-in):
 * the router injects the card screen's presenter, the holder the card payment manager's handler;
 * a charge through either reaches the payment network stand-in, which answers unpaid unless the
 * test itself says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class RaveComponentRouterTest {

    @After
    public void unpaidAgain() {
        RemoteRepository.testChargeStatus = null;
    }

    static Payload card(String number) {
        Payload p = new Payload();
        p.PBFPubKey = "FLWPUBK-test";
        p.amount = "10";
        p.currency = "GBP";
        p.email = "jane@example.com";
        p.txRef = "tx-1";
        p.cardno = number;
        p.cvv = "564";
        p.expirymonth = "09";
        p.expiryyear = "32";
        return p;
    }

    @Test
    public void cardChargesAreWiredAndUnpaid() {
        Context context = RuntimeEnvironment.getApplication();
        DaggerRaveComponent core = new DaggerRaveComponent(context);

        CardFragment screen = new CardFragment();
        new RaveComponentRouter(new DaggerRaveUiComponent(context, core), new CardUiModule(screen)).inject(screen);
        assertNotNull(screen.presenter);
        screen.presenter.chargeCard(card("5531886652142950"), "test-encryption-key");
        assertEquals("Payment failed", screen.statusMessage);
        assertFalse(screen.progressShown);
        // The screen's checks come first: a bad card number is never sent.
        screen.presenter.chargeCard(card("1234"), "test-encryption-key");
        assertEquals("Enter a valid card number", screen.statusMessage);

        CardFragment listener = new CardFragment();
        CardPaymentManager manager = new CardPaymentManager();
        new RaveComponentHolder(core, new CardModule(listener)).inject(manager);
        manager.charge(card("5531886652142950"), "test-encryption-key");
        assertEquals("Payment failed", listener.statusMessage);
        RemoteRepository.testChargeStatus = "successful";
        manager.charge(card("5531886652142950"), "test-encryption-key");
        assertEquals("Payment successful", listener.statusMessage);
    }
}
