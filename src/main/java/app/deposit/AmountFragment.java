package app.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.s3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;
import com.evtario.sportpesa.fundsmodule.data.models.AdyenPostBody;
import com.evtario.sportpesa.fundsmodule.data.models.DepositLimitIoM;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;
import com.evtario.sportpesa.fundsmodule.data.models.cash_in.CreditDebitCardsResponse;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.CashOutPesalinkError;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.PesalinkData;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.UserDetailsPesalinkData;
import com.evtario.sportpesa.fundsmodule.ui.funds.adyen.AdyenWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.astropay.AstropayWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.paygate_web.DepositPaygateWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.mobilemoney.MobileMoneyWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.neteller.NetellerWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.skrill.SkrillWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.trustly.TrustlyWebActivity;

import java.util.List;

import app.binding.BalanceBinding;
import app.bridge.DepositPresenter2;
import app.bridge.FundsListener;
import app.ui.list.BaseLayoutFragment;
import app.ui3.ValueUtils;
import balance.UserBalancePresenter;
import balance.UserBalanceView;
import bindings.SignUpBinding;
import cancelwithdraw.CancelWithdrawPresenter;
import format.Logger;
import funds.registry.StringIds;
import funds.ui.FundMethodsListFragment;
import org.parceler.Parcels;
import views.ViewFinder;

/**
 * The amount screen of one deposit or withdraw method: the user types an amount (or a voucher
 * code), which is checked against the method's limits and sent through the presenter. The
 * presenter's answers come back through FundsListener: a provider's payment page to open, a code
 * to confirm, a bank account to check, the success screen or an error under the amount.
 */
public class AmountFragment extends BaseLayoutFragment implements FundsListener, UserBalanceView {
    public static final String SAFARICOM = "safaricom";
    public static final String AIRTEL = "airtel";

    public DepositPresenter2 presenter;
    public CancelWithdrawPresenter listener;
    public UserBalancePresenter refresher;
    public SignUpBinding binding;

    public Object method;
    public boolean embedded;
    public boolean isWithdraw;
    public boolean simple;
    /** Whether the Kenyan account check (Hakikisha) is on: a bank withdraw is checked first. */
    public boolean enabledFlag;
    public String keyword = "";
    public String methodName = "";
    public String methodId;
    public String network = "";
    public String currency;
    public String balance;
    /** The address the FAQ link opens. */
    public String pendingValue;
    public double minimumAmount;
    public double maximumAmount;

    /** The amount screen of a method; embedded screens (a funds tab) show no toolbar. */
    public static AmountFragment newInstance(Object method, boolean embedded, boolean isWithdraw, String currency,
            String balance) {
        AmountFragment fragment = new AmountFragment();
        Bundle args = new Bundle();
        args.putParcelable("object", Parcels.wrap(method));
        args.putBoolean("show", embedded);
        args.putBoolean("type", isWithdraw);
        args.putString("currency", currency);
        args.putString("balance", balance);
        fragment.setArguments(args);
        return fragment;
    }

