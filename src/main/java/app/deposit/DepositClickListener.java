/*
 * Handles clicks on the amount screen, with kind choosing the behavior. Kind 0 goes back through
 * the host activity. Kind 1 checks the typed amount, then starts a withdrawal, a Kenyan
 * default-account lookup or a deposit through the fragment's DepositPresenter2. Kind 2 opens
 * deposit info or a help dialog depending on the clicked view, and any other kind shows that help
 * dialog. Requests read username, user id and similar values from the presenter's preferences,
 * which must be AppPreferences for the casts to succeed.
 */
package app.deposit;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.bridge.DepositPresenter2;
import app.bridge.FundsListener;
import app.bridge.ToggleAction;
import app.bridge.WithdrawSubscriber;
import app.config3.CountryConfig;
import app.dialog.listeners.AppDialogs;
import app.ui.list.BaseLayoutFragment;
import app.ui3.ValueUtils;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.OtpFnbEWalletParams;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;
import funds.repo.FundsRepository;
import funds.ui.DepositInfoFragment;
import app.funds.FundMethodType;
import views.ViewFinder;

public final class DepositClickListener implements View.OnClickListener {
    public final AmountFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 :
                BaseLayoutFragment base = fragment;
                ((BaseNavActivity)base.sessionCallback).goBack();
                break;
            case 1 : {
                AmountFragment fragment = this.fragment;
                // The keyboard is hidden and the amount field disabled before the range checks, so
                // both stay that way even when those checks fail.
                ViewFinder.hideKeyboard(fragment.parentLayout);

                // A blank amount makes the click do nothing further, with the keyboard already
                // hidden.
                if (ValueUtils.isNotBlank(fragment.getAmountText())) {
                    fragment.setAmountFieldEnabled(false);
                    // Text that is non-blank but not numeric (".") gets the under-minimum error.
                    double amount;
                    try {
                        amount = Double.parseDouble(fragment.getAmountText());
                    } catch (NumberFormatException e) {
                        fragment.showAmountError(false);
                        return;
                    }
                    // This branch needs the Kenyan build, enabledFlag set, this keyword matched
                    // ignoring case, and the amount inside the inclusive range. It is tested
                    // before isWithdraw, so a withdraw screen meeting it fetches default account
                    // data instead. An amount outside the range falls through to the withdraw or
                    // deposit branches below.
                    if (CountryConfig.isKenya()
                            && fragment.enabledFlag
                            && fragment.keyword.equalsIgnoreCase("pesalink")
                            && amount >= fragment.minimumAmount
                            && amount <= fragment.maximumAmount) {

                        DepositPresenter2 presenter = fragment.presenter;
                        FundsRepository fundsRepository = presenter.depositService;
                        String operator = ((AppPreferences) presenter.preferences).getUsername();
                        String userId = ((AppPreferences) presenter.preferences).getUserId();

                        // The username goes in as the first argument and the user id as the
                        // second.
                        fundsRepository.api.getDefaultAccountData(operator, userId)
                            .f(sl.a_2.a())
                            .d(gl.a_2.a())
                            .a(new ToggleAction(presenter, 25)).b(new ToggleAction(presenter, 26))
                            .e(new WithdrawSubscriber(presenter, 8));
                    } else if (fragment.isWithdraw) {
                        // The range check is inclusive at both ends. With minimum 50 and maximum
                        // 1000, both 50 and 1000 pass, 1500 reports the over-maximum error (true)
                        // and 20 reports the under-minimum error (false).
                        if (!(amount >= fragment.minimumAmount && amount <= fragment.maximumAmount)) {
                            fragment.showAmountError(amount > fragment.maximumAmount);
                            return;
                        }
                        // Isle of Man builds send the raw amount text with method name, account
                        // id, keyword and method id, and null for the last two arguments.
                        if(CountryConfig.isIom()) {
                            DepositPresenter2 presenter = fragment.presenter;
                            String amountText = fragment.getAmountText();
                            String keyword =  fragment.keyword;
                            String methodName =  fragment.methodName;
                            String methodId = fragment.methodId;

                            presenter.depositService.requestWithdrawIoM(
                                    ((AppPreferences) presenter.preferences).getUsername(),
                                    ((AppPreferences) presenter.preferences).getUserId(),
                                    methodName,
                                    amountText,
                                    ((AppPreferences) presenter.preferences).getAccountId(),
                                    keyword,
                                    methodId,
                                    null, null)
                                    .a(new ToggleAction(presenter, 9)).b(new ToggleAction(presenter, 10))
                                    .e(new WithdrawSubscriber(presenter, 6));
                        } else {
                            DepositPresenter2 presenter = fragment.presenter;
                            String keyword = fragment.keyword;
                            String text = fragment.getAmountText();

                            // A blank text reports onSuccessChanged(false) to the view, which must
                            // be a FundsListener.
                            if (ValueUtils.isNotBlank(text)) {
                                // This keyword goes to the cash-out repository's OTP request with
                                // amount, user id and username, instead of the generic withdraw
                                // call.
                                if (keyword.equals("fnlewallet")) {
                                    OtpFnbEWalletParams params = new OtpFnbEWalletParams(
                                            text,
                                            ((AppPreferences) presenter.preferences).getUserId(),
                                            ((AppPreferences) presenter.preferences).getUsername());

                                    presenter.cashOutRepository.otpFnbEWallet(params)
                                            .a(new ToggleAction(presenter, 5)).b(new ToggleAction(presenter, 6))
                                            .e(new WithdrawSubscriber(presenter, 12));
                                } else {
                                    // The API version is v4 for the South African build and v2
                                    // otherwise.
                                    String version = CountryConfig.isSouthAfrica() ? "v4" : "v2";

                                    String username = ((AppPreferences) presenter.preferences).getUsername();
                                    String userId = ((AppPreferences) presenter.preferences).getUserId();
                                    String channel;
                                    // Two keywords share one fixed channel name, the transfer
                                    // keyword keeps its own name, and every other keyword maps to
                                    // default; for example, airtel becomes default.
                                    if (keyword.equals("huduma_agent") || keyword.equals("ara_digital_bank")) channel = "selcom";
                                    else if (!keyword.equals("pesalink")) channel = "default";
                                    else channel = "pesalink";
                                    // The request gets the code resolved from the keyword, not the
                                    // keyword itself.
                                    String code = FundMethodType.resolveCode(keyword);

                                    presenter.depositService.requestWithdraw(
                                            version, username, userId, channel, text, code)
                                            .a(new ToggleAction(presenter, 7)).b(new ToggleAction(presenter, 8))
                                            .e(new WithdrawSubscriber(presenter, 13));

                                }
                            } else {
                                ((FundsListener)presenter.view).onSuccessChanged(false);
                            }

                        }
                    } else {
                        // Deposits first call navigateWithExtra with the deposit_purchase event
                        // and the user's id, before any keyword handling. This call happens even
                        // when the voucher length check below fails.
                        DepositPresenter2 depositPresenter = fragment.presenter;

                        String USERID_KEY = "userId";
                        String userIdString = ((AppPreferences) depositPresenter.preferences).getUser().getUserId();
                        String eventName = "deposit_purchase";

                        depositPresenter.navigateWithExtra(eventName, USERID_KEY, userIdString);
                        // Keywords are matched case-sensitively here. They fall into three groups,
                        // each passing different name, method id and network values to
                        // startDeposit.
                        if(!fragment.keyword.equals("voucher")
                                && !fragment.keyword.equals("1voucher")
                                && !fragment.keyword.equals("easyload")) {
                            if(!fragment.keyword.equals("safaricom")
                                    && !fragment.keyword.equals("MPesa")
                                    && !fragment.keyword.equals("airtel")) {
                                if(!fragment.keyword.equals("vodacom")
                                        && !fragment.keyword.equals("airtel_money")
                                        && !fragment.keyword.equals("tigopesa")
                                        && !fragment.keyword.equals("halopesa")
                                        && !fragment.keyword.equals("zantel")) {
                                    // For the Isle of Man build, this keyword stores methodName in
                                    // the presenter's callbackUrl before the deposit starts.
                                    if(CountryConfig.isIom() && fragment.keyword.equalsIgnoreCase("adyen")) {
                                        depositPresenter.callbackUrl =  fragment.methodName;
                                    }
                                    // Other methods pass the keyword as the name, together with
                                    // the fragment's methodId and network.
                                    depositPresenter.startDeposit(fragment.getAmountText(), fragment.minimumAmount, fragment.maximumAmount,  fragment.keyword,  fragment.methodId, fragment.currency, fragment.network,  fragment.keyword);
                                } else {
                                    // This group passes the name resolved from the keyword, a null
                                    // method id and an empty network.
                                    depositPresenter.startDeposit(fragment.getAmountText(), fragment.minimumAmount, fragment.maximumAmount,FundMethodType.resolveName(fragment.keyword), null, fragment.currency, "", fragment.keyword);
                                }
                            } else {
                                // This group passes the resolved name, with the keyword itself as
                                // the method id.
                                depositPresenter.startDeposit(fragment.getAmountText(), fragment.minimumAmount, fragment.maximumAmount,FundMethodType.resolveName(fragment.keyword),  fragment.keyword,  fragment.currency, "",  fragment.keyword);
                            }
                        } else {
                            // Voucher deposits check the code input's length, chosen by methodName
                            // ignoring case: 14 characters for one and 16 for the other. For
                            // example, a 12-character code under the 14 rule sets defaultPage and
                            // shows the matching min-digits message instead of depositing. A
                            // methodName matching neither skips the length check.
                            boolean defaultPage = false;
                            if(fragment.methodName.equalsIgnoreCase("easyload")) {
                                if(fragment.binding.codeInput.getText().length() != 14) {
                                    defaultPage = true;
                                }
                            } else if(fragment.methodName.equalsIgnoreCase("1voucher")) {
                                if(fragment.binding.codeInput.getText().length() != 16) {
                                    defaultPage = true;
                                }
                            }
                            if(defaultPage) {
                                int idRes = fragment.methodName.equalsIgnoreCase("easyload")? StringIds.easyload_min_digits : StringIds.voucher1_min_digits;
                                fragment.onTextChanged(fragment.getString(idRes));
                            } else {
                                // The keyword is passed as both method name and method id, with an
                                // empty network.
                                depositPresenter.startDeposit(fragment.getAmountText(), fragment.minimumAmount, fragment.maximumAmount,  fragment.keyword,  fragment.keyword,  fragment.currency, "",  fragment.keyword);
                            }
                        }
                    }
                }
            }
            break;
            case 2 :
                AmountFragment fragment = this.fragment;
                // The info link opens DepositInfoFragment with method name, keyword and
                // isWithdraw. The net deposit image shows the same help dialog as the default
                // kind, and clicks on other views do nothing.
                if (v.getId() == ChipsViewIds.tv_link_info) {
                    DepositInfoFragment depositInfoFragment =
                            DepositInfoFragment.newInstance(
                                    fragment.methodName, fragment.keyword, false, fragment.isWithdraw, false);

                    ((BaseNavActivity) fragment.sessionCallback).addFragment(depositInfoFragment);
                } else if (v.getId() == ChipsViewIds.img_net_deposit) {
                    new AppDialogs(
                            fragment.getContext())
                            .showConfirmDialog(
                                    fragment.getString(StringIds.net_deposit),
                                    fragment.getString(StringIds.net_deposit_dialog_help),
                                    fragment.getString(app.resources2.StringIds.label_okay));
                }
                break;
            default:
                Fragment host = this.fragment;
                new AppDialogs(
                        host.getContext())
                        .showConfirmDialog(
                                host.getString(StringIds.net_deposit),
                                host.getString(StringIds.net_deposit_dialog_help),
                                host.getString(app.resources2.StringIds.label_okay));
                break;
            }
    }

    /**
     * Selects the onClick branch; every value other than 0, 1 and 2 shows the help dialog.
     */
    public final int kind;

    public DepositClickListener(AmountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
