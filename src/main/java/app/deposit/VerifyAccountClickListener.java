/*
 * Handles clicks for the verify-account screen and picks its behaviour from an action code fixed
 * at construction. Code 1 resets the fragment's layout through ViewFinder. It then asks the
 * presenter's session for a withdrawal built from the stored auth token and username, the
 * fragment's amount and a fixed channel string, and chains two LoadingToggleAction objects and a
 * ResponseSubscriber onto the returned request. Every other code pops the current fragment from
 * the host BaseNavActivity.
 */
package app.deposit;

import android.view.View;

import app.bridge.DepositPresenter;
import app.bridge.LoadingToggleAction;
import app.bridge.ResponseSubscriber;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import views.ViewFinder;

public final class VerifyAccountClickListener implements View.OnClickListener {
    /**
     * WithdrawVerifyAccountFragment passes 0 for toolbar navigation, 1 for confirm and 2 for
     * cancel, so 0 and 2 end the same way.
     */
    public final int action;
    public final WithdrawVerifyAccountFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WithdrawVerifyAccountFragment fragment = this.fragment;
                int n = WithdrawVerifyAccountFragment.DEFAULT_VALUE;
                ((BaseNavActivity) fragment.sessionCallback).popFragment();
                return;
            case 1:
                fragment = this.fragment;
                n = WithdrawVerifyAccountFragment.DEFAULT_VALUE;
                ViewFinder.reset(fragment.parentLayout);
                DepositPresenter presenter = fragment.presenter;
                String amount = fragment.amount;
                String apiV4V2 = ApiVersionDetector.getApiV4V2();
                String token = ((AppPreferences) presenter.preferences).getAuthToken();
                String username = ((AppPreferences) presenter.preferences).getUsername();
                String extra = "";
                // The API version, token and username are read at click time, so each click sends
                // whatever values are stored at that moment.
                presenter.session.requestWithdrawal(apiV4V2, token, username, "pesalink", amount, extra)
                        .a(new LoadingToggleAction(presenter, 0)).b(new LoadingToggleAction(presenter, 1)).e(new ResponseSubscriber(presenter, 2));
                return;
            default:
                fragment = this.fragment;
                n = WithdrawVerifyAccountFragment.DEFAULT_VALUE;
                ((BaseNavActivity) fragment.sessionCallback).popFragment();
                return;
        }
    }

    public VerifyAccountClickListener(WithdrawVerifyAccountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
