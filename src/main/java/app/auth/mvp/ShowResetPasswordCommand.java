/*
 * Replayable command carrying a string and an integer to a ResetPasswordView. Mode 1 calls
 * showWarning under tag showResetPassword with OneShotStrategy. Any other mode calls showSnackbar
 * under tag showRequestUnknownError with UnknownErrorStrategy, the same tag and strategy as
 * ShowErrorIdCommand mode 2. apply hands every branch to callView.
 */
package app.auth.mvp;

import commands.ViewStateCommand;
import strategy.OneShotStrategy;
import strategy.UnknownErrorStrategy;

public final class ShowResetPasswordCommand extends ViewStateCommand<ResetPasswordView>  {
    public final int mode;
    public final String message;
    public final int resId;
    public final void callView(ResetPasswordView view){
        switch (mode){
            case 0:
                view.showSnackbar( this.message, this.resId); break;
            default: view.showWarning(this.message, this.resId);break;
        }
    }
    @Override
    public final void apply(ResetPasswordView resetPasswordView) {
        switch (mode){
            case 0:callView((ResetPasswordView)resetPasswordView); break;
            default:callView((ResetPasswordView)resetPasswordView);break; }
    }

    public ShowResetPasswordCommand(String result, int id, int mod) {
        super(mod!=1?"showRequestUnknownError":"showResetPassword",
                mod!=1?UnknownErrorStrategy.class:OneShotStrategy.class);
        this.mode=mod;
        this.message=result;
        this.resId=id;
    }
}
