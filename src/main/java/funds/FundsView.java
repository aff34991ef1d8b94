package funds;

import java.math.BigDecimal;

import app.balance.AmountListener;

/**
 * A screen that shows the casino chips balance the chips balance presenter loads; it calls the
 * amounts onChipsBalanceLoaded.
 */
public interface FundsView extends AmountListener {
    void onChipsBalanceLoaded(BigDecimal amount, boolean canAccept, boolean showTaxLabel,
            boolean insufficientFunds, boolean inputLocked, BigDecimal maxAllowed);

    @Override
    default void onAmountsChanged(BigDecimal amount, boolean firstFlag, boolean secondFlag, boolean thirdFlag,
            boolean fourthFlag, BigDecimal otherAmount) {
        onChipsBalanceLoaded(amount, firstFlag, secondFlag, thirdFlag, fourthFlag, otherAmount);
    }
}
