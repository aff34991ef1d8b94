/*
 * Shows the result of a chip transfer from values passed through newInstance: a balance string,
 * the transferred amount, a currency, a tax string and a direction flag. onCreateView checks the
 * required views and builds the binding. It then writes the balance, description and icon, and for
 * the unflagged direction may add a tax line for Kenya or Tanzania. The flag is kept in anyBool,
 * which ChipsSuccessClickListener reads to choose the tab to return to.
 */
package app.chips.transfer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.config3.CountryConfig;
import app.resources.DrawableIds;
import app.resources2.SharedStringIds;
import app.ui.list.BaseLayoutFragment;

import bindings.PatternLockBinding;

import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;

import java.math.BigDecimal;

import format.Logger;

import views.ViewFinder;

@SuppressLint("SetTextI18n")
public class ChipsTransferSuccessFragment extends BaseLayoutFragment {

    /**
     * Stays true until the arguments are read, and remains true when there are none.
     */
    public boolean anyBool = true;
    public PatternLockBinding binding;

    public BigDecimal balance;
    /**
     * Raw argument strings; content holds the tax amount as text.
     */
    public String currency, amount, content;

    /**
     * Stores every value in the argument bundle that onCreateView reads; the tax parameter is
     * saved under the "content" key.
     */
    public static ChipsTransferSuccessFragment newInstance(Boolean b, String balance,
                                                           String amount, String currency,
                                                           String tax) {
        ChipsTransferSuccessFragment chipsTransferSuccessFragment = new ChipsTransferSuccessFragment();
        Bundle args = new Bundle();
        args.putBoolean("any_bool", b);
        args.putString("balance", balance);
        args.putString("amount", amount);
        args.putString("currency", currency);
        args.putString("content", tax);
        chipsTransferSuccessFragment.setArguments(args);
        return chipsTransferSuccessFragment;
    }

    @Override public final int getLayoutResId() {
        return ChipsLayouts.fragment_transfer_chips_success;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
                                             Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(ChipsLayouts.fragment_transfer_chips_success, null, false);
        // Id of the first required view that is missing from the layout
        int id;
        // Same pattern as the confirm screen: id is set before each lookup, so a break leaves it
        // naming the first missing view for the exception after the block.
        missingId: {
            id = ChipsViewIds.button_close;
            Button buttonClose = (Button) ViewFinder.findChildViewById(view, id);
            if (buttonClose == null) {
                break missingId;
            }
            id = ChipsViewIds.card_view_amount;
            CardView cardViewAmount = (CardView) ViewFinder.findChildViewById(view, id);
            if (cardViewAmount == null) {
                break missingId;
            }
            // The inflated root must be a FrameLayout, or this cast throws.
            FrameLayout root = (FrameLayout) view;
            id = ChipsViewIds.image_view_success;
            ImageView imageViewSuccess = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageViewSuccess == null) {
                break missingId;
            }
            id = ChipsViewIds.image_view_to;
            ImageView imageViewTo = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageViewTo == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_balance;
            TextView textViewBalance = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewBalance == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_description;
            TextView textViewDescription = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewDescription == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_success;
            TextView textViewSuccess = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewSuccess == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_tax;
            TextView textViewTax = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewTax == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_title;
            TextView textViewTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = ChipsViewIds.toolbar_casino_wallet;
            Toolbar toolbarCasinoWallet = (Toolbar) ViewFinder.findChildViewById(view, id);
            if (toolbarCasinoWallet == null) {
                break missingId;
            }
            id = ChipsViewIds.tv_header_title;
            TextView tvHeaderTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }
            binding = new PatternLockBinding(root, buttonClose, cardViewAmount, imageViewSuccess, imageViewTo,
                    textViewBalance, textViewDescription, textViewSuccess, textViewTax, textViewTitle,
                    toolbarCasinoWallet, tvHeaderTitle);
            // With no arguments, the binding is returned with the layout's defaults and no click
            // listeners.
            if (getArguments() != null) {
                // The balance argument must be decimal text; a null or non-numeric value makes
                // this constructor throw.
                balance = new BigDecimal(getArguments().getString("balance"));
                currency = getArguments().getString("currency");
                amount = getArguments().getString("amount");
                content = getArguments().getString("content");
                anyBool = getArguments().getBoolean("any_bool");
                // The currency prefix is dropped and a chips suffix added only in Kenya when
                // anyBool is true, giving "A chips" instead of "<currency> A".
                binding.titleText.setText((CountryConfig.isKenya() && anyBool ? "" : currency + " ") +
                        Logger.formatDecimal(balance) +
                        (CountryConfig.isKenya() && anyBool ? " " + getString(StringIds.chips) : ""));
                ((TextView) binding.iconView).setText(getString(StringIds.updated_casino_balance));
                // These casino-to-sports texts are written first. They are overwritten below when
                // anyBool is true, so only the unflagged path keeps them.
                binding.subtitleText.setText(getString(StringIds.transfered_from_casino_to_sports,
                        ((CountryConfig.isKenya() ? "" : currency + " ") + amount))
                        + (CountryConfig.isKenya() ? " " + getString(StringIds.chips) : ""));
                binding.rightImage.setImageDrawable(
                        ViewFinder.getDrawable(binding.getFrame().getContext(), DrawableIds.ic_transfer_chips));
                // The flagged path rewrites the header text and icon and replaces the description
                // with the sports-to-casino wording. In that path no tax line is touched.
                if (anyBool) {
                    ((TextView) binding.iconView).setText(getString(StringIds.updated_casino_balance));
                    binding.subtitleText.setText(getString(StringIds.transfered_from_sports_to_casino,
                            ((CountryConfig.isKenya() ? "" : currency + " ") + amount))
                            + (CountryConfig.isKenya() ? " " + getString(StringIds.chips) : ""));
                    binding.rightImage.setImageDrawable(
                            ViewFinder.getDrawable(binding.getFrame().getContext(), DrawableIds.ic_transfer_chips));
                } else {
                    // The tax line is considered only when content is present, and content must
                    // then parse as a double. When content is null, the line's visibility is left
                    // as the layout sets it.
                    if (content != null) {
                        BigDecimal bdTax = BigDecimal.valueOf(Double.parseDouble(content));
                        // Kenya separates the tax label and amount with a colon, Tanzania with a
                        // space; other countries hide the line.
                        if (CountryConfig.isKenya()) {
                            binding.patternHint.setVisibility(View.VISIBLE);
                            binding.patternHint.setText(
                                    getString(SharedStringIds.kra_tax_label)
                                            + ":" + currency + " " + Logger.formatAmount(bdTax));
                        } else if (CountryConfig.isTanzania()) {
                            binding.patternHint.setVisibility(View.VISIBLE);
                            binding.patternHint.setText(getString(SharedStringIds.tra_tax_label)
                                    + " " + currency + " " + Logger.formatAmount(bdTax));
                        } else {
                            binding.patternHint.setVisibility(View.GONE);
                        }
                    }
                }
                // Both listeners read the anyBool value set above when they are clicked.
                binding.actionButton.setOnClickListener(
                        new ChipsSuccessClickListener(this, 0));
                ((Toolbar) binding.toolbarView).setNavigationOnClickListener(
                        new ChipsSuccessClickListener(this, 1));
            }
            return binding.getFrame();
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reports all five chat flags as false for this screen.
     */
    @Override public final boolean[] getChatFlags() {return new boolean[]{false, false, false, false, false}; }
}
