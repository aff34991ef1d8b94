/*
 * Replayable command carrying one integer to a ResetPasswordView method chosen by mode. Mode 0
 * calls showDoBError (tag showDoBError), 1 calls showErrorCode (tag showRequestError) and 2 calls
 * showMessage (tag showRequestUnknownError). Mode 2 uses UnknownErrorStrategy; modes 0 and 1 use
 * DefaultStrategy.
 */
package app.auth.mvp;

import commands.ViewStateCommand;
import strategy.DefaultStrategy;
import strategy.UnknownErrorStrategy;

public final class ShowErrorIdCommand extends ViewStateCommand<ResetPasswordView> {
    public final int errorId;
    public final int mode;
    public final void callView(ResetPasswordView view){
         switch (mode){
             case 0:view.showDoBError(errorId); break;
             case 1:view.showErrorCode(errorId);break;
             default:view.showMessage(errorId);break;
         }
    }
    @Override
    public final void apply(ResetPasswordView view) {
        switch (mode){
            case 0:callView((ResetPasswordView)view);break;
            case 1:callView((ResetPasswordView)view);break;
            default:callView((ResetPasswordView)view);break;
        }
    }

    public ShowErrorIdCommand(int code , int mod) {
        super(mod==1?"showRequestError":mod==2?"showRequestUnknownError":"showDoBError",
                mod==2? UnknownErrorStrategy.class: DefaultStrategy.class);
        this.errorId=code;
        this.mode=mod;
    }

}
