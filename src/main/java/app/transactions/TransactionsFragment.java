/*
 * Lists the user's transactions between a from date and a to date, narrowed by a transaction-type
 * menu, with the current balance and add-funds and withdraw-funds buttons in the header.
 * onViewCreated restores the last saved filter from shared preferences into the presenter, then
 * applyDefaultFilters fills any missing dates and type and calls presenter.setLoading(false).
 * Loaded lists arrive through onTransactionsLoaded, are kept whole in transactions, and are
 * filtered on the device by applyTypeFilter, which also toggles the reset control and the empty
 * state. The date fields, filter position and adapter selection are shared state that this class,
 * FragmentClickListener and FilterActionListener all read or write.
 */
package app.transactions;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;

import navigation.Navigator;
import app.config3.CountryConfig;
import app.connection.ConnectionComponents;
import format.Logger;
import app.menu.CasinoNavigationListener;
import app.menu.FilterMenuAdapter;
import app.menu.FilterMenuListener;
import app.messages.list.LoaderCallback;
import app.mvp.TransactionsPresenter;
import app.mvp.TransactionsView;
import app.resources2.AppResourceIds;
import app.resources2.ColorIds;
import app.resources2.ColorRes;
import app.resources.DrawableIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import text.StringUtils;
import app.datetime.DateTime;
import app.transactionresources.TransactionLayouts;
import app.transactionresources.TransactionStrings;
import app.transactionresources.TransactionViewIds;
import adapters.BaseAdapter;
import app.ui.list.BaseListFragment;
import app.ui.list.ErrorViewHolder;
import app.ui3.DateUtils;
import app.ui3.ThemeUtils;
import views.ViewFinder;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;
import com.evtario.sportpesa.commonmodule.data.models.FilterMenuItem;
import com.evtario.sportpesa.commonmodule.data.models.TransactionsFilter;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.transactionsmodule.data.models.TransactionResponse;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import funds.ui2.LinearLayoutHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TransactionsFragment extends BaseListFragment implements TransactionsView, FilterMenuListener {

    /**
     * Created lazily by getAdapter and released in onDestroy. setCurrency assumes the adapter
     * already exists.
     */
    public TransactionsAdapter adapter;
    public static final int DEFAULT_ID = 0;
    public TransactionsPresenter presenter;
    /**
     * The last full list received from the presenter, kept unfiltered so that changing the type
     * re-filters it without reloading.
     */
    public List transactions;
    /**
     * Both dates must be non-null before showDatePicker runs. applyDefaultFilters ensures this
     * during onViewCreated.
     */
    public DateTime toDate, fromDate;
    /**
     * Index 0 is a header with an empty value and index 1 is "All". Transactions are matched
     * against the value string, not against the index.
     */
    public FilterMenuItem[] filterItems;
    /**
     * Index into filterItems. The value 0 means unset, and applyDefaultFilters raises it to 1.
     */
    public int filterItemPos;

    public CasinoNavigationListener host;

    public FilterMenuAdapter filterAdapter;
    public ListPopupWindow filterPopup;
    public ConnectionComponents binding;
    /**
     * Stays null until showBalance runs, and onHeaderClick ignores the add and withdraw buttons
     * until then.
     */
    public BalanceResponse balance;

    @Override
    public void loadNextPage() {
        // Intentionally empty.
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Left null when the host does not implement the listener.
        if (context instanceof CasinoNavigationListener) host = (CasinoNavigationListener) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates the layout itself with no parent, ignoring the supplied inflater and container.
        // The fragment framework attaches the returned root.
        final View view = getLayoutInflater().inflate(TransactionLayouts.fragment_transactions, null, false);
        final FrameLayout rootView = (FrameLayout) view;
        // Follows the same pattern as the row holder: i tracks the id being looked up, so the
        // final exception names the first missing view.
        int i = TransactionViewIds.i_reset_filter;
        View resetFilterView = ViewFinder.findChildViewById(view, i);
        if (resetFilterView != null) {
            final int resetFilterId = ViewIds.ll_reset_filter;
            // The reset control sits inside the included view, so it is searched for there and
            // reported with its own message if absent.
            final LinearLayout resetFilterLayout = (LinearLayout) ViewFinder.findChildViewById(resetFilterView, resetFilterId);
            if (resetFilterLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(resetFilterView.getResources().getResourceName(resetFilterId))
                );
            }
            final LinearLayout resetFilterRoot = (LinearLayout) resetFilterView;
            final LinearLayoutHolder linearLayoutHolder = new LinearLayoutHolder(resetFilterLayout);
            i = TransactionViewIds.img_filter;
            final ImageView filterImage = (ImageView) ViewFinder.findChildViewById(view, i);
            if (filterImage != null) {
                i = TransactionViewIds.ll_date_filter_transaction;
                final LinearLayout dateFilterLayout = (LinearLayout) ViewFinder.findChildViewById(view, i);
                if (dateFilterLayout != null) {
                    i = TransactionViewIds.ll_from_layout;
                    final LinearLayout fromLayout = (LinearLayout) ViewFinder.findChildViewById(view, i);
                    if (fromLayout != null) {
                        i = TransactionViewIds.ll_transaction_btns;
                        final LinearLayout buttonsLayout = (LinearLayout) ViewFinder.findChildViewById(view, i);
                        if (buttonsLayout != null) {
                            i = TransactionViewIds.rl_balance;
                            final RelativeLayout balanceLayout = (RelativeLayout) ViewFinder.findChildViewById(view, i);
                            if (balanceLayout != null) {
                                i = TransactionViewIds.tb_transactions;
                                final Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, i);
                                if (toolbar != null) {
                                    i = TransactionViewIds.tv_add_funds;
                                    final TextView addFundsView = (TextView) ViewFinder.findChildViewById(view, i);
                                    if (addFundsView != null) {
                                        i = TransactionViewIds.tv_balance;
                                        final TextView balanceView = (TextView) ViewFinder.findChildViewById(view, i);
                                        if (balanceView != null) {
                                            i = TransactionViewIds.tv_current_balance_title;
                                            final TextView balanceTitleView = (TextView) ViewFinder.findChildViewById(view, i);
                                            if (balanceTitleView != null) {
                                                i = TransactionViewIds.tv_from_date;
                                                final TextView fromDateView = (TextView) ViewFinder.findChildViewById(view, i);
                                                if (fromDateView != null) {
                                                    i = TransactionViewIds.tv_from_title;
                                                    final TextView fromTitleView = (TextView) ViewFinder.findChildViewById(view, i);
                                                    if (fromTitleView != null) {
                                                        i = TransactionViewIds.tv_to_date;
                                                        final TextView toDateView = (TextView) ViewFinder.findChildViewById(view, i);
                                                        if (toDateView != null) {
                                                            i = TransactionViewIds.tv_to_title;
                                                            final TextView toTitleView = (TextView) ViewFinder.findChildViewById(view, i);
                                                            if (toTitleView != null) {
                                                                i = TransactionViewIds.tv_withdraw_funds;
                                                                final TextView withdrawFundsView = (TextView) ViewFinder.findChildViewById(view, i);
                                                                if (withdrawFundsView != null) {
                                                                    i = TransactionViewIds.v_not_available;
                                                                    final View notAvailableView = ViewFinder.findChildViewById(view, i);
                                                                    if (notAvailableView != null) {
                                                                        final w_2 notAvailableBinding = w_2.c(notAvailableView);
                                                                        this.binding = new ConnectionComponents(rootView, rootView, linearLayoutHolder, filterImage, dateFilterLayout, fromLayout, buttonsLayout, balanceLayout, toolbar, addFundsView, balanceView, balanceTitleView, fromDateView, fromTitleView, toDateView, toTitleView, withdrawFundsView, notAvailableBinding, 6);

                                                                        // These codes match the branches in
                                                                        // FragmentClickListener.onClick: 0 and 1 open the
                                                                        // picker, 2 to 4 go to onHeaderClick, and 5 resets
                                                                        // the filters.
                                                                        toDateView.setOnClickListener(new FragmentClickListener(this, 0));
                                                                        ((TextView) binding.fromDateCommand).setOnClickListener(new FragmentClickListener(this, 1));
                                                                        ((ImageView) binding.filterCommand).setOnClickListener(new FragmentClickListener(this, 2));
                                                                        ((TextView) binding.addFundsCommand).setOnClickListener(new FragmentClickListener(this, 3));
                                                                        ((TextView) binding.loginCommandList).setOnClickListener(new FragmentClickListener(this, 4));
                                                                        ((LinearLayoutHolder) binding.resetFilterCommand).layout.setOnClickListener(new FragmentClickListener(this, 5));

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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Nulling the field lets getAdapter build a fresh adapter if one is requested again.
            adapter.release();
            adapter = null;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorHolder.bind(getErrorTitleRes(), getErrorDescRes(), getErrorImageRes(), getResetFilterRes());
        errorHolder.retryAction = new FilterActionListener(this, 0);
        ((Toolbar) binding.lookupCommand2).setNavigationOnClickListener(new FragmentClickListener(this, 6));

        filterPopup = new ListPopupWindow(getContext());
        filterPopup.w = (ImageView) binding.filterCommand;
        filterPopup.m = ViewFinder.dpToPx(getContext(), 200.0F);
        filterPopup.r(AppResourceIds.logged_menu_animation);
        filterPopup.u();
        filterPopup.k(ViewFinder.dpToPx(getContext(), 20.0F));
        filterPopup.j(new ColorDrawable(0));

        // The casino list omits bets and winnings, so positions differ between builds. Transfers
        // sit at index 4 here and at index 6 below, while their value stays "5".
        if (CountryConfig.isCasino()) {
            // deposits, withdrawals, transfers
            filterItems = new FilterMenuItem[]{
                    new FilterMenuItem(getString(TransactionStrings.label_transaction_type), ""),
                    new FilterMenuItem(getString(TransactionStrings.label_all), "0"),
                    new FilterMenuItem(getString(TransactionStrings.label_deposits), "1"),
                    new FilterMenuItem(getString(TransactionStrings.label_withdrawals), "2"),
                    new FilterMenuItem(getString(TransactionStrings.label_transfers), "5")
            };
        } else {
            filterItems = new FilterMenuItem[]{
                    new FilterMenuItem(getString(TransactionStrings.label_transaction_type), ""),
                    new FilterMenuItem(getString(TransactionStrings.label_all), "0"),
                    new FilterMenuItem(getString(TransactionStrings.label_deposits), "1"),
                    new FilterMenuItem(getString(TransactionStrings.label_withdrawals), "2"),
                    new FilterMenuItem(getString(TransactionStrings.label_bets), "3"),
                    new FilterMenuItem(getString(TransactionStrings.label_winnings), "4"),
                    new FilterMenuItem(getString(TransactionStrings.label_transfers), "5")
            };
        }
        filterAdapter = new FilterMenuAdapter(getContext(), filterItems);
        filterAdapter.listener = this;
        filterPopup.q(filterAdapter);

        // Takes over from the listener set a few lines up, so pressing retry runs
        // FilterActionListener's default branch.
        errorHolder.retryAction = new FilterActionListener(this, 1);
        final TransactionsPresenter presenter = this.presenter;
        final AppPreferences preferences = (AppPreferences) presenter.preferences;
        // The saved filter is stored as JSON under "tfilter". If parsing yields null, the branch
        // below replaces it with a default TransactionsFilter.
        final TransactionsFilter filter = (TransactionsFilter) preferences.jsonParser.fromJson(
                preferences.sharedPreferences.getString("tfilter", null), TransactionsFilter.class);
        presenter.filter = filter;
        if (filter != null) {
            if (filter.getFromDateTime() != null) {
                // Saved dates are pushed before applyDefaultFilters runs, and that method fills in
                // defaults only for fields that are still null.
                presenter.updateFromDate(presenter.filter.getFromDateTime(), false);
            }
            if (presenter.filter.getToDateTime() != null) {
                presenter.updateToDate(presenter.filter.getToDateTime(), false);
            }
            // Position 0 is the header row, so it is never restored.
            if (presenter.filter.getFilterItemPos() >= 1) {
                ((TransactionsView) presenter.view).setFilterItemPos(presenter.filter.getFilterItemPos());
            }
        } else {
            presenter.filter = new TransactionsFilter();
        }
        ((TransactionsView) presenter.view).applyDefaultFilters();
    }

    @Override
    public int getErrorTitleRes() {
        return StringIds.at_no_results_during_time;
    }

    @Override
    public int getErrorDescRes() {
        return StringIds.at_try_other_parameters;
    }

    @Override
    public int getErrorImageRes() {
        return DrawableIds.ic_double_arrow;
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{false, false, false, false, false};
    }

    @Override
    public BaseAdapter getAdapter() {
        // Created on first request with the fragment's context, which the row holders need for
        // resources and colors.
        if (adapter == null) {
            adapter = new TransactionsAdapter();
            adapter.setContext(getContext());
        }
        return adapter;
    }

    @Override
    public int getLayoutResId() {
        return TransactionLayouts.fragment_transactions;
    }

    @Override
    public void setCurrency(String currency) {
        // Requires getAdapter to have run first, because the adapter is created lazily.
        adapter.currency = currency;
    }

    @Override
    public void setToDate(DateTime date) {
        this.toDate = date;
        ((TextView) binding.fullCommandList).setText(DateUtils.formatBirthDate(date.toJoda()));
    }

    @Override
    public void setFromDate(DateTime date) {
        this.fromDate = date;
        ((TextView) binding.fromDateCommand).setText(DateUtils.formatBirthDate(date.toJoda()));
    }

    /**
     * Resets the range to end now and start toDate.minusPeriod() earlier, pushes both dates to the
     * presenter, then calls setLoading(false). The type selection is left as it is.
     */
    public void refreshTransactions() {
        toDate = new DateTime();
        presenter.updateToDate(toDate, false);
        fromDate = toDate.minusPeriod();
        presenter.updateFromDate(fromDate, false);
        presenter.setLoading(false);
    }

    @Override
    public void setFilterItemPos(int value) {
        // Updates both the field that applyTypeFilter reads and the menu highlight. onViewCreated
        // reaches this through presenter.view when restoring a saved position.
        filterItemPos = value;
        filterAdapter.selectedIndex = value;
    }

    @Override
    public void applyDefaultFilters() {
        // Each default applies only where nothing was restored. For example, a saved from date is
        // kept, while a missing to date becomes now.
        if (toDate == null) {
            toDate = new DateTime();
            presenter.updateToDate(toDate, false);
        }
        if (fromDate == null) {
            fromDate = toDate.minusPeriod();
            presenter.updateFromDate(fromDate, false);
        }
        if (filterItemPos == 0) {
            filterItemPos = 1;
            filterAdapter.selectedIndex = 1;
        }
        presenter.setLoading(false);
    }

    @Override
    public void onTransactionsLoaded(List transactions2) {
        transactions = transactions2;
        // An empty list leaves the adapter's current items in place. applyTypeFilter then takes
        // its empty branch and shows the empty state.
        if (!transactions2.isEmpty()) {
            replaceItems(transactions2);
        }
        applyTypeFilter();
    }

    public void applyTypeFilter() {
        // Keeps the menu highlight in step with the position before any filtering happens.
        filterAdapter.selectedIndex = filterItemPos;
        // Reads the value, not the index. For example, position 4 holds "5" (transfers) in the
        // casino menu but "3" (bets) otherwise.
        String tt = filterItems[filterItemPos].getValue();
        if (transactions == null || transactions.isEmpty()) {
            updateFilterLabel(true);
        } else if (tt.equals("0")) {
            // The value "0" shows every loaded transaction.
            replaceItems(transactions);
            ((LinearLayout) binding.gatewayCommand).setVisibility(View.VISIBLE);
            ((LinearLayoutHolder) binding.resetFilterCommand).layout.setVisibility(View.GONE);
            updateFilterLabel(false);
        } else {
            List items = new ArrayList();
            for (Object transactionResponse : transactions) {
                // Types are compared as strings, and transfers ("5") also take types 77 and 76.
                // For example, with types 5, 76 and 3 loaded and transfers selected, the first two
                // are kept.
                if (String.valueOf(((TransactionResponse) transactionResponse).getTt()).equals(tt) || (tt.equals("5") && (String.valueOf(((TransactionResponse) transactionResponse).getTt()).equals("77") || String.valueOf(((TransactionResponse) transactionResponse).getTt()).equals("76")))) {
                    items.add(transactionResponse);
                }
            }
            // A type with no matches shows the empty state instead of an empty list, and the reset
            // control stays hidden.
            if (items.isEmpty()) {
                ((LinearLayout) binding.gatewayCommand).setVisibility(View.VISIBLE);
                ((LinearLayoutHolder) binding.resetFilterCommand).layout.setVisibility(View.GONE);
                updateFilterLabel(true);
                return;
            }
            ((LinearLayoutHolder) binding.resetFilterCommand).layout.setVisibility(View.VISIBLE);
            ((LinearLayout) binding.gatewayCommand).setVisibility(View.GONE);
            replaceItems(items);
            updateFilterLabel(false);
        }
    }

    public void showDatePicker(TextView input) {
        final int id = input.getId();
        // One picker serves both fields. The clicked view's id decides which date it edits and
        // which stored date seeds it.
        final boolean isToDate = id == TransactionViewIds.tv_to_date;
        // Subtracting 1 turns the stored 1-based month into the picker's zero-based month. For
        // example, 3 is passed as 2.
        DatePickerDialog picker = DatePickerDialog.newInstance(new LoaderCallback(this, isToDate, 2), (isToDate ? toDate : fromDate).getYear(), (isToDate ? toDate : fromDate).getMonthOfYear() - 1, (isToDate ? toDate : fromDate).getDayOfMonth());
        picker.k();
        if (isToDate) {
            picker.m(fromDate.toCalendar());
        } else {
            picker.l(toDate.toCalendar());
        }
        final int accentColor = ThemeUtils.resolveThemeData(getContext(), ColorIds.calendar_color);
        final Context context = getContext();
        final TypedValue typedValue = new TypedValue();
        // Dark theme when the calendar color attribute points at the dark header color.
        picker.x = context != null && context.getTheme().resolveAttribute(ColorIds.calendar_color, typedValue, true)
                && typedValue.resourceId == ColorRes.calendar_header_dark;
        picker.y = true;
        picker.h(accentColor);
        picker.n(getResources().getColor(ColorRes.calendar_header_light));
        picker.i(ThemeUtils.resolveThemeData(getContext(), ColorIds.calendar_cancel_color));
        // Shown through the activity's framework fragment manager, not this fragment's child
        // manager, under the tag "DatePicker".
        picker.show(getActivity().getFragmentManager(), "DatePicker");
    }

    @Override
    public void enableDateButtons() {
        ((TextView) binding.fullCommandList).setEnabled(true);
        ((TextView) binding.fullCommandList).setAlpha(1.0F);
        ((TextView) binding.fromDateCommand).setEnabled(true);
        ((TextView) binding.fromDateCommand).setAlpha(1.0F);
    }

    @Override
    public void disableDateButtons() {
        ((TextView) binding.fullCommandList).setEnabled(false);
        ((TextView) binding.fullCommandList).setAlpha(0.3F);
        ((TextView) binding.fromDateCommand).setEnabled(false);
        ((TextView) binding.fromDateCommand).setAlpha(0.3F);
    }

    @Override
    public void refreshData() {
        // Logs the pull-to-refresh as a tracked event tagged with this view's name. requireNonNull
        // makes a missing navigator fail at this point.
        presenter.setLoading(true);
        final Navigator navigator = presenter.navigator;
        Objects.requireNonNull(navigator);
        final Bundle bundle = new Bundle();
        bundle.putString("Current_view", "Transactions");
        navigator.trackEvent("Pull_to_refresh", bundle);
    }

    @Override
    public void updateFilterLabel(final boolean empty) {
        final ErrorViewHolder holder = this.errorHolder;
        // The error view's action text is refreshed on every call so it matches the current filter
        // state before the base class updates the rest.
        final int resetRes = getResetFilterRes();
        final TextView actionView = holder.actionView;
        if (actionView != null) {
            actionView.setText(resetRes);
        }
        super.updateFilterLabel(empty);
    }

    public int getResetFilterRes() {
        // Picks the label for the same three cases that FilterActionListener action 0 handles:
        // type and dates, type only, or neither. It reads the presenter's saved position, not
        // filterItemPos.
        final boolean hasFilter = presenter.filter != null && presenter.filter.getFilterItemPos() > 1;
        if (hasFilter && presenter.hasDateFilter()) return StringIds.reset_dates_filters;
        if (hasFilter) return StringIds.reset_filters;
        return StringIds.reset_dates;
    }

    /**
     * Returns to the full list. It clears the presenter's date filter, sets and saves position 1
     * ("All"), then re-filters the loaded list, which now matches the value "0".
     */
    public void resetFilters() {
        presenter.clearDateFilter();
        filterItemPos = 1;
        presenter.saveFilterPosition(1);
        ((LinearLayout) binding.gatewayCommand).setVisibility(View.VISIBLE);
        ((LinearLayoutHolder) binding.resetFilterCommand).layout.setVisibility(View.GONE);
        applyTypeFilter();
    }

    public void onHeaderClick(final View view) {
        if (view.getId() == TransactionViewIds.img_filter) {
            filterPopup.dismiss();
            filterPopup.d();
        } else if (view.getId() == TransactionViewIds.tv_add_funds) {
            // Pages 0 and 1 are requested only after a balance has arrived, and host must be the
            // casino main activity for this cast to succeed.
            if (balance != null) {
                ((CasinoMainActivity) host).openPage(0);
            }
        } else if (view.getId() == TransactionViewIds.tv_withdraw_funds) {
            if (balance != null) {
                ((CasinoMainActivity) host).openPage(1);
            }
        }
    }

    @Override
    public void showBalance(final BalanceResponse response, final String currency) {
        // Keeping the response enables the add and withdraw buttons in onHeaderClick.
        balance = response;
        ((TextView) binding.balanceCommand).setText(StringUtils.newBuilder(currency, " ").append(Logger.formatAmount(balance.getBalance())).toString());
    }
}
