/*
 * Records one of three blocking states for replay on an AmountListener, taking tag, strategy and
 * view call from a single mode value.
 */
package app.balance;

import app.bootstrap.BaseView;
import strategy.ErrorStrategy;
import strategy.StateStrategy;
import viewstate.ViewCommand;

public final class ShowShutdownCommand extends ViewCommand {

    public final int mode;

    /**
     * Mode 1 is the temporary shutdown with StateStrategy; mode 2 the blocked user and any other
     * value the self-exclusion, both with ErrorStrategy.
     */
    public ShowShutdownCommand(int n) {
        super(n == 1 ? "showTemporalyShutdownActivity" : (n == 2 ? "showUserBlockedErr" : "showSelfExcludedErr"), n == 1 ? StateStrategy.class : ErrorStrategy.class);
        this.mode = n;
    }

    @Override
    public final void apply(BaseView view) {
        switch (this.mode) {
            case 0: {
                this.applyToView((AmountListener)view);
                return;
            }
            case 1: {
                this.applyToView((AmountListener)view);
                return;
            }
        }
        this.applyToView((AmountListener)view);
    }

    /**
     * Here mode 0 shows the self-exclusion error, 1 the shutdown screen and any other value the
     * blocked-user error.
     */
    public final void applyToView(AmountListener amountListener) {
        switch (this.mode) {
            case 0: {
                amountListener.showSelfExcludedErr();
                return;
            }
            case 1: {
                amountListener.showTemporalyShutdownActivity();
                return;
            }
        }
        amountListener.showUserBlockedErr();
    }
}
