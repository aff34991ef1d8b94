/*
 * Lets the user review a bank-account withdrawal before requesting it. onCreate reads amount,
 * title and a Parceler-wrapped PesalinkData from the arguments. onViewCreated shows the name,
 * bank, account number and amount, and gives the toolbar, confirm and cancel controls
 * VerifyAccountClickListener codes 0, 1 and 2. Confirm sends the request through the presenter.
 * The presenter answers through the ErrorView callbacks: success pushes WithdrawConfirmFragment,
 * and an error message is posted to the UI thread. onDestroyView hands parentLayout to
 * ViewFinder.release and then ViewFinder.reset.
 */
package app.deposit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.parceler.Parcels;

import app.ui.list.BaseLayoutFragment;
import app.bridge.DepositPresenter;
import app.bridge.ErrorView;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.fundsmodule.data.models.cash_out.PesalinkData;
import app.connection.ConnectionComponents;
import app.fragment.NavHost;
import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import app.resources.DrawableIds;
import app.ui.fragments.ViewUpdateTask;
import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class WithdrawVerifyAccountFragment extends BaseLayoutFragment
        implements ErrorView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Read by VerifyAccountClickListener code 1 for its preferences and session when the
     * withdrawal is submitted.
     */
    public DepositPresenter presenter;
    public ConnectionComponents binding;
    public String title;
    public String amount;
    /**
     * Must be non-null by onViewCreated, which calls three getters on it without a check.
     */
    public PesalinkData pesalinkData;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        // All three fields are set only when both amount and title are present. Otherwise they
        // stay null, and onViewCreated throws NullPointerException on pesalinkData.
        if (args != null && args.containsKey("amount") && args.containsKey("title")) {
            amount = args.getString("amount");
            title = args.getString("title");
            // Parcels.unwrap restores the object stored with Parcels.wrap under the object key.
            pesalinkData = (PesalinkData) Parcels.unwrap(args.getParcelable("object"));
        }
    }

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_withdraw_verify_acc;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and without attaching, so the container argument is not used.
        View view = getLayoutInflater().inflate(ChipsLayouts.fragment_withdraw_verify_acc, null, false);
        // Each required child is looked up in turn; the first missing one is reported by its id
        int viewId = ChipsViewIds.btn_cancel;
        Button cancelButton = (Button) ViewFinder.find(view, viewId);
        if (cancelButton != null) {
            viewId = ChipsViewIds.btn_confirm;
            Button confirmButton = (Button) ViewFinder.find(view, viewId);
            if (confirmButton != null) {
                // The layout root must be a FrameLayout, or this cast throws ClassCastException.
                FrameLayout root = (FrameLayout) view;
                viewId = ChipsViewIds.ll_buttons;
                LinearLayout buttonsLayout = (LinearLayout) ViewFinder.find(view, viewId);
                if (buttonsLayout != null) {
                    viewId = ChipsViewIds.tb_withdraw_verify;
                    Toolbar toolbar = (Toolbar) ViewFinder.find(view, viewId);
                    if (toolbar != null) {
                        viewId = ChipsViewIds.tv_account_number;
                        TextView accountNumberText = (TextView) ViewFinder.find(view, viewId);
                        if (accountNumberText != null) {
                            viewId = ChipsViewIds.tv_account_number_label;
                            TextView accountNumberLabel = (TextView) ViewFinder.find(view, viewId);
                            if (accountNumberLabel != null) {
                                viewId = ChipsViewIds.tv_amount;
                                TextView amountText = (TextView) ViewFinder.find(view, viewId);
                                if (amountText != null) {
                                    viewId = ChipsViewIds.tv_amount_err;
                                    TextView amountErrorText = (TextView) ViewFinder.find(view, viewId);
                                    if (amountErrorText != null) {
                                        viewId = ChipsViewIds.tv_amount_label;
                                        TextView amountLabel = (TextView) ViewFinder.find(view, viewId);
                                        if (amountLabel != null) {
                                            viewId = ChipsViewIds.tv_balance;
                                            TextView balanceText = (TextView) ViewFinder.find(view, viewId);
                                            if (balanceText != null) {
                                                viewId = ChipsViewIds.tv_bank;
                                                TextView bankText = (TextView) ViewFinder.find(view, viewId);
                                                if (bankText != null) {
                                                    viewId = ChipsViewIds.tv_bank_label;
                                                    TextView bankLabel = (TextView) ViewFinder.find(view, viewId);
                                                    if (bankLabel != null) {
                                                        viewId = ChipsViewIds.tv_current_balance_title;
                                                        TextView currentBalanceTitle = (TextView) ViewFinder.find(view, viewId);
                                                        if (currentBalanceTitle != null) {
                                                            viewId = ChipsViewIds.tv_name;
                                                            TextView nameText = (TextView) ViewFinder.find(view, viewId);
                                                            if (nameText != null) {
                                                                viewId = ChipsViewIds.tv_name_label;
                                                                TextView nameLabel = (TextView) ViewFinder.find(view, viewId);
                                                                if (nameLabel != null) {
                                                                    viewId = ChipsViewIds.tv_verify_label;
                                                                    TextView verifyLabel = (TextView) ViewFinder.find(view,
                                                                            viewId);
                                                                    if (verifyLabel != null) {
                                                                        // root is passed twice, and the other views follow
                                                                        // in the same order they were looked up.
                                                                        binding = new ConnectionComponents(root, cancelButton,
                                                                                confirmButton, root, buttonsLayout, toolbar,
                                                                                accountNumberText, accountNumberLabel,
                                                                                amountText, amountErrorText, amountLabel,
                                                                                balanceText, bankText, bankLabel,
                                                                                currentBalanceTitle, nameText, nameLabel,
                                                                                verifyLabel, 5);
                                                                        return binding.getContainer();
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
        // Reached only when a lookup returned null; viewId still names that view, so the message
        // reports the first one missing.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Runs after onCreateView, so binding is already set. The toolbar gets the title and a
        // back icon, three text views get the account name, bank and account number, and another
        // gets the raw amount string. Toolbar navigation and the cancel button both pop through
        // VerifyAccountClickListener, and confirm submits through code 1.
        super.onViewCreated(view, bundle);
        ((Toolbar) binding.lookupCommand).setTitle(title);
        ((Toolbar) binding.lookupCommand).setNavigationIcon(DrawableIds.ic_back_white);
        ((Toolbar) binding.lookupCommand).setNavigationOnClickListener(new VerifyAccountClickListener(this, 0));
        ((TextView) binding.afterLoginCommandList).setText(pesalinkData.getName());
        ((TextView) binding.bankCommand).setText(pesalinkData.getBankName());
        ((TextView) binding.gatewayCommand).setText(pesalinkData.getAccountNumber());
        ((TextView) binding.lookupCommand2).setText(amount);
        ((Button) binding.confirmCommand).setOnClickListener(new VerifyAccountClickListener(this, 1));
        ((Button) binding.cancelCommand).setOnClickListener(new VerifyAccountClickListener(this, 2));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ViewFinder.release(parentLayout);
        ViewFinder.reset(parentLayout);
    }

    @Override
    public final boolean[] getChatFlags() {
        // Five flags with only the second set, matching the other withdrawal screens.
        return new boolean[]{false, true, false, false, false};
    }

    @Override
    public final void onRequestedSuccessfully(String response) {
        // The response text is ignored. The next screen always receives the title and amount keys
        // its onCreate requires, together with a fixed id string, though the values themselves may
        // be null.
        NavHost session = sessionCallback;
        WithdrawConfirmFragment fragment = WithdrawConfirmFragment.newInstance(title, "pesalink", amount);
        ((BaseNavActivity) session).pushFragment(fragment);
    }

    @Override
    public final void showErrorMsg(String errorMsg) {
        // The error text is applied through ViewUpdateTask code 13 and posted with runOnUiThread.
        Activity activity = getActivity();
        ViewUpdateTask task = new ViewUpdateTask(this, errorMsg, 13);
        activity.runOnUiThread(task);
    }
}