    /** The deposit screen of a mobile money method, which only takes the amount. */
    public static AmountFragment newInstanceSimple(Object method, boolean embedded, String currency, String balance) {
        AmountFragment fragment = newInstance(method, embedded, false, currency, balance);
        fragment.getArguments().putBoolean("any_bool", true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            method = Parcels.unwrap(args.getParcelable("object"));
            embedded = args.getBoolean("show");
            isWithdraw = args.getBoolean("type");
            simple = args.getBoolean("any_bool");
            currency = args.getString("currency");
            balance = args.getString("balance");
        }
        if (method instanceof FundMethod) {
            FundMethod m = (FundMethod) method;
            methodName = m.getProvider();
            keyword = m.getKeyword();
            minimumAmount = m.getMinimumAmount();
            maximumAmount = m.getMaximumAmount();
        } else if (method instanceof DepositLimitIoM) {
            DepositLimitIoM m = (DepositLimitIoM) method;
            methodName = m.getMethodNameIOM();
            keyword = m.getProvider();
            methodId = m.getMethodId();
            network = m.getNetwork() == null ? "" : m.getNetwork();
            minimumAmount = m.getMinimumAmount();
            maximumAmount = m.getMaximumAmount();
        } else if (method instanceof WithdrawMethod) {
            WithdrawMethod m = (WithdrawMethod) method;
            methodName = m.getMethodNameIOM();
            keyword = m.getKeyword() != null ? m.getKeyword() : m.getProvider();
            methodId = m.getExternalId();
            minimumAmount = m.getMinimum();
            maximumAmount = m.getMaximum();
        }
        if (keyword == null) {
            keyword = "";
        }
        if (methodName == null) {
            methodName = "";
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_deposit_funds;
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{false, true, false, false, false};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_deposit_funds, null, false);
        binding = new SignUpBinding((FrameLayout) view,
                (ConstraintLayout) find(view, R.id.cl_err_container),
                (EditText) find(view, R.id.et_amount),
                BalanceBinding.bind(find(view, R.id.funds_balance_view)),
                (ImageView) find(view, R.id.img_deposit_method),
                s3_2.b(find(view, R.id.inc_carditem)),
                (LinearLayout) find(view, R.id.ll_amount),
                (LinearLayout) find(view, R.id.ll_deposit),
                (LinearLayout) find(view, R.id.ll_mobile_numbers),
                (LinearLayout) find(view, R.id.ll_masterpass),
                (RelativeLayout) find(view, R.id.rl_amount),
                (RelativeLayout) find(view, R.id.rl_instructions),
                (RelativeLayout) find(view, R.id.rl_net_deposit),
                (ScrollView) find(view, R.id.sv_content),
                (Toolbar) find(view, R.id.tb_deposit),
                (TextView) find(view, R.id.tv_method_title),
                (TextView) find(view, R.id.tv_link_info),
                (TextView) find(view, R.id.tv_masterpass_terms),
                (TextView) find(view, R.id.tv_sign_up),
                (TextView) find(view, R.id.tv_instructions),
                (TextView) find(view, R.id.tv_net_deposit),
                (TextView) find(view, R.id.tv_err_title),
                (TextView) find(view, R.id.tv_err_desc),
                (TextView) find(view, R.id.tv_safaricom_number),
                (TextView) find(view, R.id.tv_airtel_number),
                (TextView) find(view, R.id.tv_networks),
                (TextView) find(view, R.id.tv_deposit_label),
                (TextView) find(view, R.id.tv_amount_label),
                (TextView) find(view, R.id.tv_currency),
                (TextView) find(view, R.id.tv_fee_info),
                (TextView) find(view, R.id.tv_min_max),
                (TextView) find(view, R.id.tv_faq),
                (TextView) find(view, R.id.tv_footer_title),
                (TextView) find(view, R.id.tv_footer_desc),
                (TextView) find(view, R.id.tv_reference),
                (TextView) find(view, R.id.tv_pending),
                find(view, R.id.v_separator));
        return binding.getFrame();
    }

