/*
 * Sends the cancel request for one withdraw with the stored session token and reports the outcome
 * to the view as a single boolean. The request's subscription is added to the presenter's
 * inherited subscriptions.
 */
package cancelwithdraw;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import funds.repo.FundsModule;
import funds.repo.FundsRepository;
import mvp.BasePresenter;
import rx.Subscriber;

/** Cancels a pending withdraw; the money goes back to the wallet and the screen is told the outcome. */
public class CancelWithdrawPresenter extends BasePresenter<CancelWithdrawView> {
    public AppPreferences preferences;
    public FundsRepository fundsRepository;

    public CancelWithdrawPresenter() {
        preferences = CasinoApplication.getInstance().preferences;
        fundsRepository = FundsModule.fundsRepository();
    }

    public final void cancel(String withdrawId) {
        subscriptions.add(fundsRepository.cancelWithdraw(preferences.getToken(), withdrawId)
                .subscribe(new Subscriber<Object>() {
                    // Nothing to do here, since onNext or onError has already reported the
                    // outcome.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports false, so the screen gets the same answer as
                        // for a rejected cancel.
                        view.onCancelWithdrawResult(false);
                    }

                    @Override
                    public void onNext(Object value) {
                        BasicResponse response = (BasicResponse) value;
                        // Success needs a response with result code 0; a null response or a code
                        // such as 1 reports false.
                        view.onCancelWithdrawResult(response != null && response.getRes() == 0);
                    }
                }));
    }
}
