/*
 * Loads casino bet history a page at a time for a date range the user can pick. loadHistory checks
 * the country result, the login state and the isLoading and isLastPage flags, fills in missing
 * dates and formats the range. It then requests the history off the main thread; ApplyFilterAction
 * toggles loading around the request, and DraveNorSubscriber receives the result. setFromDate and
 * setToDate share fromDate, toDate and changed with loadHistory, and changed reaches the
 * subscriber as calendarChanged.
 */
package app.dravenor;

import com.evtario.sportpesa.gamesmodule.data.params.DraveNorCasinoParams;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;

import app.auth.AuthRepository;
import app.balance.DraveNorSubscriber;
import app.base.BasePresenter2;
import app.casino.CasinoSession;
import app.casino.CasinoSessionSource;
import app.core.FeatureFlags;
import app.di.AppComponent;
import navigation.Navigator;
import app.session.UserSession;
import app.ui3.DateUtils;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Casino bet history logic
 */

public final class DraveNorPresenter extends BasePresenter2<ApiView> {

    public DateTime fromDate, toDate;
    public String lastQueryDate;
    public boolean changed;

    public UserSession session;
    public CasinoSessionSource historyApi;
    public Navigator userData;
    public AuthRepository preferences;

    public DraveNorPresenter() {
        // Dependencies come from the static FeatureFlags.component, which must be set before this
        // presenter is built. Each provider result is cast to the expected type.
        AppComponent component = FeatureFlags.component;

        session = ((UserSession) component.sessionProvider.get());
        historyApi = ((CasinoSessionSource) component.casinoProvider.get());
        userData = ((Navigator) component.navigatorProvider.get());
        preferences = ((AuthRepository) component.authProvider.get());
    }

    public void loadHistory(boolean isLoadMore, boolean isRefresh, boolean countryCheckFailed) {

        // Disabled before any check. The logged-out and busy or last-page branches below, and the end of a load, re-enable them.
        viewState.disableCalendarButtons();

        // Returns with the calendar buttons still disabled.
        if (countryCheckFailed) {
            viewState.showNotFoundView(true);
            return;
        }

        if (!session.isLoggedIn()) {
            viewState.enableCalendarButtons();
            return;
        }

        //Reset the request flags on refresh or on a first load
        if (isRefresh || !isLoadMore) {
            // Example: after an earlier load reached the last page, a refresh clears isLastPage
            // here so the check below lets the request through. A load-more keeps both flags.
            isLoading = isLastPage = false;
        }

        if (isLoading || isLastPage) {
            viewState.enableCalendarButtons();
            return;
        }

        // This snapshot is taken before the defaults below can clear changed. If only the from
        // date was picked, toDate is null and changed drops to false, but the subscriber still
        // gets true.
        boolean calendarChanged = changed;

        if (isRefresh) {
            lastQueryDate = null;
        }

        //Set dates if none is set
        if (toDate == null) {
            toDate = new DateTime();
            changed = false;
        }

        if (fromDate == null) {
            // Defaults to midnight of the to date's day: a to date at 14:30 gives a from date at
            // 00:00 of that day.
            fromDate = toDate.withTimeAtStartOfDay();
            changed = false;
        }

        String id = session.getCustomerId();

        String from;
        if (fromDate != null) {
            // Hours, minutes and seconds are zeroed. Printed with isoOffsetFormatter this gives
            // 00:00:00 followed by the offset, such as +0300; if that field is null, the ISO
            // toString form is used instead.
            DateTime startOfDay = fromDate.withHourOfDay(0)
                    .withMinuteOfHour(0).withSecondOfMinute(0);
            startOfDay.withZone(DateTimeZone.getDefault());
            DateTimeFormatter formatter = DateUtils.isoOffsetFormatter;
            from = formatter == null ? startOfDay.toString() : formatter.print(startOfDay);
        } else {
            from = "";
        }

        String toDateStr = "";
        if (isRefresh) {
            if (toDate != null) {
                //Include the whole last day
                DateTime activeLastQueryDate = toDate.withHourOfDay(23)
                        .withMinuteOfHour(59).withSecondOfMinute(59);
                // The offset pattern has no fraction, so the bound prints as 23:59:59; the 999 ms
                // shows only in the toString fallback.
                activeLastQueryDate = activeLastQueryDate.withMillisOfSecond(999);
                activeLastQueryDate.withZone(DateTimeZone.getDefault());
                DateTimeFormatter formatter = DateUtils.isoOffsetFormatter;
                toDateStr = formatter == null ? activeLastQueryDate.toString() : formatter.print(activeLastQueryDate);
            }
        }else {
            // Load-more and first loads reuse lastQueryDate as the upper bound. It is null until
            // something assigns it, and refresh cleared it above.
            toDateStr = lastQueryDate;
        }

        DraveNorCasinoParams params = new DraveNorCasinoParams(id, from, toDateStr, 10);
        CasinoSessionSource source = historyApi;
        String token = session.getAccessToken();
        CasinoSession casinoSession = (CasinoSession) source;
        // The access token is sent as a Bearer header with the casino session id. The cast to
        // CasinoSession throws if historyApi is another implementation.
        Subscription requestCallback = casinoSession.api.getHistory(
                        "Bearer " + token, casinoSession.sessionId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ApplyFilterAction(this, isLoadMore, isRefresh, 0))
                .doOnTerminate(new ApplyFilterAction(this, isLoadMore, isRefresh, 1))
                .subscribe(new DraveNorSubscriber(this, calendarChanged, isLoadMore, isRefresh, 1));
        compositeSubscription.add(requestCallback);
    }

    public void setFromDate(app.datetime.DateTime fromDate) {
        // Stores the Joda form, marks the range as changed for the next loadHistory, and shows the
        // date as dd/MM/yyyy.
        this.fromDate = fromDate.toJoda();
        changed = true;
        viewState.setFromDate(DateUtils.formatBirthDate(this.fromDate));
    }

    public void setToDate(app.datetime.DateTime toDate) {
        this.toDate = toDate.toJoda();
        changed = true;
        viewState.setToDate(DateUtils.formatBirthDate(this.toDate));
    }
}
