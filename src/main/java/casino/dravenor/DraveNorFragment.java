/*
 * Shows a casino bet history list with a from/to date filter and passes user actions to the
 * DraveNorPresenter held in betsController. onCreateView binds the layout by hand. onViewCreated
 * then sets the empty-state texts and, on first use, sets both date bounds and starts the first
 * load. The date fields open a picker through DraveNorClickListener, while paging and
 * pull-to-refresh call loadHistory with different flags. The list adapter is created lazily in
 * getAdapter and released in onDestroy. Two argument flags from newInstance choose which
 * empty-state texts and button label are shown.
 */
package casino.dravenor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import account.edit.ActivityResultCallback;

import app.adapter.ItemAdapter;
import app.authui.CompleteProfileFragment;
import app.dravenor.ApiView;
import app.dravenor.DraveNorPresenter;
import app.gardavia.DraveNorCasinoAdapter;
import app.gardavia.DraveNorCasinoView;
import app.chips.transfer.CasinoWalletFragment;
import app.datetime.DateTime;
import app.messages.list.LoaderCallback;
import navigation.Navigator;
import app.resources2.ViewIds;
import app.ui.list.BaseListFragment;
import app.ui3.ThemeUtils;
import views.ViewFinder;

import bindings.ProfileBinding;

import evdedex.tasks.ContactItemBinding;

