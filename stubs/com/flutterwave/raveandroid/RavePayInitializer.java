// Stand-in for RavePayInitializer (the merchant keys and payment a drop-in runs with) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid;

/** The merchant's keys the drop-in charges with. */
public class RavePayInitializer {
    private final String publicKey;
    private final String encryptionKey;

    public RavePayInitializer(String publicKey, String encryptionKey) {
        this.publicKey = publicKey;
        this.encryptionKey = encryptionKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }
}
