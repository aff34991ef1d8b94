/*
 * Action used as a request hook that turns the view's progress indicator on or off according to
 * its kind. It keeps the presenter it was built with and reaches the view through
 * presenter.fundsView.
 */
package app.bridge;

import app.functions.Action;

public final class WithdrawCallback implements Action {
    
    public final int kind;
    public final WithdrawPresenter presenter;
    
    public WithdrawCallback(WithdrawPresenter owner, int kind) {
        this.kind = kind;
        this.presenter = owner;
    }
    
    @Override
    public void call() {
        // Kinds 0 and 1 go through updateState with visible set to true and false.
        // WithdrawPresenter's chips call registers them with onSuccess and onError.
        switch (kind) {
            case 0:
                presenter.updateState( true, false , false);
                return;
            case 1:
                presenter.updateState( false, false , false);
                return;
            // Kinds 2, 4, 6 and 8 show progress, while 3, 5 and 7 hide it. Every kind outside 0 to
            // 8, such as 9 or a negative value, falls to the default and hides it.
            case 2:
                ((FundsView) presenter.fundsView) .setProgressVisible( true );
                return;
            case 3:
                ((FundsView) presenter.fundsView) .setProgressVisible( false );
                return;
            case 4:
                ((FundsView) presenter.fundsView) .setProgressVisible( true );
                return;
            case 5:
                ((FundsView) presenter.fundsView) .setProgressVisible( false );
                return;
            case 6:
                ((FundsView) presenter.fundsView) .setProgressVisible( true );
                return;
            case 7:
                ((FundsView) presenter.fundsView) .setProgressVisible( false );
                return;
            case 8:
                ((FundsView) presenter.fundsView) .setProgressVisible( true );
                return;
            default:
                ((FundsView) presenter.fundsView) .setProgressVisible( false );
        }
    }
}
