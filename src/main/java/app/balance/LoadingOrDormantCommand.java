/*
 * Records a view command that the view state replays on an AmountListener, calling either
 * showLoading or showUserDormantDialog with the stored flag. Mode 1 gets the dormant-dialog tag
 * with StateStrategy and other modes the loading tag with LoadingStrategy, while the call made
 * depends on whether the mode is 0.
 */
package app.balance;

import app.bootstrap.BaseView;
import base.LoadingStrategy;
import strategy.StateStrategy;
import viewstate.ViewCommand;

public final class LoadingOrDormantCommand extends ViewCommand {

    public final int mode;
    public final boolean enabled;

    public LoadingOrDormantCommand(boolean bl, int n) {
        super(n != 1 ? "loadingCommand" : "showUserDormantDialog", n != 1 ? LoadingStrategy.class : StateStrategy.class);
        this.mode = n;
        this.enabled = bl;
    }

    @Override
    public final void apply(BaseView view) {
        switch (this.mode) {
            case 0: {
                this.applyToView((AmountListener)view);
                return;
            }
        }
        this.applyToView((AmountListener)view);
    }

    public final void applyToView(AmountListener amountListener) {
        switch (this.mode) {
            case 0: {
                amountListener.showLoading(this.enabled);
                return;
            }
        }
        amountListener.showUserDormantDialog(this.enabled);
    }
}
