/*
 * Runs a screen that moves an amount between a sports balance and a casino chips balance in either
 * direction, with a stepper, a typed amount, a tax line and error panels. onCreateView builds the
 * view binding. The presenter then reports the sports balance through onBalancesLoaded, which
 * wires the listeners, and the casino balance through onAmountsChanged. Each of these calls
 * setTransferDirection, which resets the form and points sourceBalance and targetBalance at the
 * right wallets. A typed amount passes through onAmountChanged to updateAmounts or
 * updateAmountDisplay. Both ask the presenter for a tax estimate, which returns through
 * onTaxesUpdated. The country setting picks the step size, the input filters and whether labels
 * carry the currency code or the chips label.
 */
package app.chips.transfer;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import app.balance.AmountListener;
import app.binding.TransferChipsBinding;
import app.config3.CountryConfig;
import app.conversation.ActionDispatcher;
import app.conversation.EditorActionListener;
import app.resources2.ColorRes;
import app.resources.DrawableIds;
import app.ui.list.BaseLayoutFragment;
import app.ui3.DecimalInputFilter;

import presenter.TaxConfirmListener;
import app.transfer.TransferChipsPresenter;
import app.transfer.TransferChipsView;
import app.transfer.TransferPresenter;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;

import java.math.BigDecimal;

import format.Logger;

import views.ViewFinder;

import listeners.FocusListener;

import org.parceler.Parcels;

/**
 * Lint's SetTextI18n warning is suppressed because many setText calls below receive strings built
 * by concatenation.
 */
@SuppressLint("SetTextI18n")
public class TransferChipsFragment extends BaseLayoutFragment implements TransferChipsView, AmountListener, TaxConfirmListener {

    /**
     * sourceBalance and targetBalance are assigned from sportsBalance and casinoBalance only in
     * setTransferDirection. A new balance therefore shows in the form only after that method runs
     * again.
     */
    public BigDecimal casinoBalance, sportsBalance,
            sourceBalance,targetBalance;
    /**
     * Stays null until updateTaxes runs. After that it holds the last estimate, and
     * updateTransferButton adds it to the next step only in the casino to sports direction.
     */
    public Double estimatedTax;
    /**
     * The last typed amount with commas removed. updateAmounts sends it to the presenter's tax
     * estimate.
     */
    public String amountText;
    public boolean isSportsToCasino = true;
    /**
     * The amount added or removed per stepper press. It stays 0 when none of the three countries
     * matches in onCreate.
     */
    public int amountStep;
    /**
     * Set by showBalanceError and updateAmountDisplay. While it is true, updateTransferButton
     * leaves the entire balance hint alone and updateAmounts keeps the error panel shown.
     */
    public boolean hasError = false;

    public TransferChipsPresenter presenter;
    public TransferPresenter router;
    public ActionDispatcher navigator;
    public TransferChipsBinding binding;

    public String currencyCode;
    /**
     * The tax view's colors as inflated from the layout. updateTaxes restores them after a zero
     * tax has turned the text gray.
     */
    private ColorStateList taxTextColors;

    /**
     * The amount currently in the form. setTransferDirection resets it to zero, onAmountChanged
     * sets it from typing, and updateAmountDisplay sets it to the full source balance.
     */
    public BigDecimal enteredAmount = BigDecimal.valueOf(ZERO);
    public static final int ZERO = 0;

