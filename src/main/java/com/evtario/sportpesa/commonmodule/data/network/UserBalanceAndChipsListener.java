package com.evtario.sportpesa.commonmodule.data.network;

import ui.UserBalanceListener;

/**
 * Connects the balance repository with the screen presenter that shows balances and chips: the
 * presenter registers itself here, and the repository finds it here.
 */
public class UserBalanceAndChipsListener {

    public UserBalanceListener userBalanceListener;

    public void setUserBalanceListener(UserBalanceListener listener) {
        this.userBalanceListener = listener;
    }

    public UserBalanceListener getUserBalanceListener() {
        return userBalanceListener;
    }
}
