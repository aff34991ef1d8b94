/*
 * Shows a sub-list of fund methods under a balance row. newInstance wraps the list with Parceler,
 * and onCreate unwraps it along with the title, balance and currency. getAdapter builds the
 * adapter once, and onViewCreated fills it. Picking a method reaches openDeposit, which always
 * opens the amount screen for a deposit; most of the other listener callbacks do nothing.
 */
package funds.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import bindings.AvatarBinding;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.models.CommonDivider;
import com.evtario.sportpesa.commonmodule.data.models.funds.BalanceDivider;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;

import app.deposit.AmountFragment;
import app.ui.list.BaseListFragment;
import app.funds.adapter.FundsAdapter;
import app.funds.adapter.FundsActionListener;
import app.conversation.ActionClickListener;
import app.resources.DrawableIds;
import funds.registry.StringIds;

import fundmethods.FundMethodsView;
import adapters.BaseListAdapter;

import java.util.Collections;
import java.util.List;

import views.ViewFinder;

import app.ui3.ValueUtils;

import org.parceler.Parcels;

@SuppressLint({"NonConstantResourceId"})
public class FundMethodsListFragment extends BaseListFragment implements FundMethodsView, FundsActionListener {
    public static final int DEFAULT_VALUE = 0;
    // Raw list of methods as unwrapped from the arguments; it is appended to the adapter
    // unchanged.
    public List methods;
    public FundsAdapter adapter;
    public AvatarBinding binding;
    public String title;
    public String balance;
    public String currency;

    // Keys must match onCreate, and "object" is also the key onCreate checks before reading
    // anything.
    public static FundMethodsListFragment newInstance(List methods, String title, String balance, String currency) {
        FundMethodsListFragment fragment = new FundMethodsListFragment();
        Bundle args = new Bundle();
        args.putParcelable("object", Parcels.wrap(methods));
        args.putString("title", title);
        args.putString("balance", balance);
        args.putString("currency", currency);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return funds.registry.ChipsLayouts.fragment_funds_list;
    }

    // All five flags are false, as in WithdrawMethodsFragment.
    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false, false, false, false, false};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without "object" no field is read, and all of them stay null.
        if (args != null && args.containsKey("object")) {
            this.methods = (List) Parcels.unwrap(args.getParcelable("object"));
            this.title = args.getString("title");
            this.balance = args.getString("balance");
            this.currency = args.getString("currency");
        }
    }

    @Override 
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without a parent; parentLayout comes from the base class.
        this.binding = AvatarBinding.inflate(getLayoutInflater());
        // The parent layout is prepared and applied before the toolbar is configured. The toolbar
        // is always made visible.
        ViewFinder.prepareLayout(parentLayout);
        ViewFinder.applyLayout(parentLayout);
        ((Toolbar) binding.toolbar).setTitle(this.title);
        ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ActionClickListener(this, 27));
        ((Toolbar) binding.toolbar).setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    @Override 
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the adapter field directly, so getAdapter must have created it first. setItems
        // runs first and addItems after it, giving the order: balance row, then the deposit_text
        // divider, then the methods. An empty method list calls showEmptyState(true) instead.
        if (ValueUtils.isNotEmpty(this.methods)) {
            this.adapter.setItems(Collections.singletonList(new BalanceDivider(this.balance)));
            this.adapter.addItems(Collections.singletonList(new CommonDivider(StringIds.deposit_text, false)));
            this.adapter.addItems(this.methods);
            return;
        }
        showEmptyState(true);
    }

    // name and id are ignored; the amount screen always opens in deposit mode with this fragment's
    // currency and balance.
    @Override
    public final void openDeposit(Object transaction, String name, String id) {
        ((BaseNavActivity) this.sessionCallback).openFragment(AmountFragment.newInstance(transaction, false, false, this.currency, this.balance));
    }

    @Override 
    public final void onRetry() {
    }

    @Override
    public final void openMobileMoney(FundMethod method) {
    }

    // Nothing is reloaded; pulling to refresh only stops the spinner.
    @Override
    public final void refreshData() {
        this.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void setWithdrawEnabled(boolean enable) {
    }

    @Override 
    public final void startVerification(Object data) {
    }

    @Override 
    public final void loadNextPage() {
    }

    @Override
    public final int getErrorImageRes() {
        return DrawableIds.ic_money;
    }

    @Override
    public final int getErrorTitleRes() {
        return app.resources2.StringIds.no_methods_available;
    }

    @Override
    public final int getErrorDescRes() {
        return app.resources2.StringIds.space;
    }

    @Override
    public final void openSubmethods(String title, List submethods) {
    }

    // Built once on the first call. currency is copied at that time, so later changes to the field
    // do not reach the adapter.
    @Override
    public final BaseListAdapter getAdapter() {
        if (this.adapter == null) {
            FundsAdapter fundsAdapter = new FundsAdapter();
            this.adapter = fundsAdapter;
            fundsAdapter.init(getContext());
            this.adapter.currency = this.currency;
            this.adapter.actionListener = this;
        }
        return this.adapter;
    }
}
