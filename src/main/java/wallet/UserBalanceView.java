package wallet;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;

import app.bootstrap.View2;

/**
 * A wallet screen: shown the user's balance answer.
 */
public interface UserBalanceView extends View2 {
    void setUserBalance(BalanceResponse balance, String tag);
}
