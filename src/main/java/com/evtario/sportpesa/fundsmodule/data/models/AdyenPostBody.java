/*
 * Each form field is held as a String, so values reach the payment page exactly as received.
 * Parceler's @Parcel lets the whole body travel between screens inside a Bundle.
 */
package com.evtario.sportpesa.fundsmodule.data.models;

import org.parceler.Parcel;

/** The signed form fields that the Adyen payment page is opened with. */
@Parcel
public class AdyenPostBody {
    public String allowedMethods;
    public String currencyCode;
    public String merchantAccount;
    public String merchantReference;
    public String merchantReturnData;
    public String merchantSig;
    public String paymentAmount;
    public String recurringContract;
    public String sessionValidity;
    public String shipBeforeDate;
    public String shopperEmail;
    public String shopperLocale;
    public String shopperReference;
    public String skinCode;
}
