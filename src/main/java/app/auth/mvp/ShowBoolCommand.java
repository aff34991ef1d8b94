/*
 * Replayable command carrying one boolean to a ResetPasswordView. Mode 0 sets progress visibility
 * under tag loadingCommand with LoadingStrategy. Any other mode sets refreshing under tag
 * showUserDormantDialog with OneShotStrategy. apply hands every branch to callView.
 */
package app.auth.mvp;

import base.LoadingStrategy;
import commands.ViewStateCommand;
import strategy.OneShotStrategy;

public final class ShowBoolCommand extends ViewStateCommand<ResetPasswordView> {
    public final int mode;
    public final boolean result;
    public final void callView(ResetPasswordView resetPasswordView){
        switch (mode){
            case 0:
                resetPasswordView.setProgressVisible(result); break;
            default:resetPasswordView.setRefreshing(result);break;
        }
    }
    @Override
    public final void apply(ResetPasswordView resetPasswordView) {
        switch (mode){
            case 0:callView((ResetPasswordView)resetPasswordView); break;
            default:callView((ResetPasswordView)resetPasswordView);break; }
    }

    public ShowBoolCommand(boolean itemIsNotEnough, int i4) {
        super(i4!=1?"loadingCommand":"showUserDormantDialog",
              i4!=1?LoadingStrategy.class:OneShotStrategy.class);
        this.mode=i4;
        this.result =itemIsNotEnough;
    }

}
