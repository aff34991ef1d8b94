// Stand-in for a saved card (the card picked from the saved list) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_java_commons;

/** A card the payer saved earlier, charged by its token. */
public class SavedCard {
    public String maskedPan;
    public String cardHash;
    public String cardToken;

    public SavedCard(String maskedPan, String cardHash, String cardToken) {
        this.maskedPan = maskedPan;
        this.cardHash = cardHash;
        this.cardToken = cardToken;
    }
}