    static View find(View root, int id) {
        View v = ViewFinder.findChildViewById(root, id);
        if (v == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) binding.appToolbar;
        if (embedded) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(methodName + " " + getString(isWithdraw ? StringIds.withdraw : StringIds.deposit));
            toolbar.setNavigationOnClickListener(new DepositClickListener(this, 0));
        }
        binding.labelOne.setText(methodName);
        binding.codeInput.setHint(currency == null ? "" : currency + " 0.00");
        binding.codeInput.addTextChangedListener(new AmountTextWatcher(this, maximumAmount > 0));
        binding.rowTwo.setOnClickListener(new DepositClickListener(this, 1));
        binding.rowTwo.setEnabled(false);
        binding.rowTwo.setAlpha(0.4f);
        binding.labelTwo.setOnClickListener(new DepositClickListener(this, 2));
        binding.labelSix.setOnClickListener(new DepositClickListener(this, 3));
        ((TextView) binding.avatarHolder).setText(getString(isWithdraw ? StringIds.withdraw : StringIds.deposit));
        ((TextView) binding.dividerFour).setText(limitsText());
        if (keyword.equalsIgnoreCase("skrill") || keyword.equalsIgnoreCase("neteller")) {
            SpannableString signUp = new SpannableString(getString(StringIds.funds_sign_up));
            signUp.setSpan(new SignUpSpan(this, keyword.equalsIgnoreCase("neteller")), 0, signUp.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) binding.labelFour).setText(signUp);
            ((TextView) binding.labelFour).setMovementMethod(LinkMovementMethod.getInstance());
            binding.labelFour.setVisibility(View.VISIBLE);
        } else {
            binding.labelFour.setVisibility(View.GONE);
        }
        showBalance();
        if (simple) {
            binding.rowThree.setVisibility(View.VISIBLE);
        }
        setAmountFieldEnabled(false);
    }

    final void showBalance() {
        ((View) ((BalanceBinding) binding.balanceHolder).rootView).setVisibility(balance == null ? View.GONE : View.VISIBLE);
        if (balance != null) {
            ((TextView) ((BalanceBinding) binding.balanceHolder).balanceView).setText(
                    (currency == null ? "" : currency + " ") + balance);
        }
    }

    /** The wallet's balance, asked again by the refresher after a deposit or withdraw went through. */
    @Override
    public void updateBalance(String balance, String currency) {
        this.balance = balance;
        this.currency = currency;
        showBalance();
    }

    /** The limits of the method, as the line under the amount shows them. */
    final String limitsText() {
        String cur = currency == null ? "" : currency + " ";
        if (maximumAmount > 0) {
            return getString(StringIds.min_max_amount_dot, cur + Logger.formatAmount(minimumAmount),
                    cur + Logger.formatAmount(maximumAmount));
        }
        return getString(StringIds.min_amount, currency == null ? "" : currency, Logger.formatAmount(minimumAmount));
    }

    /** The amount as typed, without spaces or group separators. */
    public final String getAmountText() {
        return binding.codeInput.getText().toString().trim().replace(",", "");
    }

    /** Shows (true) or clears (false) the error state of the amount. */
    public final void setAmountFieldEnabled(boolean showError) {
        binding.contentView.setVisibility(showError ? View.VISIBLE : View.GONE);
        if (!showError) {
            binding.codeInput.setBackgroundResource(R.drawable.bg_edit_text_rounded);
            binding.codeInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /** The amount is out of the method's limits: above the maximum (true) or below the minimum. */
    public final void showAmountError(boolean overMaximum) {
        binding.codeInput.post(new ErrorDisplayRunnable(this,
                overMaximum ? StringIds.amount_over_maximum : StringIds.amount_under_minimum,
                isWithdraw ? StringIds.withdraw_could_not_be_completed : StringIds.deposit_error));
    }

    final void showError(String title, String message) {
        ((TextView) binding.labelSeven).setText(title);
        ((TextView) binding.labelEight).setText(message);
        binding.contentView.setVisibility(View.VISIBLE);
    }

    final void showSuccess(String title, String message) {
        // Back to funds pops the amount screen with the success page: for a deposit through the
        // count, which takes the methods list of a group too, for a withdraw through the success
        // page's own step back to a new Funds page.
        List<Fragment> pages = ((BaseNavActivity) sessionCallback).fragmentNavigator.stack;
        int below = pages.indexOf(this) - 1;
        boolean fromGroup = below >= 0 && pages.get(below) instanceof FundMethodsListFragment;
        ((BaseNavActivity) sessionCallback).addFragment(
                WithdrawSuccessFragment.newInstance(title, message, embedded, isWithdraw ? 1 : fromGroup ? 3 : 2, !isWithdraw));
        if (refresher != null) {
            refresher.refresh();
        }
    }

    final void openPaymentPage(Class<?> page, String url, String id) {
        Intent intent = new Intent(getContext(), page);
        intent.putExtra("type", url);
        intent.putExtra("title", methodName);
        if (id != null) {
            intent.putExtra("id", id);
        }
        startActivity(intent);
    }

    // ---- the presenter's answers (FundsListener) ------------------------------------------

    /** A mobile money deposit: its payment page. */
    @Override
    public void onPhoneNumberChanged(String url) {
        openPaymentPage(MobileMoneyWebActivity.class, url, null);
    }

    /** The numbers the mobile money deposits are paid to. */
    @Override
    public void onCardDetailsEntered(String safaricom1, String safaricom2, String airtel1, String airtel2) {
        ((TextView) binding.labelNine).setText(getString(StringIds.mobile_money_numbers, safaricom1, safaricom2));
        ((TextView) binding.labelTen).setText(getString(StringIds.mobile_money_numbers, airtel1, airtel2));
        binding.rowThree.setVisibility(keyword.equals(SAFARICOM) || keyword.equals(AIRTEL) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserDetailsLoaded(UserDetailsPesalinkData data) {
        if (data != null && ValueUtils.isNotEmpty(data.getAccounts())) {
            onPesalinkData(data.getAccounts().get(0));
        } else {
            showError(getString(StringIds.withdraw_could_not_be_completed), getString(StringIds.select_bank_account));
        }
    }

    /** A virtual pay deposit went through: its details. */
    @Override
    public void onTransactionDetailsSet(String id, String currency, String msisdn, String amount, String timestamp,
            Double reference) {
        showSuccess(getString(StringIds.deposit_confirmed),
                getString(StringIds.deposit_details, currency + " " + amount, msisdn, id));
    }

    /** The networks a mobile money deposit can be made from. */
    @Override
    public void onListLoaded(List items) {
        StringBuilder text = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(item);
            }
        }
        ((TextView) binding.labelEleven).setText(text.toString());
    }

    @Override
    public void onTitleChanged(String message) {
        showSuccess(getString(StringIds.deposit_confirmed), message);
    }

    /** The FAQ page of the method. */
    @Override
    public void onSubtitleChanged(String url) {
        pendingValue = url;
        SpannableString faq = new SpannableString(getString(StringIds.funds_faq));
        faq.setSpan(new MasterpassTermsSpan(this, 1), 0, faq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) binding.dividerFive).setText(faq);
        ((TextView) binding.dividerFive).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The AstroPay page came back paid: the server is asked for the deposit. */
    @Override
    public void onLoadingHidden() {
        presenter.sendDepositSent();
    }

    /** An AstroPay deposit: its payment page. */
    @Override
    public void onWarningShown(String url) {
        openPaymentPage(AstropayWebActivity.class, url, null);
    }

    @Override
    public void onHintChanged(String message) {
        showError(getString(StringIds.deposit_error), message);
    }

    /** The Trustly page came back paid. */
    @Override
    public void onBackPressed() {
        presenter.sendDepositSent();
    }

    /** A card, capitec or eft deposit: the checkout page. */
    @Override
    public void onCardResponse(CreditDebitCardsResponse response, String type) {
        Intent intent = new Intent(getContext(), DepositPaygateWebActivity.class);
        intent.putExtra("title", methodName);
        intent.putExtra("type", type == null ? keyword : type);
        intent.putExtra("link", response.getUrl());
        intent.putExtra("object", Parcels.wrap(response));
        startActivity(intent);
    }

    /** The Skrill page came back paid. */
    @Override
    public void onRetryRequested() {
        presenter.sendDepositSent();
    }

    /** The Adyen page came back paid. */
    @Override
    public void onCancelled() {
        presenter.sendDepositSent();
    }

    /** The amount is above the maximum (true) or below the minimum. */
    @Override
    public void onSuccessChanged(boolean overMaximum) {
        showAmountError(overMaximum);
    }

    @Override
    public void onRedirectUrl(String message) {
        showSuccess(getString(StringIds.withdraw_request_confirmed), message);
    }

    /** A Skrill deposit: the payment page and the session it is paid in. */
    @Override
    public void onKeyValueSet(String url, String sessionId) {
        openPaymentPage(SkrillWebActivity.class, url, sessionId);
    }

    /** The withdraw could not be made: the account must be verified first. */
    @Override
    public void onDone() {
        showError(getString(StringIds.withdraw_could_not_be_completed), getString(StringIds.identify_required));
    }

    /** An Isle of Man withdraw was requested. */
    @Override
    public void onSubmitted() {
        showSuccess(getString(StringIds.withdraw_request_confirmed), getString(StringIds.withdraw_pending_desc));
    }

    /** An Adyen deposit: the payment page, posted with the signed form. */
    @Override
    public void onAdyenPayment(String url, AdyenPostBody postBody) {
        Intent intent = new Intent(getContext(), AdyenWebActivity.class);
        intent.putExtra("type", url);
        intent.putExtra("title", methodName);
        intent.putExtra("object", Parcels.wrap(postBody));
        startActivity(intent);
    }

    /** A voucher was accepted. */
    @Override
    public void onRefresh() {
        showSuccess(getString(StringIds.deposit_confirmed), getString(StringIds.voucher_accepted));
    }

    /** An AstroPay deposit that is paid later: its reference. */
    @Override
    public void onPairUpdated(String transactionId, String amount) {
        showSuccess(getString(StringIds.deposit_pending),
                getString(StringIds.deposit_details, currency + " " + amount, methodName, transactionId));
    }

    /** A Trustly deposit: its payment page. */
    @Override
    public void onMessageShown(String url) {
        openPaymentPage(TrustlyWebActivity.class, url, null);
    }

    /** The deposit was not completed. */
    @Override
    public void onReset() {
        showError(getString(StringIds.deposit_error), getString(StringIds.deposit_error_description));
    }

    @Override
    public void onPesalinkError(CashOutPesalinkError error) {
        int res = error.getErrDescription();
        showError(getString(StringIds.withdraw_could_not_be_completed),
                res != 0 ? getString(res) : ValueUtils.orEmpty(error.getDetail()));
    }

    /** An error the app has a text for, with the server's detail. */
    @Override
    public void onCodeMessage(int messageRes, String detail) {
        showError(getString(messageRes), ValueUtils.orEmpty(detail));
    }

    @Override
    public void onRangeChanged(int max, int min) {
        showError(getString(StringIds.deposit_error),
                getString(StringIds.min_max_amount_dot, String.valueOf(min), String.valueOf(max)));
    }

    /** A ussd push was sent: the user confirms the payment on the phone. */
    @Override
    public void onFinished() {
        showSuccess(getString(StringIds.deposit_pending), getString(StringIds.ussd_sent));
    }

    /** The mobile money page came back paid. */
    @Override
    public void onStart2() {
        presenter.sendDepositSent();
    }

    /** The bank account a Kenyan withdraw goes to: the account check screen. */
    @Override
    public void onPesalinkData(PesalinkData data) {
        WithdrawVerifyAccountFragment fragment = new WithdrawVerifyAccountFragment();
        Bundle args = new Bundle();
        args.putString("amount", getAmountText());
        args.putString("title", methodName);
        args.putParcelable("object", Parcels.wrap(data));
        fragment.setArguments(args);
        ((BaseNavActivity) sessionCallback).addFragment(fragment);
    }

    @Override
    public void onTextChanged(String message) {
        showError(getString(isWithdraw ? StringIds.withdraw_could_not_be_completed : StringIds.deposit_error), message);
    }

    /** How to pay a mobile money deposit. */
    @Override
    public void onClosed() {
        ((TextView) binding.labelFive).setText(getString(StringIds.iom_mobile_money_desc));
        binding.sectionTwo.setVisibility(View.VISIBLE);
    }

    /** An error the app has a text for. */
    @Override
    public void onStepChanged(int messageRes) {
        showError(getString(isWithdraw ? StringIds.withdraw_could_not_be_completed : StringIds.deposit_error),
                getString(messageRes));
    }

    /** Whether the card checkout came back paid. */
    @Override
    public void onEnabledChanged(boolean paid) {
        if (paid) {
            showSuccess(getString(StringIds.deposit_confirmed), getString(StringIds.deposit_text));
        } else {
            onReset();
        }
    }

    @Override
    public void onSizeChanged(int min, int max) {
        onRangeChanged(max, min);
    }

    /** Whether the Kenyan account check is on. */
    @Override
    public void onVisibilityChanged(boolean enabled) {
        enabledFlag = enabled;
    }

    /** There are no pending withdraws. */
    @Override
    public void onCleared() {
        ((TextView) binding.labelEleven).setText(getString(StringIds.no_withdraw_pending));
    }

    /** An eWallet withdraw sent its code: the code screen. */
    @Override
    public void onDialogTitleChanged(String message) {
        ((BaseNavActivity) sessionCallback).addFragment(
                WithdrawConfirmFragment.newInstance(methodName, keyword, getAmountText()));
    }

    /** A virtual pay deposit was accepted. */
    @Override
    public void onDismissed() {
        showSuccess(getString(StringIds.deposit_confirmed), getString(StringIds.deposit_text));
    }

    /** A Neteller deposit: its payment page. */
    @Override
    public void onLinkOpened(String url) {
        openPaymentPage(NetellerWebActivity.class, url, null);
    }
}