    /**
     * Reads the starting direction from the arguments, with sports to casino as the default, and
     * picks the stepper increment by country.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isSportsToCasino = getArguments().getBoolean("any_bool", true);
        }
        if (CountryConfig.isKenya()) {
            amountStep = 50;
        } else if (CountryConfig.isTanzania()) {
            amountStep = 1000;
        } else if (CountryConfig.isIom()) {
            amountStep = 1;
        }

    }

    /**
     * Inflates the layout with no parent and checks each required child one by one, so the first
     * missing child ends the labeled block.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // The container is not passed in, so the layout's root is returned on its own without
        // parent layout params.
        View view = getLayoutInflater().inflate(ChipsLayouts.fragment_transfer_chips, null, false);
        // Every view of the layout is required; a missing one is reported by its resource name
        int id = ChipsViewIds.button_transfer;
        missingView:
        {
            // Views that are needed later are kept in locals for the binding. The others are only
            // checked for presence.
            Button buttonTransfer = (Button) ViewFinder.findChildViewById(view, id);
            if (buttonTransfer == null) break missingView;
            id = ChipsViewIds.card_view_amount;
            if ((CardView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = ChipsViewIds.card_view_minus;
            CardView cardViewMinus = (CardView) ViewFinder.findChildViewById(view, id);
            if (cardViewMinus == null) break missingView;
            id = ChipsViewIds.card_view_plus;
            CardView cardViewPlus = (CardView) ViewFinder.findChildViewById(view, id);
            if (cardViewPlus == null) break missingView;
            id = ChipsViewIds.edit_text_amount;
            EditText editTextAmount = (EditText) ViewFinder.findChildViewById(view, id);
            if (editTextAmount == null) break missingView;
            // The root is passed to the binding twice: once as its root and once as the view used
            // as binding.main.
            FrameLayout root = (FrameLayout) view;
            id = ChipsViewIds.guide_line;
            if ((Guideline) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = ChipsViewIds.guide_line_quarter;
            if ((Guideline) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = ChipsViewIds.guide_line_third_quarter;
            if ((Guideline) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = ChipsViewIds.image_view_direction;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = ChipsViewIds.image_view_from;
            ImageView imageViewFrom = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageViewFrom == null) break missingView;
            id = ChipsViewIds.image_view_minus;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = ChipsViewIds.image_view_plus;
            if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = ChipsViewIds.image_view_to;
            ImageView imageViewTo = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageViewTo == null) break missingView;
            id = ChipsViewIds.linear_layout_add_maximum_balance;
            LinearLayout linearLayoutAddMaximumBalance = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (linearLayoutAddMaximumBalance == null) break missingView;
            id = ChipsViewIds.linear_layout_entire_balance_info;
            LinearLayout linearLayoutEntireBalanceInfo = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (linearLayoutEntireBalanceInfo == null) break missingView;
            id = ChipsViewIds.linear_layout_error;
            LinearLayout linearLayoutError = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (linearLayoutError == null) break missingView;
            id = ChipsViewIds.text_view_error_description;
            TextView textViewErrorDescription = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewErrorDescription == null) break missingView;
            id = ChipsViewIds.text_view_error_title;
            TextView textViewErrorTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewErrorTitle == null) break missingView;
            id = ChipsViewIds.text_view_from;
            TextView textViewFrom = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewFrom == null) break missingView;
            id = ChipsViewIds.text_view_go_to_sports_wallet;
            TextView textViewGoToSportsWallet = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewGoToSportsWallet == null) break missingView;
            id = ChipsViewIds.text_view_info_description;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = ChipsViewIds.text_view_info_title;
            TextView textViewInfoTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewInfoTitle == null) break missingView;
            id = ChipsViewIds.text_view_looking_for_deposit;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = ChipsViewIds.text_view_tax;
            TextView textViewTax = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewTax == null) break missingView;
            id = ChipsViewIds.text_view_title;
            TextView textViewTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewTitle == null) break missingView;
            id = ChipsViewIds.text_view_to;
            TextView textViewTo = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewTo == null) break missingView;
            id = ChipsViewIds.text_view_transfer_quote;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            binding = new TransferChipsBinding(root, buttonTransfer, cardViewMinus, cardViewPlus,
                    editTextAmount, root, imageViewFrom, imageViewTo, linearLayoutAddMaximumBalance,
                    linearLayoutEntireBalanceInfo, linearLayoutError, textViewErrorDescription,
                    textViewErrorTitle, textViewFrom, textViewGoToSportsWallet, textViewInfoTitle,
                    textViewTax, textViewTitle, textViewTo);
            // The tax view's starting colors are saved here, before updateTaxes can change them.
            taxTextColors = textViewTax.getTextColors();
            return root;
        }
        // Reached only through a break, that is, when one of the checks above found no view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Presenter callback. It stores the sports balance and currency, applies the current
     * direction, and then attaches every listener for the form. The integer passed to each
     * listener object selects its action.
     */
    @Override
    public final void onBalancesLoaded(BigDecimal sportsBalance, String currencyCode) {
        this.currencyCode = currencyCode;
        this.sportsBalance = sportsBalance;
        setTransferDirection(isSportsToCasino);

        // On API 30 and above, the window insets animation callback on the root handles the
        // keyboard. Older versions rely on the editor action of the amount field instead.
        if (Build.VERSION.SDK_INT >= 30) {
            binding.main.setWindowInsetsAnimationCallback(new ImeAnimationCallback(this));
        } else {
            binding.editTextAmount.setOnEditorActionListener(new EditorActionListener(this, 14));
        }

        binding.cardViewMinus.setOnClickListener(new ChipsAmountClickListener(this, 1));
        binding.cardViewPlus.setOnClickListener(new ChipsAmountClickListener(this, 2));

        // Kenya and Isle of Man allow decimal input. Tanzania allows only whole numbers, with its
        // own filter settings. Other countries keep the layout's input type.
        if (CountryConfig.isKenya() || CountryConfig.isIom()) {
            binding.editTextAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            binding.editTextAmount.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2, 1)});
        } else if (CountryConfig.isTanzania()) {
            binding.editTextAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.editTextAmount.setFilters(new InputFilter[]{new DecimalInputFilter(8, 1, 1)});
        }

        binding.editTextAmount.setOnFocusChangeListener(new FocusListener(this, 11));
        binding.buttonTransfer.setOnClickListener(new ChipsAmountClickListener(this, 3));
        binding.textViewGoToSportsWallet.setOnClickListener(new ChipsAmountClickListener(this, 4));
    }

    /**
     * Resets the form for the given direction. It hides the keyboard, zeroes the tax, swaps source
     * and target, clears the entry, and then recomputes the error panel and both stepper buttons.
     * It is called again on every balance update and when the field is emptied.
     */
    public final void setTransferDirection(Boolean toCasino) {
        ViewFinder.hideKeyboard(binding.main);

        isSportsToCasino = toCasino;
        // In the casino to sports direction this also sets estimatedTax to 0, so the plus button's
        // check starts without a stale tax.
        updateTaxes(ZERO);

        String title;
        String buttonText;
        Drawable fromIcon;
        Drawable toIcon;

        if (toCasino) {
            sourceBalance = sportsBalance;
            targetBalance = casinoBalance;
            title = getString(funds.registry.StringIds.sports_to_casino_detail);
            buttonText = getString(app.resources2.StringIds.transfer_to_casino);
            fromIcon = ViewFinder.getDrawable(binding.getRoot().getContext(),
                    DrawableIds.ic_money);
            toIcon = ViewFinder.getDrawable(binding.getRoot().getContext(),
                    DrawableIds.ic_transfer_chips);
            // Tanzania shows a whole-number hint of "0", and the others show "0.00".
            binding.editTextAmount.setHint(currencyCode + " " + (CountryConfig.isTanzania() ? "0" : "0.00"));
        } else {
            sourceBalance = casinoBalance;
            targetBalance = sportsBalance;
            title = getString(funds.registry.StringIds.casino_to_sports_detail);
            buttonText = getString(app.resources2.StringIds.label_continue);
            fromIcon = ViewFinder.getDrawable(binding.getRoot().getContext(),
                    DrawableIds.ic_transfer_chips);
            toIcon = ViewFinder.getDrawable(binding.getRoot().getContext(),
                    DrawableIds.ic_money);
            // In the casino to sports direction, Kenya leaves out the currency code and adds the
            // chips label. For example, the hint reads "0.00" followed by the chips text.
            binding.editTextAmount.setHint((CountryConfig.isKenya() ? "" : currencyCode + " ") +
                    (CountryConfig.isTanzania() ? "0" : "0.00") + (CountryConfig.isKenya() ? " " + getString(StringIds.chips) : ""));
        }

        // Clearing both the amount and the field makes the hint visible, and the transfer button
        // stays disabled until something is entered.
        enteredAmount = new BigDecimal(ZERO);
        binding.buttonTransfer.setEnabled(false);
        binding.buttonTransfer.setText(buttonText);
        binding.editTextAmount.setText(null);
        binding.textViewTitle.setText(title);

        String fromText, toText;
        // For Kenya, the currency code goes on the sports side and the chips label on the casino
        // side. In sports to casino, "from" reads code then balance, and "to" reads balance then
        // chips. The reverse direction swaps them.
        if (CountryConfig.isKenya()) {
            fromText = (toCasino && CountryConfig.isKenya() ? currencyCode + " " : "")
                    + Logger.formatAmount(sourceBalance)
                    + (!toCasino && CountryConfig.isKenya() ? " " + getString(StringIds.chips) : "");
            toText = (!toCasino && CountryConfig.isKenya() ? currencyCode + " " : "")
                    + Logger.formatAmount(targetBalance)
                    + (toCasino && CountryConfig.isKenya() ? " " + getString(StringIds.chips) : "");
        } else {
            fromText = currencyCode + " " + Logger.formatAmount(sourceBalance);
            toText = currencyCode + " " + Logger.formatAmount(targetBalance);
        }
        binding.textViewFrom.setText(fromText);
        binding.textViewTo.setText(toText);

        binding.imageViewFrom.setImageDrawable(fromIcon);
        binding.imageViewTo.setImageDrawable(toIcon);

        // Handle empty balance
        binding.linearLayoutError.setVisibility(View.GONE);
        binding.linearLayoutEntireBalanceInfo.setVisibility(View.GONE);

        // A null source balance skips this block and leaves the field enabled. A balance such as
        // 0.00 counts as empty, because doubleValue compares equal to 0.
        if (sourceBalance != null && sourceBalance.doubleValue() == ZERO) {
            binding.linearLayoutError.setVisibility(View.VISIBLE);

            if (isSportsToCasino) {
                binding.textViewErrorDescription.setVisibility(View.VISIBLE);
                binding.textViewErrorTitle.setText(getString(StringIds.empty_current_sports_balance));

                // Position of the deposit link in the translated message
                int startIndex;
                int endIndex;

                // The span offsets depend on the app language saved in the presenter's
                // preferences. Any other language falls to the default and gets an empty span from
                // 0 to 0.
                String appLang = ((AppPreferences) presenter.preferences).getLanguage();
                switch (appLang) {
                    case "en":
                    case "pt":
                        startIndex = 7;
                        endIndex = 21;
                        break;
                    case "es":
                        startIndex = 10;
                        endIndex = 30;
                        break;
                    case "ru":
                        startIndex = 12;
                        endIndex = 28;
                        break;
                    case "uk":
                        startIndex = 12;
                        endIndex = 29;
                        break;
                    case "sw":
                        startIndex = 10;
                        // Swahili uses a different end offset in Tanzania than elsewhere.
                        endIndex = CountryConfig.isTanzania() ? 22 : 18;
                        break;
                    default:
                        startIndex = 0;
                        endIndex = 0;
                        break;
                }

                SpannableString depositClickable = new SpannableString(getString(StringIds.please_make_a_deposit_to_continue));
                // Both spans cover the same range, so the clickable part is also the colored part.
                // LinkMovementMethod below is required for the click to fire.
                depositClickable.setSpan(new TermsClickableSpan(this, 0), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                depositClickable.setSpan(new ForegroundColorSpan(getResources()
                                .getColor(ColorRes.btn_confirm_bet)), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.textViewErrorDescription.setText(depositClickable);
                binding.textViewErrorDescription.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                binding.textViewErrorTitle.setText(getString(StringIds.empty_current_casino_balance));
                binding.textViewErrorDescription.setVisibility(View.GONE);
            }

            // Typing is blocked while the source is empty. The error panel stays as the only
            // content.
            binding.editTextAmount.setEnabled(false);
        } else {
            binding.editTextAmount.setEnabled(true);
        }

        // With enteredAmount now zero, the minus card ends up disabled. The plus card depends on
        // whether one step fits in the source balance.
        updateTransferButton();
        updateConfirmButton();
    }

    /**
     * Despite its name, this only styles the minus card. It is grayed and disabled when the entry
     * is zero or below, and otherwise tinted and enabled.
     */
    public final void updateConfirmButton() {
        if (enteredAmount.doubleValue() <= ZERO) {
            binding.cardViewMinus.setBackgroundTintList(
                    ViewFinder.getColorStateList(binding.cardViewMinus.getContext(),
                            ColorRes.bg_bh_separator_dark));
            binding.cardViewMinus.setEnabled(false);
        } else {
            binding.cardViewMinus.setBackgroundTintList(
                    ViewFinder.getColorStateList(binding.cardViewMinus.getContext(),
                            ColorRes.btn_confirm_bet));
            binding.cardViewMinus.setEnabled(true);
        }
    }

    /**
     * Decides whether one more step still fits. It adds amountStep, plus the estimated tax in the
     * casino to sports direction, to the entry, and compares the result with the source balance
     * and a country cap. For example, with a Kenya step of 50, a balance of 1000 and casino to
     * sports with a tax of 10, an entry of 900 gives 960 and plus stays enabled, while an entry of
     * 950 gives 1010 and plus is disabled.
     */
    public final void updateTransferButton() {
        BigDecimal amountWithTax;

        if (!isSportsToCasino && estimatedTax != null) {
            double amount = enteredAmount.doubleValue();
            amountWithTax = BigDecimal.valueOf(amount + estimatedTax + amountStep);
        } else {
            double amount = enteredAmount.doubleValue();
            amountWithTax = BigDecimal.valueOf(amount + amountStep);
        }

        Double maxBalance;
        // The upper limit for the amount is 9,999,999.99 for Kenya and 999,999,999 for every other
        // country.
        if (CountryConfig.isKenya()) {
            maxBalance = 9999999.99;
        } else {
            maxBalance = 999999999.0;
        }

        // With no source balance yet, the plus card stays enabled.
        if (sourceBalance != null &&
                (amountWithTax.doubleValue() > sourceBalance.doubleValue() ||
                        amountWithTax.doubleValue() > maxBalance)) {
            binding.cardViewPlus.setBackgroundTintList(
                    ViewFinder.getColorStateList(binding.cardViewPlus.getContext(),
                            ColorRes.bg_bh_separator_dark));
            binding.cardViewPlus.setEnabled(false);

            // When no error is showing, the entire balance hint offers to fill in the rest of the
            // balance.
            if (!hasError) {
                BigDecimal difference = BigDecimal.valueOf(sourceBalance.doubleValue() -
                        enteredAmount.doubleValue());
                // The hint is hidden when the balance is exactly one step, or when the entry
                // already equals the whole balance. For example, a balance of 1000 with an entry
                // of 960 leaves 40, so the hint is shown.
                if (sourceBalance.doubleValue() == amountStep || difference.doubleValue() == ZERO) {
                    binding.linearLayoutEntireBalanceInfo.setVisibility(View.GONE);
                } else {
                    binding.linearLayoutEntireBalanceInfo.setVisibility(View.VISIBLE);
                    String text;
                    if (isSportsToCasino) {
                        text = getString(StringIds.maximum_balance_transfer_sports_label,
                                currencyCode + " " + Logger.formatAmount(sourceBalance));
                    } else {
                        text = getString(StringIds.maximum_balance_transfer_label,
                                currencyCode + " " + Logger.formatAmount(sourceBalance));
                    }
                    binding.textViewInfoTitle.setText(text);
                    // The listener is attached each time the hint is shown.
                    binding.linearLayoutAddMaximumBalance.setOnClickListener(new ChipsAmountClickListener(this, 0));
                }
            }
        } else {
            binding.cardViewPlus.setBackgroundTintList(
                    ViewFinder.getColorStateList(binding.cardViewPlus.getContext(),
                            ColorRes.btn_confirm_bet));
            binding.cardViewPlus.setEnabled(true);
        }
    }

    /**
     * Handles a committed entry. Text such as "1,250.50" becomes 1250.5. An amount that is
     * negative or above sourceBalance goes down the error path, and anything else is applied
     * through updateAmounts. An empty field resets the form for the current direction.
     */
    public final void onAmountChanged() {
        if (!binding.editTextAmount.getText().toString().isEmpty()){

            // Focus and keyboard are dropped before the text is parsed, so the field ends editing.
            ViewFinder.clearFocus(parentLayout);
            ViewFinder.hideKeyboard(parentLayout);

            amountText = binding.editTextAmount.getText().toString().replace(",", "");

            // Parsing relies on the field's input filters to allow only numeric text. The
            // comparison below needs sourceBalance to be set already.
            double amountParsed = Double.parseDouble(amountText);
            enteredAmount = BigDecimal.valueOf(amountParsed);

            // The button is enabled here. Later steps (updateAmounts or updateAmountDisplay) set
            // its final state.
            binding.buttonTransfer.setEnabled(true);

            if (enteredAmount.doubleValue() < ZERO ||
                    enteredAmount.compareTo(sourceBalance) > 0) {
                //There was an error
                if (isSportsToCasino) {
                    // Sports to casino caps the entry at the full balance right away. Casino to
                    // sports first asks for a tax estimate, and its result comes back through the
                    // view callbacks.
                    updateAmountDisplay();
                } else {
                    presenter.fetchTaxEstimate(amountText);
                }
            } else {
                updateAmounts();
            }
        } else {
            setTransferDirection(isSportsToCasino);
        }
    }

    /**
     * Shows the balances after the move: the source minus the entry, and the target plus the
     * entry. For example, a source of 1000, a target of 200 and an entry of 250 show 750 and 450.
     * It then rewrites the field in formatted form and refreshes the buttons and the tax.
     */
    public final void updateAmounts() {
        BigDecimal sourceAmount = BigDecimal.valueOf(sourceBalance.doubleValue() -
                enteredAmount.doubleValue());
        BigDecimal targetAmount = BigDecimal.valueOf(targetBalance.doubleValue() +
                enteredAmount.doubleValue());

        String formattedFrom = Logger.formatAmount(sourceAmount);
        String formattedTo = Logger.formatAmount(targetAmount);

        String fromText;
        String toText;

        // Uses the same Kenya label rule as setTransferDirection: the currency code on the sports
        // side and the chips label on the casino side.
        if (CountryConfig.isKenya()) {
            fromText = (isSportsToCasino && CountryConfig.isKenya() ? currencyCode + " " : "")
                    + formattedFrom
                    + (!isSportsToCasino && CountryConfig.isKenya() ? " " +
                    getString(StringIds.chips) : "");
            toText = (!isSportsToCasino && CountryConfig.isKenya() ? currencyCode + " " : "")
                    + formattedTo
                    + (isSportsToCasino && CountryConfig.isKenya() ? " " +
                    getString(StringIds.chips) : "");
        } else {
            fromText = currencyCode + " " + formattedFrom;
            toText = currencyCode + " " + formattedTo;
        }

        binding.buttonTransfer.setEnabled(enteredAmount.doubleValue() > ZERO);
        // A zero entry clears the field so the hint shows, rather than a formatted zero.
        if (enteredAmount.doubleValue() == ZERO) {
            binding.editTextAmount.setText(null);
        } else {
            binding.editTextAmount.setText(Logger.formatAmount(enteredAmount));
        }

        binding.textViewFrom.setText(fromText);
        binding.textViewTo.setText(toText);

        updateConfirmButton();
        updateTransferButton();
        // The tax estimate is requested in both directions. updateTaxes then hides the result when
        // the direction is sports to casino.
        presenter.fetchTaxEstimate(amountText);

        // The error panel follows hasError, so an error set earlier stays visible after a valid
        // entry.
        if (!hasError) {
            binding.linearLayoutError.setVisibility(View.GONE);
        } else {
            binding.linearLayoutError.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the first amount is used, as the new casino balance. Reapplying the direction then
     * refreshes the labels but drops any amount in progress.
     */
    @Override
    public final void onAmountsChanged(BigDecimal newFrom, boolean b, boolean b1, boolean b2,
                                       boolean b3, BigDecimal newToBalance) {
        casinoBalance = newFrom;
        setTransferDirection(isSportsToCasino);
    }

    /**
     * Marks an error and shows a title that quotes the full source balance. In the sports
     * direction it also shows a colored, non-clickable hint. The entire balance hint is hidden
     * last, after updateTransferButton has run.
     */
    @Override
    public final void showBalanceError(double v, String s) {
        hasError = true;

        binding.linearLayoutError.setVisibility(View.VISIBLE);

        String text;
        if (isSportsToCasino) {
            text = getString(app.resources2.StringIds.transfer_sports_to_casino,
                    currencyCode + " " + Logger.formatAmount(sourceBalance));
        } else {
            text = getString(app.resources2.StringIds.with_your_current_casino_err,
                    currencyCode + " " + Logger.formatAmount(sourceBalance));
        }
        binding.textViewErrorTitle.setText(text);

        if (isSportsToCasino) {
            SpannableString spannableString = new SpannableString(getString(app.resources2.StringIds.transfer_try_smaller_amount));
            // The colored range uses fixed offsets 24 to 38 for every language, unlike the
            // language table in updateAmountDisplay.
            spannableString.setSpan(new ForegroundColorSpan(getResources()
                    .getColor(ColorRes.btn_confirm_bet)), 24, 38,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textViewErrorDescription.setText(spannableString);
            binding.textViewErrorDescription.setVisibility(View.VISIBLE);
        } else {
            binding.textViewErrorDescription.setVisibility(View.GONE);
        }

        updateTransferButton();
        updateConfirmButton();

        binding.linearLayoutEntireBalanceInfo.setVisibility(View.GONE);
    }

    @Override
    public final void onTaxesUpdated(double taxes) {
        updateTaxes(taxes);
    }

    /**
     * Sports to casino never shows a tax. Casino to sports stores the estimate for
     * updateTransferButton, and shows it with a country prefix only for Kenya and Tanzania. Other
     * countries still store the value but hide the view.
     */
    public final void updateTaxes(double taxes) {
        if (isSportsToCasino) {
            binding.textViewTax.setVisibility(View.GONE);
        } else {
            estimatedTax = taxes;
            binding.textViewTax.setVisibility(View.VISIBLE);

            if (CountryConfig.isKenya()) {
                binding.textViewTax.setText(
                        getString(app.resources2.StringIds.taxes_apply_estimated) +
                                currencyCode + " " + Logger.formatNumber(taxes));
            } else if (CountryConfig.isTanzania()) {
                binding.textViewTax.setText(
                        getString(app.resources2.StringIds.taxes_apply_estimated_tz) +
                                currencyCode + " " + Logger.formatNumber(taxes));
            } else {
                binding.textViewTax.setVisibility(View.GONE);
            }

            // The gray color is applied only when the tax is zero; other taxes restore the
            // layout's color.
            if (taxes == ZERO) {
                binding.textViewTax.setTextColor(getResources()
                        .getColor(ColorRes.btn_dialog_gray_txt));
            } else {
                binding.textViewTax.setTextColor(taxTextColors);
            }
        }
    }

    /**
     * Errors reported through this callback leave the screen unchanged.
     */
    @Override
    public final void onError(String s) {

    }

    /**
     * Handles an amount that cannot be used. It sets the error state, shows the error panel with a
     * link, and replaces the entry with the whole source balance. At the end it clears hasError
     * again whenever the resulting entry is not negative.
     */
    public final void updateAmountDisplay() {
        hasError = true;
        binding.linearLayoutError.setVisibility(View.VISIBLE);
        binding.linearLayoutEntireBalanceInfo.setVisibility(View.GONE);

        String text;
        if (isSportsToCasino) {
            text = getString(app.resources2.StringIds.transfer_sports_to_casino,
                    currencyCode + " " + Logger.formatAmount(sourceBalance));
        } else {
            text = getString(StringIds.maximum_balance_transfer_label,
                    currencyCode + " " + Logger.formatAmount(sourceBalance));
        }
        binding.textViewErrorTitle.setText(text);

        // Position of the link in the translated message
        int startIndex;
        int endIndex;

        // Offsets for the clickable, colored part of the "try a smaller amount" text, chosen by
        // language. The default of 0 to 0 adds no visible span.
        String appLang = ((AppPreferences) presenter.preferences).getLanguage();
        switch (appLang) {
            case "en":
            case "pt":
                startIndex = 24;
                endIndex = 38;
                break;
            case "es":
                startIndex = 32;
                endIndex = 47;
                break;
            case "ru":
                startIndex = 24;
                endIndex = 43;
                break;
            case "uk":
                startIndex = 24;
                endIndex = 40;
                break;
            case "sw":
                startIndex = CountryConfig.isTanzania() ? 25 : 23;
                endIndex = CountryConfig.isTanzania() ? 37 : 32;
                break;
            default:
                startIndex = 0;
                endIndex = 0;
                break;
        }

        String tryText = getString(app.resources2.StringIds.transfer_try_smaller_amount);
        // A translation shorter than its offsets keeps the span inside the text.
        endIndex = Math.min(endIndex, tryText.length());
        startIndex = Math.min(startIndex, endIndex);
        SpannableString spannableString = new SpannableString(tryText);
        spannableString.setSpan(new TermsClickableSpan(this, 1), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources()
                .getColor(ColorRes.btn_confirm_bet)), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textViewErrorDescription.setText(spannableString);
        binding.textViewErrorDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // The link text is built in both directions but is shown only for sports to casino.
        binding.textViewErrorDescription.setVisibility(isSportsToCasino ? View.VISIBLE : View.GONE);
        updateTransferButton();
        updateConfirmButton();

        // This caps the entry at the full balance, so "from" shows 0 and "to" shows the target
        // plus the whole source. For example, a source of 500 and a target of 100 show 0 and 600.
        enteredAmount = BigDecimal.valueOf(sourceBalance.doubleValue());
        if (enteredAmount.doubleValue() == 0) {
            // A zero balance writes a formatted zero with its currency or chips label straight
            // into the field, instead of clearing it the way updateAmounts does.
            binding.editTextAmount.setText((CountryConfig.isKenya() ? "" : currencyCode + " ") +
                    "0.00" + (CountryConfig.isKenya() ? " " + getString(StringIds.chips) : ""));
        } else {
            binding.editTextAmount.setText(Logger.formatAmount(enteredAmount));
        }

        String fromText;
        String toText;

        if (CountryConfig.isKenya()) {
            fromText = (isSportsToCasino && CountryConfig.isKenya() ? currencyCode + " " : "")
                    + Logger.formatAmount(BigDecimal.valueOf(sourceBalance.doubleValue()-enteredAmount.doubleValue()
                    ))
                    + (!isSportsToCasino && CountryConfig.isKenya() ? " " + getString(StringIds.chips) : "");
            toText = (!isSportsToCasino && CountryConfig.isKenya() ? currencyCode + " " : "")
                    + Logger.formatAmount(
                    BigDecimal.valueOf(targetBalance.doubleValue()+(enteredAmount.doubleValue())))
                    + (isSportsToCasino && CountryConfig.isKenya() ? " " + getString(StringIds.chips) : "");
        } else {
            fromText = currencyCode + " " + Logger.formatAmount(BigDecimal.valueOf(
                    sourceBalance.doubleValue()-(enteredAmount.doubleValue())));
            toText = currencyCode + " " + Logger.formatAmount(BigDecimal.valueOf(
                    targetBalance.doubleValue()+(enteredAmount.doubleValue())));
        }
        // Because the entry now equals the balance, the button is enabled and hasError turns false
        // unless the balance is negative.
        binding.buttonTransfer.setEnabled(enteredAmount.doubleValue() >= 0);
        hasError = !binding.buttonTransfer.isEnabled();
        binding.textViewFrom.setText(fromText);
        binding.textViewTo.setText(toText);

        if (!isSportsToCasino) {
            // Uses BigDecimal's toString instead of the typed text. For example, a balance of 500
            // is sent as "500.0".
            presenter.fetchTaxEstimate(String.valueOf(enteredAmount));
        }
    }

    /**
     * Only the casino to sports direction recalculates here, and it does so through the full
     * capped display.
     */
    @Override
    public final void refreshAmounts() {
        if (!isSportsToCasino) {
            updateAmountDisplay();
        }
    }

    /**
     * Notifies the chat listener twice, then leaves the screen. It steps back if a navigator is
     * set, and otherwise opens the success screen with the field's text as shown.
     */
    @Override
    public final void onConfirm(String amount, String reference, String message) {
        chatListener.onChatShown();
        chatListener.onChatRequested();
        if (navigator != null) {
            getActivity().onBackPressed();
        } else {
            ((BaseNavActivity) sessionCallback).showFragment(ChipsTransferSuccessFragment.newInstance(isSportsToCasino,
                    reference, binding.editTextAmount.getText().toString(),
                    currencyCode, null));
        }
    }

    /**
     * Isle of Man casino to sports goes to the router's debit info. Every other case opens the
     * confirm screen with the response wrapped under "object" and the currency under "currency".
     */
    @Override
    public final void openTransferInfo(WalletDebitInfoResponse info, String currency) {
        if (CountryConfig.isIom() && !isSportsToCasino) {
            router.showDebitInfo(info);
        } else {
            Fragment fragment = new ChipsTransferConfirmFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("object", Parcels.wrap(info));
            bundle.putString("currency", currency);
            fragment.setArguments(bundle);
            ((BaseNavActivity) sessionCallback).showFragment(fragment);
        }
    }

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_transfer_chips;
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false, false, false, false, false};
    }
}
