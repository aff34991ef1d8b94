package com.evtario.sportpesa.commonmodule.data.models.funds;

/** A payment method shown in the funds lists, whatever list it comes from. */
public interface Fund {
    String getProvider();
}
