/*
 * Stores one balance update as a replayable view command tagged "setBalance" with StateStrategy,
 * and passes the same six values, in the order received, to the view's onAmountsChanged when
 * applied.
 */
package app.balance;

import java.math.BigDecimal;

import app.bootstrap.BaseView;
import strategy.StateStrategy;
import viewstate.ViewCommand;

public final class SetBalanceCommand extends ViewCommand {

    public final BigDecimal balance;
    public final boolean balanceVisible;
    public final boolean negative;
    public final boolean hasBonus;
    public final boolean forceUpdate;
    public final BigDecimal bonusBalance;

    public SetBalanceCommand(BigDecimal bigDecimal, boolean bl, boolean bl2, boolean bl3, boolean bl4, BigDecimal bigDecimal2) {
        super("setBalance", StateStrategy.class);
        this.balance = bigDecimal;
        this.balanceVisible = bl;
        this.negative = bl2;
        this.hasBonus = bl3;
        this.forceUpdate = bl4;
        this.bonusBalance = bigDecimal2;
    }

    /**
     * The view must be an AmountListener; any other BaseView fails the cast with a
     * ClassCastException.
     */
    @Override
    public final void apply(BaseView view) {
        ((AmountListener)view).onAmountsChanged(this.balance, this.balanceVisible, this.negative, this.hasBonus, this.forceUpdate, this.bonusBalance);
    }
}
