/*
 * Lists deposit or withdraw methods under a balance row, driven by three presenters that
 * PresenterBinder injects into the presenter fields. onCreate reads the arguments and hands the
 * methods and balance to the methods presenter. onResume refreshes the balance and, in withdraw
 * mode, reloads the methods, and the presenters call back through updateBalance, openDeposit and
 * the other view methods. Cancelling a withdrawal runs confirmCancelWithdraw, then onYes, then
 * onCancelWithdrawResult, all sharing the id kept in pendingCancelId.
 */
package funds.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.t_2;
import androidx.appcompat.widget.Toolbar;

import bindings.AvatarBinding;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.models.funds.BalanceDivider;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;

import app.deposit.AmountFragment;
import app.withdraw.DetailedWithdrawFragment;
import app.ui.list.BaseListFragment;
import app.funds.adapter.FundsAdapter;
import app.funds.adapter.FundsActionListener;
import app.config3.CountryConfig;
import app.conversation.ActionClickListener;
import app.resources.DrawableIds;
import funds.registry.FundsResourceIds;
import funds.registry.StringIds;
import funds.ui2.FundsTooltip;
import app.dialog.listeners.DialogCallback;
import app.dialog.listeners.AppDialogs;
import tracking.FundsTracker;

import fundmethods.FundMethodsView;
import cancelwithdraw.CancelWithdrawView;
import balance.UserBalanceView;
import cancelwithdraw.CancelWithdrawPresenter;
import balance.UserBalancePresenter;
import fundmethods.FundMethodsPresenter;
import adapters.BaseListAdapter;

import java.util.List;

import logging.Logger;

import views.ViewFinder;

import org.parceler.Parcels;

