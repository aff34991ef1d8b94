/*
 * Runs the fingerprint flows on a Robolectric device whose sensor is driven by the test. The first
 * test installs an in-memory key store provider and turns on the fingerprint feature with one
 * enrolled finger. It then logs in by password, fails and then passes a scan on the offer, logs
 * out, and logs back in by finger. The second test leaves the feature off while the sensor still
 * reports a finger, and expects the pattern instead. The @After undoes the provider and sensor
 * settings between tests.
 */
package app.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;

import app.auth.AuthScreens;
import app.more.MoreSession;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import testing.StandIns;
import ui.pattern.PatternDialogFragment;

/**
 * Fingerprint login on a device with an enrolled finger: offered after a password login, set up
 * by a recognised finger (which encrypts the password), then used to log in; a finger that is not
 * recognised is told and nothing is stored. A device without the fingerprint feature is offered
 * the pattern on every screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintDialogFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /**
     * Removing a provider that was never added does nothing, so this also runs cleanly after the
     * test that adds none.
     */
    @After
    public void noFingerprint() {
        Security.removeProvider("AndroidKeyStore");
        ShadowFingerprintManager.reset();
    }

    @Test
    public void setsUpFingerprintLoginAndLogsInWithIt() throws Exception {
        // Registers the in-memory provider under the name AndroidKeyStore, so key store and AES
        // key generator requests made to that provider are answered by the classes below.
        Security.addProvider(new DeviceKeyStore());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        String usr = AuthScreens.account("finger1", "Secret123", "+447624000601", "1990-01-01");
        CasinoMainActivity main = AuthScreens.logIn(AuthScreens.mainScreen(), usr, "Secret123");
        // Waits up to 3000 ms for the fingerprint offer that follows a password login.
        FingerprintDialogFragment offer = AuthScreens.fragment(main, FingerprintDialogFragment.class, 3000);
        AuthScreens.click(offer.getView(), R.id.btn_yes);
        // A failed scan shows the try-again text and stores nothing, so fingerprint login stays
        // off.
        sensor.authenticationFails();
        // The condition is never true, so this just runs the main looper for 100 ms to let the
        // failure be shown.
        AuthScreens.waitUntil(() -> false, 100);
        assertTrue(testing.Screens.visibleTexts(offer.getView()).contains(main.getString(R.string.try_again)));
        assertFalse(offer.fingerprintPresenter.settings.isFingerprintEnabled());

        // A recognised scan closes the offer and turns fingerprint login on.
        sensor.authenticationSucceeds();
        assertTrue(AuthScreens.waitUntil(() -> !offer.isAdded(), 3000));
        assertTrue(offer.fingerprintPresenter.settings.isFingerprintEnabled());

        CasinoMainActivity out = AuthScreens.logOut(main);
        // After logout the betslip's login button shows the fingerprint dialog, and a recognised
        // scan starts a new main screen signed in as the same user.
        AuthScreens.click(out.getWindow().getDecorView(), R.id.btn_login_betslip);
        AuthScreens.fragment(out, FingerprintDialogFragment.class, 3000);
        sensor.authenticationSucceeds();
        CasinoMainActivity in = (CasinoMainActivity) AuthScreens.follow(CasinoMainActivity.class, 5000);
        assertTrue(in.preferences.isLoggedIn());
        assertEquals(usr, in.preferences.getUsername());
    }

    @Test
    public void withoutTheFingerprintFeatureEveryScreenOffersThePattern() throws Exception {
        // The sensor answers, but the device doesn't have the fingerprint feature.
        Context app = RuntimeEnvironment.getApplication();
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        String usr = AuthScreens.account("finger3", "Secret123", "+447624000603", "1990-01-01");
        CasinoMainActivity main = AuthScreens.logIn(AuthScreens.mainScreen(), usr, "Secret123");
        assertNotNull("the main screen offers the pattern", AuthScreens.fragment(main, PatternDialogFragment.class, 3000));
        View settings = MoreSession.openSettings(main).getView();
        assertTrue("the settings offer the pattern", testing.Screens.visibleTexts(
                settings.findViewById(R.id.v_login_with_fingerprint_pattern)).contains(main.getString(R.string.login_with_pattern)));
    }

    /**
     * The device's key store (AndroidKeyStore) for the fingerprint key: keys kept in memory, made
     * by an AES generator that takes the key store's key spec.
     */
    public static final class DeviceKeyStore extends Provider {
        /**
         * Static and shared by every Store and Generator, so a key generated under an alias is
         * what a later key store lookup of that alias returns, across tests too.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        /**
         * The framework creates the registered classes by name through reflection, which needs
         * them public with no-argument constructors, as these nested classes are.
         */
        public DeviceKeyStore() {
            super("AndroidKeyStore", "1.0", "device key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        /**
         * Keeps only key entries, by alias, in KEYS. Certificates and byte-array keys are not
         * stored, and load and store do nothing, so loading the key store keeps earlier keys.
         */
        public static final class Store extends java.security.KeyStoreSpi {
            public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            public java.security.cert.Certificate[] engineGetCertificateChain(String alias) { return null; }
            public java.security.cert.Certificate engineGetCertificate(String alias) { return null; }
            public java.util.Date engineGetCreationDate(String alias) { return new java.util.Date(); }
            public void engineSetKeyEntry(String alias, Key key, char[] password, java.security.cert.Certificate[] chain) { KEYS.put(alias, key); }
            public void engineSetKeyEntry(String alias, byte[] key, java.security.cert.Certificate[] chain) { }
            public void engineSetCertificateEntry(String alias, java.security.cert.Certificate cert) { }
            public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            public java.util.Enumeration<String> engineAliases() { return java.util.Collections.enumeration(KEYS.keySet()); }
            public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            public int engineSize() { return KEYS.size(); }
            public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            public boolean engineIsCertificateEntry(String alias) { return false; }
            public String engineGetCertificateAlias(java.security.cert.Certificate cert) { return null; }
            public void engineStore(java.io.OutputStream stream, char[] password) { }
            public void engineLoad(java.io.InputStream stream, char[] password) { }
        }

        /**
         * Makes an AES key and files it in KEYS under the alias taken from the KeyGenParameterSpec
         * it was initialised with; any other spec fails the cast.
         */
        public static final class Generator extends KeyGeneratorSpi {
            String alias;

            protected void engineInit(SecureRandom random) { }

            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            protected void engineInit(int keysize, SecureRandom random) { }

            protected SecretKey engineGenerateKey() {
                // 16 random bytes make a 128-bit AES key; storing it replaces any earlier key
                // under the same alias.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }
    }
}
