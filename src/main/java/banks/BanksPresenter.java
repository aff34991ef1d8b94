/*
 * Sends a cancel request for one pending withdraw with the stored token and reports a single
 * yes-or-no result to the view. The subscription goes into the parent presenter's subscriptions.
 */
package banks;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.commonmodule.data.models.basic.BasicResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import funds.repo.FundsModule;
import funds.repo.FundsRepository;
import mvp.BasePresenter;
import rx.Subscriber;

/** Presenter of a bank withdraw screen's pending withdraws: cancels one and tells the screen. */
public class BanksPresenter extends BasePresenter<BanksView> {
    public AppPreferences preferences;
    public FundsRepository fundsRepository;

    public BanksPresenter() {
        // Preferences come from the application singleton, and the token read from them is the one
        // sent with each cancel.
        preferences = CasinoApplication.getInstance().preferences;
        fundsRepository = FundsModule.fundsRepository();
    }

    public final void cancelWithdraw(String withdrawId) {
        subscriptions.add(fundsRepository.cancelWithdraw(preferences.getToken(), withdrawId)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCancelResult(false);
                    }

                    @Override
                    public void onNext(Object value) {
                        BasicResponse response = (BasicResponse) value;
                        // Success needs a non-null reply whose res code is 0; any other code
                        // reports false, just as an error does.
                        view.onCancelResult(response != null && response.getRes() == 0);
                    }
                }));
    }
}