@SuppressLint({"NonConstantResourceId"})
public class WithdrawMethodsFragment extends BaseListFragment implements FundMethodsView,
        FundsActionListener, UserBalanceView, FundsTracker, CancelWithdrawView, DialogCallback {
    public static final int DEFAULT_VALUE = 0;
    public List methods;
    public FundsAdapter adapter;
    public AvatarBinding binding;
    public boolean isWithdraw;
    public boolean hideToolbar;
    // Copied into the adapter as canBypassMinimum when the adapter is built.
    public boolean userCanSelectAnyMethod;
    public String balance;
    public String currency;
    // Set by confirmCancelWithdraw and read by onYes; it is kept after a No answer until the next
    // confirm.
    public String pendingCancelId;
    public FundMethodsPresenter presenter;
    public UserBalancePresenter userBalancePresenter;
    public CancelWithdrawPresenter cancelWithdrawPresenter;

    // "any_bool" is always true here, and onCreate reads it into hideToolbar, so a fragment built
    // this way hides its toolbar.
    public static WithdrawMethodsFragment newInstance(boolean isWithdraw, List methods,
            String balance, String currency, boolean userCanSelectAnyMethod) {
        WithdrawMethodsFragment fragment = new WithdrawMethodsFragment();
        Bundle args = new Bundle();
        args.putBoolean("any_bool", true);
        args.putBoolean("type", isWithdraw);
        args.putParcelable("object", Parcels.wrap(methods));
        args.putString("balance", balance);
        args.putString("currency", currency);
        args.putBoolean("user_can_select_any_method", userCanSelectAnyMethod);
        fragment.setArguments(args);
        return fragment;
    }

    // Shows an informational dialog with a single okay button; nothing is reloaded.
    @Override
    public final void onRetry() {
        AppDialogs dialogs = new AppDialogs(getContext());
        dialogs.showConfirmDialog(getString(StringIds.net_deposit), getString(StringIds.net_deposit_dialog_help),
                getString(app.resources2.StringIds.label_okay));
    }

    @Override
    public final int getLayoutResId() {
        return funds.registry.ChipsLayouts.fragment_funds_list;
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false, false, false, false, false};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Both keys must exist, or the method returns before reading any fields or calling setup.
        if (args == null || !args.containsKey("any_bool") || !args.containsKey("type")) {
            return;
        }
        this.hideToolbar = args.getBoolean("any_bool");
        this.isWithdraw = args.getBoolean("type");
        this.userCanSelectAnyMethod = args.getBoolean("user_can_select_any_method");
        this.balance = args.getString("balance");
        this.currency = args.getString("currency");
        this.methods = (List) Parcels.unwrap(args.getParcelable("object"));
        // The methods presenter must already be injected at this point, since setup runs during
        // onCreate.
        this.presenter.setup(this.methods, this.balance, this.isWithdraw);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = AvatarBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The balance refreshes on every resume, while deposit mode keeps the list that was given
        // to setup.
        this.userBalancePresenter.refresh();
        if (this.isWithdraw) {
            this.presenter.loadMethods(this.methods, this.isWithdraw);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parentLayout comes from the base class and is prepared and applied before the toolbar is
        // set.
        ViewFinder.prepareLayout(parentLayout);
        ViewFinder.applyLayout(parentLayout);
        // When hidden, the toolbar gets no navigation listener.
        if (!this.hideToolbar) {
            ((Toolbar) this.binding.toolbar).setNavigationOnClickListener(new ActionClickListener(this, 28));
            ((Toolbar) this.binding.toolbar).setVisibility(View.VISIBLE);
            return;
        }
        ((Toolbar) this.binding.toolbar).setVisibility(View.GONE);
    }

    @Override
    public final void openDeposit(Object transaction, String url, String providerId) {
        // For example, a deposit through provider "bank" outside IoM opens DepositInfoFragment
        // with url as its title and "bank" as its id. providerId must be non-null unless
        // CountryConfig.isIom() is true, since equals is called on it.
        if (this.isWithdraw) {
            ((BaseNavActivity) this.sessionCallback).openFragment(AmountFragment.newInstance(transaction, false, this.isWithdraw, this.currency, this.balance));
        } else if (CountryConfig.isIom()
                || providerId.equals("ussd")
                || providerId.equals("capitec")
                || providerId.equals("paygate")
                || providerId.equals("eft")) {
            ((BaseNavActivity) this.sessionCallback).openFragment(AmountFragment.newInstance(transaction, false, this.isWithdraw, this.currency, this.balance));
        } else {
            // Other deposit methods show an info page instead of the amount screen
            ((BaseNavActivity) this.sessionCallback).openFragment(DepositInfoFragment.newInstance(url, providerId, false, this.isWithdraw, false));
        }
    }

    @Override
    public final int getErrorDescRes() {
        // Only withdraw mode outside IoM gets a description; the other cases return 0.
        if (CountryConfig.isIom() || !this.isWithdraw) {
            return 0;
        }
        return StringIds.no_withdraw_pending;
    }

    @Override
    public final void refreshData() {
        // Withdraw mode reloads the methods; deposit mode only stops the spinner.
        if (this.isWithdraw) {
            this.presenter.loadMethods(this.methods, true);
        } else {
            this.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public final void setWithdrawEnabled(boolean fail) {
    }

    @Override
    public final void startVerification(Object object) {
        ((BaseNavActivity) this.sessionCallback).openFragment(DetailedWithdrawFragment.newInstance(object, false, this.currency));
    }

    @Override
    public final void loadNextPage() {
    }

    @Override
    public final void onCancelWithdrawResult(boolean success) {
        Logger.toast(getContext(), getString(success ? StringIds.cancel_withdraw_success : StringIds.cancel_withdraw_err));
        // The list and the balance reload only after a successful cancel in withdraw mode.
        if (success && this.isWithdraw) {
            this.userBalancePresenter.refresh();
            this.presenter.loadMethods(this.methods, this.isWithdraw);
        }
    }

    @Override
    public final void onYes() {
        // Cancels the withdrawal whose id confirmCancelWithdraw stored; confirm must run first, or
        // the id is null.
        this.cancelWithdrawPresenter.cancel(this.pendingCancelId);
    }

    @Override
    public final void onNo() {
    }

    @Override
    public final int getErrorImageRes() {
        // Deposit mode shows the money image; withdraw mode shows the error image on IoM and the
        // pending withdraw image everywhere else.
        if (!this.isWithdraw) {
            return DrawableIds.ic_money;
        }
        if (CountryConfig.isIom()) {
            return DrawableIds.ic_odds_error;
        }
        return FundsResourceIds.ic_pending_withdraw;
    }

    @Override
    public final int getErrorTitleRes() {
        // Only an IoM withdraw list gets the make-a-deposit title; every other case reports no
        // methods available.
        if (!CountryConfig.isIom() || !this.isWithdraw) {
            return app.resources2.StringIds.no_methods_available;
        }
        return app.resources2.StringIds.make_a_deposit_withdraw;
    }

    // Mobile money skips the provider checks of openDeposit and opens the simple amount screen.
    @Override
    public final void openMobileMoney(FundMethod method) {
        ((BaseNavActivity) this.sessionCallback).openFragment(AmountFragment.newInstanceSimple(method, false, this.currency, this.balance));
    }

    // type becomes the sub-list's toolbar title, and balance and currency are passed as they stand
    // now.
    @Override
    public final void openSubmethods(String type, List methods) {
        ((BaseNavActivity) this.sessionCallback).openFragment(FundMethodsListFragment.newInstance(methods, type, this.balance, this.currency));
    }

    @Override
    public final void updateBalance(String balance, String currency) {
        // Balance and currency are kept for screens opened later. Only the first BalanceDivider is
        // updated and redrawn, since the loop stops there, and a list without one is left as it
        // is. The adapter must already exist.
        this.balance = balance;
        this.currency = currency;
        for (int i = 0; i < this.adapter.items.size(); i++) {
            Object item = this.adapter.items.get(i);
            if (item instanceof BalanceDivider) {
                ((BalanceDivider) item).setBalance(balance);
                this.adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public final void confirmCancelWithdraw(String id) {
        // Stored so that onYes can send it; the dialog's callback is this fragment, so Yes leads
        // to onYes and No leads to onNo.
        this.pendingCancelId = id;
        AppDialogs dialogs = new AppDialogs(getContext());
        dialogs.callback = this;
        dialogs.showYesNoDialog(getString(StringIds.cancel_withdraw_title_diag), "",
                getString(app.resources2.StringIds.label_yes),
                getString(app.resources2.StringIds.label_no), false, true);
    }

    @Override
    public final BaseListAdapter getAdapter() {
        // Built once. The tooltip header is created with no argument and shown on parentLayout, so
        // parentLayout must exist by the first call. currency and userCanSelectAnyMethod are
        // copied at creation, so a later updateBalance changes this.currency but not the adapter's
        // currency.
        if (this.adapter == null) {
            FundsAdapter fundsAdapter = new FundsAdapter();
            this.adapter = fundsAdapter;
            fundsAdapter.init(getContext());
            this.adapter.actionListener = this;
            this.adapter.tracker = this;
            FundsAdapter fundsAdapter2 = this.adapter;
            FrameLayout frameLayout = this.parentLayout;
            fundsAdapter2.headerBinding = new FundsTooltip((t_2) null);
            this.adapter.headerBinding.show(fundsAdapter2.context, frameLayout);
            this.adapter.currency = this.currency;
            this.adapter.canBypassMinimum = this.userCanSelectAnyMethod;
        }
        return this.adapter;
    }
}
