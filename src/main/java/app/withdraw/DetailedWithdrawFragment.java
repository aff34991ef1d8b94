/*
 * Shows a withdrawal form for one payment method passed in through the arguments, and reacts to
 * presenter callbacks while the user fills it in. onCreate copies limits, fees and ids from the
 * method object into fields, logs an access event and may request a bank list for the provider.
 * onCreateView then builds the view binding, and onViewCreated fills in the toolbar, limit text,
 * fee rows and FAQ text and attaches the listeners. The interface methods near the end are the
 * presenters' way back into the screen: they show errors, banks, balance and history, and they
 * push result screens. The presenter field must be set before onCreate, and binding exists only
 * from onCreateView onward.
 */
package app.withdraw;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.s1_2;
import androidx.appcompat.widget.s3_2;

import bindings.VerifyIdentityBinding;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;

import app.binding.BalanceBinding;
import bankpicker.BankPicker;
import bankpicker.WithdrawDetailsBinder;
import banks.BanksPresenter;
import banks.BanksView;
import app.ui.list.BaseLayoutFragment;
import callbacks.FragmentCallback;
import app.config3.CountryConfig;
import app.ui3.ThemeUtils;
import app.ui3.ValueUtils;
import rx.Observable;
import app.ui.color.ActionRunnable;
import app.ui4.LinkSpan;
import app.flows.CallbackSubscriber;
import app.ui.fragments.ViewUpdateTask;
import app.ui.WithdrawUnverifiedFragment;
import app.bridge.FundsView;
import app.bridge.WithdrawCallback;
import withdrawpresenter.PresenterSubscriber;
import app.bridge.WithdrawPresenter;
import app.deposit.WithdrawSuccessFragment;

import java.util.List;

import background.BackgroundScheduler;

import foreground.MainScheduler;

import format.Logger;

import views.ViewFinder;

import org.parceler.Parcels;

import app.resources2.ColorIds;
import app.resources2.ColorRes;
import commonres.CommonStrings;
import app.resources.DrawableIds;

import fundsres.LayoutIds;
import fundsres.StringIds;
import fundsres.ViewIds;

/**
 * Implements both the funds and the banks view contracts, so presenters drive the screen through
 * the callback methods below; most of them read binding or bankPicker and so assume the view has
 * already been created.
 */
@SuppressLint("NonConstantResourceId")
/**
 * Bank, Flutterwave withdraw methods fragment
 */
