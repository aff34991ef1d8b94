/*
 * Checks a server chain in two stages. First every platform default trust manager must accept the
 * chain. Then the leaf certificate's RSA public key, as hex, must appear in the configured set,
 * unless that set is null. checkClientTrusted does nothing and getAcceptedIssuers returns null.
 */
package app.net.pinning;

import text.StringUtils;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import push.notification.LogEvents;

public final class PinnedTrustManager implements X509TrustManager {

    public Set<String> publicKeys;

    public PinnedTrustManager(Set<String> publicKeysSet) {
        this.publicKeys = publicKeysSet;
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }
        if (chain.length <= 0) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }
        // Only the RSA and ECDHE_RSA auth types pass, compared case-insensitively, and null fails.
        // Later the leaf key is cast to RSAPublicKey, which relies on this check.
        if (authType == null || !(authType.equalsIgnoreCase("RSA") || authType.equalsIgnoreCase("ECDHE_RSA"))) {
            throw new CertificateException("checkServerTrusted: AuthType is not RSA");
        }
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform default trust store. On API 24
            // and above the extensions wrapper checks with an empty host name. Any failure,
            // including a cast failure, is rethrown as CertificateException.
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (Build.VERSION.SDK_INT >= 24) {
                    new X509TrustManagerExtensions((X509TrustManager) trustManager).checkServerTrusted(chain, authType, "");
                } else {
                    ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                }
            }
        } catch (Exception e) {
            throw new CertificateException(e);
        }
        // The whole encoded key becomes an unsigned BigInteger printed as lowercase hex without
        // leading zeros. The lookup uppercases it, so set entries must be uppercase hex in that
        // same form. For example, encoded bytes 0x0A 0xFF give "aff" and the lookup key "AFF".
        String publicKeyHex = new BigInteger(1, ((RSAPublicKey) chain[0].getPublicKey()).getEncoded()).toString(16);
        if (this.publicKeys != null) {
            if (!this.publicKeys.contains(publicKeyHex.toUpperCase())) {
                StringBuilder message = StringUtils.newBuilder("checkServerTrusted: Expected public key: ");
                message.append(this.publicKeys);
                message.append(", got public key:");
                message.append(publicKeyHex);
                throw new CertificateException(message.toString());
            }
            return;
        }
        // With a null set, pinning is skipped once the platform check has passed, and this log
        // line is the only trace.
        LogEvents.log(PinnedSocketFactory.class.getSimpleName(), "Public key set as null, so public key checking is disabled!");
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
