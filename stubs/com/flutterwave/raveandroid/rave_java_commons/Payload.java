// Stand-in for the charge Payload of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_java_commons;

/** What a charge sends: the amount, the payer and the payment details of its kind. */
public class Payload {
    public String PBFPubKey;
    public String amount;
    public String currency;
    public String country;
    public String email;
    public String firstname;
    public String lastname;
    public String phonenumber;
    public String txRef;
    public String narration;
    public String payment_type;
    public String device_fingerprint;
    public String cardno;
    public String cvv;
    public String expirymonth;
    public String expiryyear;
    public String accountbank;
    public String accountnumber;
    public String bvn;
    public String dob;
    public String network;
    public SavedCard savedCard;

    public void setSavedCardDetails(SavedCard savedCard) {
        this.savedCard = savedCard;
    }
}