public class DetailedWithdrawFragment extends BaseLayoutFragment
    implements FundsView, BanksView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned only in onCreateView; it is null before that, so any callback that touches views
     * must arrive after the view exists.
     */
    public VerifyIdentityBinding binding;
    /**
     * Holds whatever object was unwrapped from the "object" argument; onCreate reads details only
     * when it is a WithdrawMethod or a FundMethod.
     */
    public Object method;
    public boolean isEmbedded;
    /**
     * Filled in onCreate. For a FundMethod only methodName and provider are set, so
     * detailedMethodId and externalId stay null.
     */
    public String methodName, provider, detailedMethodId, externalId;
    /**
     * minAmount and maxAmount drive the limit text and the inclusive range check in updateFeeText.
     * A fee of zero or less hides both fee rows, and a FundMethod always leaves fee at zero.
     */
    public double minAmount, maxAmount, fee, balance;
    /**
     * A value of 1 makes fee a flat amount in the currency; any other value treats fee as a
     * percentage of the entered amount.
     */
    public int feeType;
    public String bankDescription;

    public String currency;

    /**
     * Created in onViewCreated and refilled in place by showHistory, so showHistory must not run
     * before the view exists.
     */
    public BanksAdapter bankAdapter;
    /**
     * Written by showMessage.
     */
    public String bankName;

    /**
     * Loaded in onViewCreated; the first three are joined with regulatorText, in that order, to
     * build the FAQ text.
     */
    public String faqOne, faqTwo, faqThree, regulatorText;
    /**
     * Resolved from a theme attribute so the highlighted FAQ part follows the current theme.
     */
    public int linkColor;
    public BankPicker bankPicker;
    public BanksPresenter banksPresenter;
    /**
     * Must be assigned before onCreate runs, because onCreate reads its userRepository,
     * preferences, apiService and cashOutRepository.
     */
    public WithdrawPresenter presenter;

    /**
     * Wraps the method with Parceler so an unannotated model can travel in the Bundle. The keys
     * "object", "any_bool" and "currency" must match the ones onCreate reads.
     */
    public static DetailedWithdrawFragment newInstance(Object method, boolean isEmbedded, String currency) {
        Bundle args = new Bundle();
        DetailedWithdrawFragment fragment = new DetailedWithdrawFragment();
        args.putParcelable("object", Parcels.wrap(method));
        args.putBoolean("any_bool", isEmbedded);
        args.putString("currency", currency);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Parcels.unwrap returns the original model object, whose runtime type picks the
            // branch below.
            method = Parcels.unwrap(args.getParcelable("object"));
            isEmbedded = args.getBoolean("any_bool");
            currency = args.getString("currency");
            // get withdraw methods info
            if (method instanceof WithdrawMethod) {
                WithdrawMethod withdrawMethod = (WithdrawMethod) method;
                methodName = withdrawMethod.getMethodNameIOM();
                provider = withdrawMethod.getProvider();
                minAmount = withdrawMethod.getMinimum();
                maxAmount = withdrawMethod.getMaximum();
                externalId = withdrawMethod.getExternalId();
                detailedMethodId = withdrawMethod.getDetailedPaymentMethodId();
                fee = withdrawMethod.getFee();
                feeType = withdrawMethod.getFeeType();
                bankDescription = withdrawMethod.getBankDescription();
                balance = withdrawMethod.getBalanceAmount();
            } else if (method instanceof FundMethod) { // get fund methods info
                FundMethod fundMethod = (FundMethod) method;
                methodName = fundMethod.getProvider();
                provider = fundMethod.getKeyword();
                minAmount = fundMethod.getMinimumAmount();
                maxAmount = fundMethod.getMaximumAmount();
            }
        }
        // Runs even when there were no arguments; methodName is then null and is logged as such.
        Bundle eventParams = new Bundle();
        eventParams.putSerializable("Withdraw_Method", methodName);
        presenter.userRepository.logEvent("Access_to_funds_withdraw", eventParams);

        // load the bank list of the selected provider
        String selectBank = getString(StringIds.select_bank);
        Observable banksRequest;
        // provider must be non-null here, which requires arguments holding one of the two handled
        // method types; otherwise equalsIgnoreCase throws. The comparison ignores case.
        if (provider.equalsIgnoreCase("flutterwave")) {
            // Country name, auth token and account id all come from the shared preferences and
            // identify the caller to the banks endpoint.
            AppPreferences preferences = (AppPreferences) presenter.preferences;
            // Subscribes on the background scheduler and delivers on the main scheduler, so
            // CallbackSubscriber can touch views safely.
            banksRequest = presenter.apiService.api.getWithdrawBanksIoM(
                    preferences.getCountry().getCountryName(), "flutterwave",
                    preferences.getAuthToken(), preferences.getAccountId())
                .subscribeOn(BackgroundScheduler.get()).observeOn(MainScheduler.get());
        } else if (provider.equalsIgnoreCase("bank_tr")) {
            // This provider gets its list from the cash-out repository, which decides its own
            // threading.
            banksRequest = presenter.cashOutRepository.getBanksList();
        } else {
            // Other providers need no bank list, so no request is made.
            banksRequest = null;
        }
        if (banksRequest != null) {
            // RxJava runs doOnSubscribe before the request starts and doAfterTerminate after
            // success or error, so the callbacks bracket the request. The subscriber gets the
            // select-bank label alongside the result.
            banksRequest.doOnSubscribe(new WithdrawCallback(presenter, 4))
                .doAfterTerminate(new WithdrawCallback(presenter, 5))
                .subscribe(new CallbackSubscriber(presenter, selectBank, 9));
        }
    }

    @Override
    public int getLayoutResId() {
        // The same layout is inflated directly in onCreateView.
        return LayoutIds.fragment_detailed_withdraw;
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{false, true, false, false, false};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so the container passed in is
        // not used to attach the view.
        View view = getLayoutInflater().inflate(LayoutIds.fragment_detailed_withdraw, null, false);
        // bind the views, failing on the first missing one
        int id = ViewIds.btn_withdraw;
        Button withdrawButton = (Button) ViewFinder.findChildViewById(view, id);
        if (withdrawButton != null) {
            id = ViewIds.et_account_number;
            EditText accountNumberInput = (EditText) ViewFinder.findChildViewById(view, id);
            if (accountNumberInput != null) {
                id = ViewIds.et_amount;
                EditText amountInput = (EditText) ViewFinder.findChildViewById(view, id);
                if (amountInput != null) {
                    // The layout root must be a FrameLayout; onViewCreated also casts the scroll
                    // view's params to FrameLayout.LayoutParams.
                    FrameLayout root = (FrameLayout) view;
                    id = ViewIds.funds_balance_view;
                    View balanceLayout = ViewFinder.findChildViewById(view, id);
                    if (balanceLayout != null) {
                        // The balance area is a nested layout with its own binding, which
                        // showBalance reads later.
                        BalanceBinding balanceBinding = BalanceBinding.bind(balanceLayout);
                        id = ViewIds.img_arrow_country;
                        ImageView arrowCountry = (ImageView) ViewFinder.findChildViewById(view, id);
                        if (arrowCountry != null) {
                            id = ViewIds.img_info;
                            ImageView infoIcon = (ImageView) ViewFinder.findChildViewById(view, id);
                            if (infoIcon != null) {
                                id = ViewIds.inc_carditem;
                                View cardItem = ViewFinder.findChildViewById(view, id);
                                if (cardItem != null) {
                                    s3_2 cardItemBinding = s3_2.b(cardItem);
                                    id = ViewIds.ll_banks;
                                    LinearLayout banksLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
                                    if (banksLayout != null) {
                                        id = ViewIds.ll_pending_withdraw;
                                        LinearLayout pendingWithdrawLayout =
                                            (LinearLayout) ViewFinder.findChildViewById(view, id);
                                        if (pendingWithdrawLayout != null) {
                                            id = ViewIds.sp_banks;
                                            Spinner banksSpinner = (Spinner) ViewFinder.findChildViewById(view, id);
                                            if (banksSpinner != null) {
                                                id = ViewIds.sv_content;
                                                ScrollView contentScroll =
                                                    (ScrollView) ViewFinder.findChildViewById(view, id);
                                                if (contentScroll != null) {
                                                    id = ViewIds.tb_withdraw_amount;
                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
                                                    if (toolbar != null) {
                                                        id = ViewIds.tv_account_number;
                                                        TextView accountNumberText =
                                                            (TextView) ViewFinder.findChildViewById(view, id);
                                                        if (accountNumberText != null) {
                                                            id = ViewIds.tv_account_number_err;
                                                            TextView accountNumberErrText =
                                                                (TextView) ViewFinder.findChildViewById(view, id);
                                                            if (accountNumberErrText != null) {
                                                                id = ViewIds.tv_amount;
                                                                TextView amountText =
                                                                    (TextView) ViewFinder.findChildViewById(view, id);
                                                                if (amountText != null) {
                                                                    id = ViewIds.tv_amount_err;
                                                                    TextView amountErrText =
                                                                        (TextView) ViewFinder.findChildViewById(view, id);
                                                                    if (amountErrText != null) {
                                                                        id = ViewIds.tv_associated_depo;
                                                                        TextView associatedDepoText =
                                                                            (TextView) ViewFinder.findChildViewById(view, id);
                                                                        if (associatedDepoText != null) {
                                                                            id = ViewIds.tv_bank_err;
                                                                            TextView bankErrText =
                                                                                (TextView) ViewFinder.findChildViewById(view, id);
                                                                            if (bankErrText != null) {
                                                                                id = ViewIds.tv_bank_title;
                                                                                TextView bankTitleText =
                                                                                    (TextView) ViewFinder.findChildViewById(view, id);
                                                                                if (bankTitleText != null) {
                                                                                    id = ViewIds.tv_charges_text;
                                                                                    TextView chargesText =
                                                                                        (TextView) ViewFinder.findChildViewById(view, id);
                                                                                    if (chargesText != null) {
                                                                                        id = ViewIds.tv_faq;
                                                                                        TextView faqText =
                                                                                            (TextView) ViewFinder.findChildViewById(view, id);
                                                                                        if (faqText != null) {
                                                                                            id = ViewIds.tv_fee;
                                                                                            TextView feeText =
                                                                                                (TextView) ViewFinder.findChildViewById(view, id);
                                                                                            if (feeText != null) {
                                                                                                id = ViewIds.tv_fee_applied;
                                                                                                TextView feeAppliedText =
                                                                                                    (TextView) ViewFinder.findChildViewById(view, id);
                                                                                                if (feeAppliedText != null) {
                                                                                                    id = ViewIds.tv_min_max;
                                                                                                    TextView minMaxText =
                                                                                                        (TextView) ViewFinder.findChildViewById(view, id);
                                                                                                    if (minMaxText != null) {
                                                                                                        id = ViewIds.tv_plc;
                                                                                                        TextView plcText =
                                                                                                            (TextView) ViewFinder.findChildViewById(view, id);
                                                                                                        if (plcText != null) {
                                                                                                            // Reached only when every lookup returned non-null.
                                                                                                            // The binding is stored in the field and its root
                                                                                                            // becomes the fragment view.
                                                                                                            return (binding = new VerifyIdentityBinding(root,
                                                                                                                withdrawButton, accountNumberInput, amountInput,
                                                                                                                balanceBinding, arrowCountry, infoIcon,
                                                                                                                cardItemBinding, banksLayout,
                                                                                                                pendingWithdrawLayout, banksSpinner,
                                                                                                                contentScroll, toolbar, accountNumberText,
                                                                                                                accountNumberErrText, amountText,
                                                                                                                amountErrText, associatedDepoText,
                                                                                                                bankErrText, bankTitleText, chargesText,
                                                                                                                faqText, feeText, feeAppliedText,
                                                                                                                minMaxText, plcText)).getRoot();
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, a missing tv_fee leaves id at
        // ViewIds.tv_fee, so the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in onCreate, so showItems and showDismiss need onViewCreated to
        // have run.
        bankPicker = new BankPicker(getContext());

        faqOne = getString(StringIds.detailed_withdraw_faq_1);
        faqTwo = getString(StringIds.detailed_withdraw_faq_2);
        faqThree = getString(StringIds.detailed_withdraw_faq_3);
        regulatorText = getString(StringIds.sportpesa_regulator);
        // Resolved once here and reused for the highlighted FAQ span.
        linkColor = ThemeUtils.resolveThemeData(getContext(), ColorIds.all_set);

        // An embedded form hides its toolbar and removes the scroll view's margins; a standalone
        // one shows a toolbar with a back-style navigation icon.
        if (isEmbedded) {
            ((Toolbar) binding.toolbar).setVisibility(View.GONE);
            // no toolbar, so drop the content margins
            FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) ((ScrollView) binding.contentScroll).getLayoutParams();
            // Zero margins let the content fill the space the hidden toolbar would have offset.
            params.setMargins(0, 0, 0, 0);
            ((ScrollView) binding.contentScroll).setLayoutParams(params);
        } else {
            ((Toolbar) binding.toolbar).setVisibility(View.VISIBLE);
            ((Toolbar) binding.toolbar).setTitle(
                methodName + " " + getString(StringIds.withdraw));
            ((Toolbar) binding.toolbar).setNavigationIcon(DrawableIds.ic_back_white);
            ((Toolbar) binding.toolbar).setNavigationOnClickListener(new WithdrawClickListener(this, 0));
        }

        // The South Africa branch shows only the minimum and skips the fee rows, the charges text
        // and the provider-specific FAQ setup entirely.
        if (CountryConfig.isSouthAfrica()) {
            ((TextView) binding.minMaxText).setText(
                getString(
                    StringIds.min_amount, currency, Logger.formatAmount(minAmount)));
        } else {
            ((TextView) binding.minMaxText).setText(
                getString(
                    StringIds.min_max_amount,
                    currency + " " + Logger.formatAmount(minAmount),
                    currency + " " + Logger.formatAmount(maxAmount)));
            ((TextView) binding.feeText).setVisibility(View.VISIBLE);
            // Runs with the amount field still empty. With a flat fee this shows the fee label
            // plus a total of only the currency, because an empty string is not numeric.
            updateFeeText();

            ((TextView) binding.chargesText).setVisibility(View.GONE);

            // Only for the provider whose bank list comes from the banks API in onCreate; the cast
            // to WithdrawMethod assumes that provider always arrives as a WithdrawMethod.
            if (provider.equalsIgnoreCase("flutterwave")) {
                new WithdrawDetailsBinder(getContext(), parentLayout)
                    .bind((WithdrawMethod) method, methodName, detailedMethodId, balance, currency);
                // The pieces are concatenated in order, so faqTwo occupies the range from the end
                // of faqOne to faqOne plus faqTwo. For example, lengths 40 and 25 give the range
                // 40 to 65.
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(faqOne);
                spanBuilder.append(faqTwo);
                spanBuilder.append(faqThree);
                spanBuilder.append(regulatorText);
                // The clickable span, bold and link color all cover the same faqTwo range, so only
                // that middle part looks and acts like a link.
                LinkSpan regulator = new LinkSpan(this, 3);
                int start = faqOne.length();
                int end = faqOne.length() + faqTwo.length();
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either
                // edge.
                spanBuilder.setSpan(regulator, faqOne.length(),
                    faqOne.length() + faqTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanBuilder.setSpan(new ForegroundColorSpan(linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) binding.faqText).setText(spanBuilder);
                ((TextView) binding.faqText).setVisibility(View.VISIBLE);
                ((TextView) binding.faqText).setMovementMethod(LinkMovementMethod.getInstance());
                binding.flutterwaveInfoView.setVisibility(View.VISIBLE);
                ((TextView) binding.bankDescriptionText).setText(bankDescription);
                ((TextView) binding.bankDescriptionText).setVisibility(View.VISIBLE);
            }
        }

        ((EditText) binding.amountInput).setHint(
            getString(CommonStrings.withdraw_amount_hint, currency.toUpperCase()));

        ((EditText) binding.amountInput).setOnFocusChangeListener(new ClickAction(this, 0));
        ((EditText) binding.accountNumberInput).setOnFocusChangeListener(new ClickAction(this, 1));
        ((EditText) binding.amountInput).addTextChangedListener(new TextWatcherListener(this, 0));
        ((EditText) binding.accountNumberInput).addTextChangedListener(new TextWatcherListener(this, 1));

        ((Spinner) binding.banksSpinner).setOnItemSelectedListener(new s1_2(this, 4));

        // Starts empty; showHistory fills it later.
        bankAdapter = new BanksAdapter(getContext());
        ((Spinner) binding.banksSpinner).setAdapter(bankAdapter);

        ((Button) binding.withdrawButton).setOnClickListener(new WithdrawClickListener(this, 1));

        binding.infoIcon.setOnClickListener(new WithdrawClickListener(this, 2));
    }

    /**
     * Computes the total the user would pay and writes it after the fee label. Flat fee (feeType
     * 1): fee 50, amount "1000" gives 1050. Percentage: fee 2, amount "1000" gives 1000 +
     * 1000*2/100 = 1020. The total is appended only when the amount is numeric and between
     * minAmount and maxAmount inclusive; otherwise only the currency follows the label.
     */
    public void updateFeeText() {
        String amount = ((EditText) binding.amountInput).getText().toString();

        String feeLabel = getString(StringIds.fee_with_deducted_label);
        // Starts as the currency padded by spaces; the formatted total is appended to it only when
        // the amount is valid.
        String total = " " + currency + " ";
        // Stays 0 when the amount is not numeric, but it is shown only on the valid path.
        double totalAmount = 0;
        if (fee > 0) {
            if (feeType == 1) {
                ((TextView) binding.feeText).setText(getString(
                    StringIds.fee_label, currency, Logger.formatFee(fee)));
                // The flat fee is added unchanged, whatever the amount.
                if (ValueUtils.isNumeric(amount))
                    totalAmount = Double.parseDouble(amount) + fee;
            } else {
                ((TextView) binding.feeText).setText(getString(StringIds.fee_label_percentage, fee + "%"));
                if (ValueUtils.isNumeric(amount))
                    totalAmount = Double.parseDouble(amount) + (Double.parseDouble(amount) * fee / 100);
            }
            if (ValueUtils.isNumeric(amount)) {
                double enteredAmount = Double.parseDouble(amount);
                // Both bounds are inclusive, so an amount equal to minAmount or maxAmount still
                // shows a total. With min 100, "99" shows only the currency.
                if (enteredAmount >= minAmount && enteredAmount <= maxAmount) {
                    // Removes any en dash from the currency prefix before the number is appended.
                    total = total.replace("\u2013", "");
                    total = total + Logger.formatFee(totalAmount);
                }
            }

            // The bold span starts right after the label, so only the currency and total are bold.
            SpannableString spannableString =
                new SpannableString(feeLabel + total);
            spannableString.setSpan(
                new StyleSpan(Typeface.BOLD), feeLabel.length(),
                feeLabel.length() + total.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) binding.feeAppliedText).setText(spannableString);
            ((TextView) binding.feeText).setVisibility(View.VISIBLE);
            ((TextView) binding.feeAppliedText).setVisibility(View.VISIBLE);
        } else {
            ((TextView) binding.feeText).setVisibility(View.GONE);
            ((TextView) binding.feeAppliedText).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewFinder.clear(parentLayout);
        ViewFinder.detach(parentLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the embedded form refetches funds data, and it does so on every resume. The two
        // callbacks bracket the request the same way as the bank request in onCreate.
        if (isEmbedded) {
            AppPreferences preferences = (AppPreferences) presenter.preferences;
            presenter.apiService.getFundsData(ApiVersionDetector.getApiVersion(),
                    preferences.getAuthToken(), preferences.getAccountId())
                .doOnSubscribe(new WithdrawCallback(presenter, 2))
                .doAfterTerminate(new WithdrawCallback(presenter, 3))
                .subscribe(new PresenterSubscriber(presenter, 3));
        }
    }

    @Override
    public void showErrorCode(int errCode) {
        // Posts through the activity so the update runs on the main thread whatever thread calls
        // this; it needs the fragment to be attached, or getActivity returns null.
        getActivity().runOnUiThread(new ActionRunnable(this, errCode, 6));
    }

    @Override
    public void showErrorMsg(String errMsg) {
        // Same main-thread hop as showErrorCode, carrying the message text instead of a code.
        getActivity().runOnUiThread(new ViewUpdateTask(this, errMsg, 14));
    }

    /**
     * Both branches give the amount field the error background and icon and turn the limit text to
     * the error color at full opacity. Only the wording of the limit text depends on isLoading.
     */
    @Override
    public void setLoadingState(boolean isLoading) {
        ((EditText) binding.amountInput).setBackgroundResource(DrawableIds.bg_edit_text_rounded_err);
        ((EditText) binding.amountInput).setCompoundDrawablesWithIntrinsicBounds(
            null, null, getResources().getDrawable(DrawableIds.ic_odds_error), null);

        ((TextView) binding.minMaxText).setTextColor(getResources().getColor(ColorRes.border_edit_text_err));
        ((TextView) binding.minMaxText).setAlpha(1f);
        // Formatted once and reused by both branches.
        String minAmountNoComma = Logger.formatAmount(minAmount);
        String amountNoComma = Logger.formatAmount(maxAmount);

        if (isLoading) {
            ((TextView) binding.minMaxText).setText(getString(
                    StringIds.min_max_amount,
                    currency + " " + minAmountNoComma,
                    currency + " " + amountNoComma));
        } else {
            // The same South Africa split as in onViewCreated: only the minimum is shown there,
            // otherwise minimum and maximum.
            if (CountryConfig.isSouthAfrica()) {
                ((TextView) binding.minMaxText).setText(
                    getString(StringIds.min_amount, currency, minAmountNoComma));
            } else {
                ((TextView) binding.minMaxText).setText(
                    getString(StringIds.min_max_amount,
                        currency + " " + minAmountNoComma, currency + " " + amountNoComma));
            }
        }
    }

    @Override
    public void setSubmitEnabled(boolean isSubmitEnabled) {
        // true pushes the result screen with the info icon and success texts; false pushes the
        // bank-transfer confirmation. Both need the host activity to be a BaseNavActivity.
        if (isSubmitEnabled) {
            ((BaseNavActivity) sessionCallback).addFragment(WithdrawSuccessFragment.newInstanceWithIcon(
                getString(StringIds.flutterwave_success_title),
                getString(StringIds.flutterwave_success_desc),
                isEmbedded, true, DrawableIds.ic_info));
        } else {
            ((BaseNavActivity) sessionCallback).addFragment(
                WithdrawSuccessFragment.newInstance(
                    getString(StringIds.withdraw_request_confirmed),
                    getString(StringIds.bank_transfer_success_description),
                    isEmbedded, 2, true));
        }
    }

    @Override
    public void showConfirmation() {
        // Only makes the view visible; it is never hidden again in the code shown.
        binding.confirmationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(List banks) {
        // bankPicker shows the list inside banksLayout, using the currency for display, and
        // reports the pick through FragmentCallback.
        bankPicker.show(binding.banksLayout, banks, currency, new FragmentCallback(this, 14));
    }

    @Override
    public void showDismiss() {
        // Closes whatever picker is showing in banksLayout; this is also called after a successful
        // cancel on an embedded form.
        bankPicker.dismiss(binding.banksLayout);
    }

    @Override
    public void showRetryDialog() {
        ((BaseNavActivity) sessionCallback).addFragment(
            WithdrawUnverifiedFragment.newInstance(false));
    }

    @Override
    public void showRetry() {
        // Marks the amount field as empty with the error text, background and icon, matching the
        // error look used in setLoadingState.
        binding.amountErrorText.setText(getString(CommonStrings.err_input_empty));
        ((EditText) binding.amountInput).setBackgroundResource(DrawableIds.bg_edit_text_rounded_err);
        ((EditText) binding.amountInput).setCompoundDrawablesWithIntrinsicBounds(
            null, null, getResources().getDrawable(DrawableIds.ic_odds_error), null);
    }

    @Override
    public void showMessage(String bankName) {
        // Only stores the name; nothing on screen changes here.
        this.bankName = bankName;
    }

    @Override
    public void showBalance(BalanceResponse balanceResponse) {
        // A null response is ignored, so the last balance stays on screen. For example, currency
        // "USD" and a balance of 12.5 show "USD " plus the formatted balance.
        if (balanceResponse != null) {
            String balance = currency + " " + Logger.formatBalance(balanceResponse.getBalance());
            ((TextView) ((BalanceBinding) binding.balanceView).balanceView).setText(balance);
        }
    }

    @Override
    public void onCancelResult(boolean isSuccess) {
        // Picks the success or error text for the toast from the flag.
        String message =
            getString(isSuccess
                ? StringIds.cancel_withdraw_success
                : StringIds.cancel_withdraw_err);

        Logger.showToast(getContext(), message);
        // The picker is dismissed only when the cancel succeeded and the form is embedded; a
        // failure leaves the screen as it is.
        if (isSuccess && isEmbedded) {
            showDismiss();
        }
    }

    @Override
    public void showHistory(List items) {
        // Replaces the adapter's items in place and notifies it, so the spinner redraws with the
        // new list and keeps the same adapter instance.
        BanksAdapter adapter = bankAdapter;
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        // Only shows the view; nothing in this class hides it again.
        binding.emptyStateView.setVisibility(View.VISIBLE);
    }
}
