/*
 * Callback contract for a view that receives a changed amount, four flags and a second amount.
 */
package app.balance;

import java.math.BigDecimal;

import mvp.MessageView;

public interface AmountListener extends MessageView {
    void onAmountsChanged(BigDecimal amount, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, BigDecimal otherAmount);
}
