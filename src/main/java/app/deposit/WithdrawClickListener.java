/*
 * Handles the withdraw confirmation screen: kind 0 goes back through the activity, and any other
 * kind submits the typed confirmation code. Submission hides the form and keyboard, then reports a
 * blank code to the view. One channel's code goes to the cash-out repository's OTP confirm call.
 * Every other code goes to the session API's confirmWithdraw with the amount and a product id
 * chosen by build.
 */
package app.deposit;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.BridgeListener;
import app.bridge.CashOutPresenter;
import app.bridge.LoadingStateAction;
import app.bridge.ResponseSubscriber;
import app.config3.CountryConfig;
import app.resources2.StringIds;
import app.ui3.ValueUtils;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.OtpCodeCashOut;
import views.ViewFinder;

public final class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawConfirmFragment fragment;

    @Override
    public final void onClick(View v) {
        // default is listed first but matches only kinds other than 0.
        switch (kind) {
            default:
                WithdrawConfirmFragment fragment = this.fragment;
                ((ConstraintLayout) fragment.binding.formContainer).setVisibility(View.GONE);
                ViewFinder.hideKeyboard(fragment.parentLayout);
                CashOutPresenter presenter = fragment.presenter;
                String code = ((EditText) fragment.binding.inputField).getText().toString();
                String channel = fragment.id;
                String amount = fragment.amount;

                if (!ValueUtils.isNotBlank(code)) {
                    ((BridgeListener) presenter.view).notifyStateChanged(StringIds.err_input_empty);
                    break;
                }
                if (channel.equals("fnlewallet")) {
                    // The username is passed twice, first and fourth, around the amount and code,
                    // followed by the user id.
                    OtpCodeCashOut params = new OtpCodeCashOut(((AppPreferences) presenter.preferences).getUsername(), amount, code, ((AppPreferences) presenter.preferences).getUsername(), ((AppPreferences) presenter.preferences).getUserId());
                    presenter.cashOutRepository.otpFnbEWalletCodeCashOut(params).a(new LoadingStateAction(presenter, 0)).b(new LoadingStateAction(presenter, 1)).e(new ResponseSubscriber(presenter, 0));
                    break;
                }
                // Only the transfer channel keeps its own method name; every other channel sends
                // default.
                String methodName = channel.equals("pesalink") ? "pesalink" : "default";
                String apiVersion = ApiVersionDetector.getApiVersion();
                String operator = ((AppPreferences) presenter.preferences).getUsername();
                String userId = ((AppPreferences) presenter.preferences).getUserId();
                // Product id is 24 for the casino build and 22 otherwise. With CountryConfig's
                // appName of casino, this yields 24.
                int productId = CountryConfig.isCasino() ? 24 : 22;
                presenter.session.api.confirmWithdraw(apiVersion, operator, userId, code, amount, methodName, productId).f(sl.a_2.a()).d(gl.a_2.a())
                        .a(new LoadingStateAction(presenter, 2)).b(new LoadingStateAction(presenter, 3)).e(new ResponseSubscriber(presenter, 1));
                break;
            case 0:
                WithdrawConfirmFragment confirmFragment = this.fragment;
                confirmFragment.getActivity().onBackPressed();
                break;

        }
    }

    public final int kind;

    public WithdrawClickListener(WithdrawConfirmFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
