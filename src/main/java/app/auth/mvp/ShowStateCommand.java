/*
 * Replayable command with no arguments whose mode picks one ResetPasswordView call and its tag.
 * Mode 0 calls onSuccess (tag onSuccess), 1 calls hideKeyboard (tag showSelfExcludedErr), 2 calls
 * openShutdownScreen (tag showTemporalyShutdownActivity) and 3 calls onRetry (tag
 * showUserBlockedErr). Mode 2 alone uses OneShotStrategy; the others use DefaultStrategy.
 */
package app.auth.mvp;

import commands.ViewStateCommand;
import strategy.DefaultStrategy;
import strategy.OneShotStrategy;

public final class ShowStateCommand extends ViewStateCommand<ResetPasswordView> {
    public final int mode;
    public ShowStateCommand(int mode){
        super(mode==1?"showSelfExcludedErr":mode==2?"showTemporalyShutdownActivity":mode==3?"showUserBlockedErr":"onSuccess",
                mode==2?OneShotStrategy.class:DefaultStrategy.class);
        this.mode=mode;
    }

    public final void callView(ResetPasswordView view){
        switch (mode){
            case 0:
                view.onSuccess(); break;
            case 1:
                view.hideKeyboard(); break;
            case 2:
                view.openShutdownScreen(); break;
            default:
                view.onRetry(); break;
        }
    }
    @Override
    public final void apply(ResetPasswordView view) {
        switch (mode){
            case 0:callView((ResetPasswordView)view);break;
            case 1:callView((ResetPasswordView)view);break;
            case 2:callView((ResetPasswordView)view);break;
            default:callView((ResetPasswordView)view);break;
        }
    }
}
