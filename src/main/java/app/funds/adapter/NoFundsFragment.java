/*
 * Shows a placeholder page when no deposit or withdraw methods are available. The "any_bool"
 * argument set by FundsFragment picks the mode. True means withdraw mode: it calls the loader in
 * onCreate, shows the withdraw text and keeps the balance view visible. False shows the deposit
 * text with the balance hidden.
 */
package app.funds.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.BalanceBinding;
import app.ui.list.BaseLayoutFragment;
import bindings.AvatarBinding;
import contract.FundsContract;
import contract.FundsLoader;
import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;
import views.ViewFinder;

public class NoFundsFragment extends BaseLayoutFragment implements FundsContract {

    public AvatarBinding binding;
    /**
     * Stays false, meaning deposit mode, when the argument is missing.
     */
    public boolean isWithdraw;
    public FundsLoader loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null
                && bundle.containsKey("any_bool")) {
            isWithdraw = bundle.getBoolean("any_bool");
            if (isWithdraw) loader.load();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(ChipsLayouts.fragment_no_deposit_withdraw_available, null, false);
        // id of the child view that is looked up, reported if missing
        int missingId = ChipsViewIds.balance_view;
        View balanceView = ViewFinder.findChildViewById(view, missingId);
        if (balanceView != null) {
            BalanceBinding balanceBinding = BalanceBinding.bind(balanceView);
            FrameLayout root = (FrameLayout) view;
            missingId = ChipsViewIds.tv_description;
            TextView description = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (description != null) {
                binding = new AvatarBinding(root, balanceBinding, root, description, 29);
                return binding.getRoot();
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false,false,false,false,false};
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs after onCreateView, so binding is set before the text and visibility are
        // applied.
        super.onViewCreated(view, savedInstanceState);

        ((TextView) binding.description).setText(getString(isWithdraw ? StringIds.no_available_withdraw : StringIds.no_available_deposit));
        ((RelativeLayout) ((BalanceBinding) binding.balance).rootView).setVisibility(isWithdraw ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_no_deposit_withdraw_available;
    }

    /**
     * Writes the currency, a space, then the balance; for example, balance "10.00" with currency
     * "USD" shows "USD 10.00". The text is set even in deposit mode, where the view is hidden.
     */
    @Override
    public final void updateBalance(String balance, String currencyCode) {
        ((TextView) ((BalanceBinding) binding.balance).balanceView).setText(currencyCode + " " + balance);
    }
}
