/*
 * Supplies TLS sockets whose server certificates are checked by PinnedTrustManager against a
 * configured set of public keys. It plugs into the HTTP client library through its
 * SSLSocketFactory API.
 */
package app.net.pinning;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

public final class PinnedSocketFactory extends SSLSocketFactory {

    public SSLContext sslContext;

    /**
     * The truststore goes only to the superclass. Sockets come from sslContext, whose only trust
     * manager is the pinned one; the null key managers and null random source let the installed
     * providers' defaults apply.
     */
    public PinnedSocketFactory(KeyStore truststore, Set<String> publicKeysSet) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        TrustManager[] trustManagers = {new PinnedTrustManager(publicKeysSet)};
        SSLContext tlsContext = SSLContext.getInstance("TLS");
        this.sslContext = tlsContext;
        tlsContext.init(null, trustManagers, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return this.sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // After the layered socket is created, the superclass hostname verifier checks host
        // against it. An exception from verify means the socket is never returned.
        SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
