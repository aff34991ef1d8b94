/*
 * Shows the user's payment methods as a list. The fragment asks for the balance when it is
 * created. When updateBalance delivers the user and currency, it loads the methods and passes the
 * currency on to the adapter. The adapter reports clicks back through the listener methods. These
 * open the deposit amount screen, withdraw verification or the funds screen through the hosting
 * navigation activity, passing along the stored user and currency. PresenterAdapter assigns both
 * presenter fields.
 */
package payments.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;

import app.binding.BalanceBinding;
import app.clicks.OnClickRouter;
import app.deposit.AmountFragment;
import app.dialog.listeners.AppDialogs;
import app.funds.adapter.FundsActionListener;
import app.funds.adapter.FundsAdapter;
import app.funds.adapter.FundsFragment;
import app.ui.list.BaseListFragment;
import app.ui.list.ErrorViewHolder;
import app.withdraw.DetailedWithdrawFragment;
import account.edit.ActivityResultCallback;

import app.resources2.CommonStringIds;
import app.resources.DrawableIds;

import balance.UserBalancePresenter;
import balance.UserBalanceView;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;

import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;

import java.util.List;

import methods.PaymentMethodsPresenter;
import methods.PaymentMethodsView;

import adapters.BaseListAdapter;

import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class PaymentMethodsFragment extends BaseListFragment implements PaymentMethodsView, FundsActionListener, UserBalanceView {

    public BalanceBinding balanceBinding;
    public FundsAdapter adapter;

    public PaymentMethodsPresenter presenter;
    public UserBalancePresenter userBalancePresenter;

    /**
     * Both stay null until updateBalance runs, and they are then passed to the screens this
     * fragment opens.
     */
    public String username;
    public String currency;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userBalancePresenter must already be assigned at this point, because the balance request
        // starts during creation.
        userBalancePresenter.requestBalance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment inflates its own layout and ignores the given inflater and container, so
        // the view is created without a parent.
        View view = getLayoutInflater().inflate(ChipsLayouts.fragment_payment_methods, null, false);
        FrameLayout layout = (FrameLayout) view;
        // id tracks the lookup in progress, so the exception names the missing toolbar or the
        // missing not-available view.
        int id = ChipsViewIds.toolbar;
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
        if (toolbar != null) {
            id = ChipsViewIds.v_not_available;
            View notAvailableView = ViewFinder.findChildViewById(view, id);
            if (notAvailableView != null) {
                w_2 notAvailableBinding = w_2.c(notAvailableView);
                // The root frame is passed twice and becomes the view this method returns.
                balanceBinding = new BalanceBinding(layout, layout, toolbar, notAvailableBinding, 0);
                ((Toolbar) balanceBinding.balanceView).setNavigationOnClickListener(new OnClickRouter(PaymentMethodsFragment.this, 3));
                return balanceBinding.getRootFrame();
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @Override
    public final int getErrorTitleRes() {
        return 0;
    }

    @Override
    public final int getErrorDescRes() {
        return StringIds.add_new_payment;
    }

    @Override
    public final int getErrorImageRes() {
        return DrawableIds.ic_money;
    }

    @Override
    public final void loadNextPage() {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ErrorViewHolder holder = errorHolder;
        // The retry action is replaced with callback code 11. The action label is set only when
        // the holder has an action view.
        holder.retryAction = new ActivityResultCallback(PaymentMethodsFragment.this, 11);
        int actionText = StringIds.go_to_deposit_funds;
        TextView actionView = holder.actionView;
        if (actionView != null) {
            actionView.setText(actionText);
        }
    }

    @Override
    public final boolean[] getChatFlags() {
        // All five flags are false, the Java default.
        boolean[] bool = new boolean[5];
        return bool;
    }

    @Override
    public final void refreshData() {
        // A refresh passes true, while the load started from updateBalance passes false.
        presenter.loadMethods(true);
    }

    @Override
    public final BaseListAdapter getAdapter() {
        // The adapter is created once, on first request, with this fragment as its listener.
        // updateBalance relies on it already existing.
        if (adapter == null) {
            adapter = new FundsAdapter();
            adapter.init(getContext());
            adapter.actionListener = PaymentMethodsFragment.this;
        }
        return adapter;
    }

    @Override
    public final void updateBalance(String user,String currency){
        username = user;
        this.currency = currency;
        // This load passes false, and the value is stored for the adapter only after the load has
        // been started.
        presenter.loadMethods(false);
        adapter.currency = this.currency;
    }

    @Override
    public final void openSubmethods(String methodType, List submethods){

    }

    @Override
    public final void setWithdrawEnabled(boolean enabled){
        ((BaseNavActivity) sessionCallback).showFragment(FundsFragment.newInstance(enabled ? 1 : 0));
    }

    @Override
    public final void onRetry() {
        // Retry does not reload the list. It only shows a confirmation dialog explaining network
        // deposits.
        new AppDialogs(getContext()).showConfirmDialog(getString(StringIds.net_deposit),
                getString(StringIds.net_deposit_dialog_help),
                getString(CommonStringIds.label_okay));
    }

    @Override
    public final void openMobileMoney(FundMethod method){

    }

    /**
     * The currency and methodType arguments are ignored. The currency and username stored by
     * updateBalance are used instead.
     */
    @Override
    public final void openDeposit(Object fundMethod, String currency, String methodType) {
        ((BaseNavActivity) sessionCallback).showFragment(AmountFragment.newInstance(fundMethod,
                false, true, this.currency, username));
    }

    /**
     * The currency passed on is the one stored by updateBalance, which is null if that has not
     * run yet.
     */
    @Override
    public final void startVerification(Object withdrawMethod) {
        ((BaseNavActivity) sessionCallback).showFragment(DetailedWithdrawFragment.newInstance(
                withdrawMethod,
                false,
                currency));
    }

    @Override
    public final int getLayoutResId() {
        // The same layout that onCreateView inflates.
        int id = ChipsLayouts.fragment_payment_methods;
        return id;
    }
}