@SuppressLint("NonConstantResourceId")
public class DraveNorFragment extends BaseListFragment
        implements ApiView, DraveNorCasinoView {
    public static final int EMPTY_ARG = 0;
    /**
     * Never assigned in this class, so it has to be set before onViewCreated, which uses it for
     * event tracking and the first load.
     */
    public DraveNorPresenter betsController;
    /**
     * The list adapter despite its name; created by getAdapter, then released and cleared in
     * onDestroy.
     */
    public DraveNorCasinoAdapter presenter;
    /**
     * Read from the "any_bool" argument; picks the no-results texts over the no-history ones and
     * hides binding.preVerifiedIcon.
     */
    public boolean noResults;
    /**
     * Read from the "balance" argument; when true, the empty-state button shows deposit_funds
     * whatever noResults is.
     */
    public boolean showBalance;
    public DraveNorBinding binding;
    /**
     * Both bounds stay null until initDateRanges runs; toDateRange also serves as the marker
     * onViewCreated checks before initialising.
     */
    public DateTime fromDateRange;
    public DateTime toDateRange;
    /**
     * Resolved once in onViewCreated and reused for the picker's header colours.
     */
    public int headerColor;

    /**
     * The two keys written here must match the ones onCreate reads back.
     */
    public static DraveNorFragment newInstance(boolean arg, boolean balance) {
        DraveNorFragment fragment = new DraveNorFragment();
        Bundle args = new Bundle();
        args.putBoolean("any_bool", arg);
        args.putBoolean("balance", balance);
        fragment.setArguments(args);
        return fragment;
    }


    @Override public final boolean[] getChatFlags() {
        return new boolean[] { false, false, false,
                false, false};
    }

    // Binds the layout by hand and fails with the resource name of the first missing child view.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container argument is unused and the root gets no
        // LayoutParams from it.
        View view = getLayoutInflater().inflate(R.layout.fragment_dravenor_casino, null, false);
        FrameLayout frame = (FrameLayout) view;
        // missingId always holds the ID about to be looked up, so when a check fails the exception
        // at the end names that view.
        int missingId = R.id.ll_date_filter_transaction;
        LinearLayout dateFilterLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_date_filter_transaction);
        if (dateFilterLayout != null) {
            missingId = R.id.ll_from;
            LinearLayout fromLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_from);
            if (fromLayout != null) {
                missingId = R.id.tb_dravenor;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.tb_dravenor);
                if (toolbar != null) {
                    missingId = R.id.tv_from_date;
                    TextView fromDate = (TextView) ViewFinder.findChildViewById(view, R.id.tv_from_date);
                    if (fromDate != null) {
                        missingId = R.id.tv_from_title;
                        TextView fromTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tv_from_title);
                        if (fromTitle != null) {
                            missingId = R.id.tv_to_date;
                            TextView toDate = (TextView) ViewFinder.findChildViewById(view, R.id.tv_to_date);
                            if (toDate != null) {
                                missingId = R.id.tv_to_title;
                                TextView toTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tv_to_title);
                                if (toTitle != null) {
                                    missingId = R.id.v_not_available;
                                    View notAvailable = ViewFinder.findChildViewById(view, R.id.v_not_available);
                                    if (notAvailable != null) {
                                        // These children are looked up inside notAvailable, not
                                        // the root, and a miss among them is reported through
                                        // errorViewId instead of missingId.
                                        int errorViewId = ViewIds.img_icon;
                                        ImageView errorIcon = (ImageView) ViewFinder.findChildViewById(notAvailable, errorViewId);
                                        if (errorIcon != null) {
                                            errorViewId = ViewIds.tv_err_desc;
                                            TextView errorDesc = (TextView) ViewFinder.findChildViewById(notAvailable, errorViewId);
                                            if (errorDesc != null) {
                                                errorViewId = ViewIds.tv_err_title;
                                                TextView errorTitle = (TextView) ViewFinder.findChildViewById(notAvailable, errorViewId);
                                                if (errorTitle != null) {
                                                    errorViewId = ViewIds.v_center_divider;
                                                    View centerDivider = ViewFinder.findChildViewById(notAvailable, errorViewId);
                                                    if (centerDivider != null) {
                                                        ContactItemBinding errorBinding = new ContactItemBinding(
                                                                (ConstraintLayout) notAvailable, errorIcon, errorDesc,
                                                                errorTitle, centerDivider, 10);
                                                        binding = new DraveNorBinding(frame, frame, dateFilterLayout,
                                                                fromLayout, toolbar, fromDate, fromTitle, toDate,
                                                                toTitle, errorBinding);
                                                        // Index 0 goes back; indexes 1 and 2 open the picker
                                                        // on the fields that setFromDateText and
                                                        // setToDateText write to.
                                                        toolbar.setNavigationOnClickListener(new DraveNorClickListener(this, 0));
                                                        binding.titleText.setOnClickListener(new DraveNorClickListener(this, 1));
                                                        binding.preVerifiedText.setOnClickListener(new DraveNorClickListener(this, 2));
                                                        return binding.getFrame();
                                                    }
                                                }
                                            }
                                        }
                                        String resourceName = notAvailable.getResources().getResourceName(errorViewId);
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(resourceName));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both flags stay false, which gives the no-history texts and the
        // reset_filters button.
        Bundle bundle = getArguments();
        if (bundle != null) {
            noResults = bundle.getBoolean("any_bool");
            showBalance = bundle.getBoolean("balance");
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_dravenor_casino;
    }

    @Override
    public final void setLoading(boolean isLoading) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clearing the field lets getAdapter build a fresh adapter if it is asked again later.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        headerColor = getResources().getColor(R.color.calendar_header_light);
        // The button label checks showBalance first, then noResults. For example, showBalance
        // false with noResults true gives lm_transfer_chips, and both false give reset_filters.
        // Title and description match getErrorTitleRes and getErrorDescRes.
        errorHolder.bind(
                noResults ? R.string.at_no_results_bet_history_casino : R.string.no_game_history_title,
                noResults ? R.string.at_try_other_parameters_casino : R.string.no_game_history_desc,
                R.drawable.ic_bet_history,
                showBalance ? R.string.deposit_funds : noResults ? R.string.lm_transfer_chips : R.string.reset_filters);
        errorHolder.retryAction = new ActivityResultCallback(this, 7);

        betsController.userData.trackEvent("Access_to_casino_history");
        ((LinearLayout) binding.preVerifiedIcon).setVisibility(noResults ? View.GONE : View.VISIBLE);

        // The fields outlive the view, so a recreated view keeps the dates already picked and does
        // not repeat the first load.
        if (toDateRange == null) {
            initDateRanges();
        }
    }

    @Override
    public final int getErrorImageRes() {
        return R.drawable.ic_bet_history;
    }

    @Override
    public final int getErrorTitleRes() {
        return noResults ? R.string.at_no_results_bet_history_casino : R.string.no_game_history_title;
    }

    @Override
    public final int getErrorDescRes() {
        return noResults ? R.string.at_try_other_parameters_casino : R.string.no_game_history_desc;
    }

    @Override
    public final void setFromDateText(String text) {
         binding.titleText.setText(text);
    }

    @Override
    public final void setToDateText(String text) {
        binding.preVerifiedText.setText(text);
    }

    @Override
    public final void disableDateButtons() {
        // Disabled fields are dimmed to 0.3 alpha; enableDateButtons restores them to 1.0.
        if (binding.titleText != null) {
            binding.titleText.setEnabled(false);
            binding.titleText.setAlpha(0.3f);
        }
        if (binding.preVerifiedText != null) {
            binding.preVerifiedText.setEnabled(false);
            binding.preVerifiedText.setAlpha(0.3f);
        }
    }

    @Override
    public final void enableDateButtons() {
        if (binding.titleText != null) {
            binding.titleText.setEnabled(true);
            binding.titleText.setAlpha(1.0f);
        }
        if (binding.preVerifiedText != null) {
            binding.preVerifiedText.setEnabled(true);
            binding.preVerifiedText.setAlpha(1.0f);
        }
    }

    @Override
    public final void loadNextPage() {
        // Does nothing while the adapter shows its loading state, so a second call during a load
        // requests no extra page.
        if (!presenter.loadingVisible) {
            betsController.loadHistory(true, false, noResults);
            // As a tap on the load-more row does (BetRemoveListener): the row goes, so the next
            // page follows the bets.
            int last = presenter.items.size() - 1;
            // An empty list gives last = -1 and skips removal; only a trailing LoadMoreItem is
            // taken out.
            if (last >= 0 && presenter.items.get(last) instanceof app.menu.LoadMoreItem) {
                presenter.items.remove(last);
                presenter.notifyItemRemoved(last);
            }
        }
    }

    @Override
    public final void refreshData() {
        // Uses the same flags as the first load in initDateRanges, with the dates already set on
        // betsController.
        betsController.loadHistory(false, true, noResults);

        Navigator navigator = betsController.userData;
        Bundle bundle = new Bundle();
        bundle.putString("Current_view", "Dravenor");
        navigator.trackEvent("Pull_to_refresh", bundle);
    }

    @Override
    public final ItemAdapter getAdapter() {
        if (presenter == null) {
            presenter = new DraveNorCasinoAdapter();
            presenter.init(getContext());
            // The adapter's own presenter field points back to this fragment.
            presenter.presenter = this;
        }
        return presenter;
    }

    // Opens the picker for the clicked field; each date is bounded by the other one.
    public final void showDatePicker(TextView view) {
        // Any view other than tv_to_date is treated as the from field.
        boolean isToDate = view.getId() == R.id.tv_to_date;

          // getMonth() - 1 gives the zero-based month the picker takes, so a month of 3 becomes 2.
          // The callback carries isToDate along with this fragment. Both bounds must already be
          // set, as initDateRanges does from onViewCreated.
          DatePickerDialog datePicker = DatePickerDialog.newInstance(
                  new LoaderCallback(this, isToDate, 1),

                  (isToDate ? toDateRange : fromDateRange).getYear(),
                  (isToDate ? toDateRange : fromDateRange).getMonth() - 1,
                  (isToDate ? toDateRange : fromDateRange).getDay()
          );

          datePicker.k();
          if (isToDate) {
              datePicker.m(fromDateRange.toCalendar());
          } else {
              datePicker.l(toDateRange.toCalendar());
          }
          datePicker.i(ThemeUtils.resolveThemeData(getContext(), R.attr.calendar_cancel_color));
          datePicker.h(headerColor);
          datePicker.n(headerColor);
          datePicker.show(getActivity().getFragmentManager(), "DatePicker");
    }

    public final void initDateRanges() {
        // Both bounds start on the same date, since fromDateRange is a copy of toDateRange. They
        // are handed to betsController before loadHistory so the first load already uses them.
        toDateRange = new DateTime();
          betsController.setToDate(toDateRange);
          fromDateRange = toDateRange.copy();
          betsController.setFromDate(fromDateRange);
          betsController.loadHistory(false, true, noResults);
    }

    @Override
    public final void openCasinoWallet() {
        // sessionCallback must be a BaseNavActivity here, or the cast throws ClassCastException.
        Fragment fragment = new CasinoWalletFragment();
        fragment.setArguments(new Bundle());
        ((BaseNavActivity) sessionCallback).showFragment(fragment);
    }

    @Override
    public final void showCompleteProfile() {
        CompleteProfileFragment profileDialog = new CompleteProfileFragment();
        if (profileDialog.isAdded()) {
            return;
        }
        profileDialog.o4(false);
        profileDialog.r4(getChildFragmentManager(), "");
    }
}
