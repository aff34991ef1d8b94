package app.mvp;

import com.evtario.sportpesa.commonmodule.data.models.BalanceResponse;

import java.util.List;

import app.datetime.DateTime;
import mvp.MessageView;

/** The transactions history as its presenter sees it. */
public interface TransactionsView extends MessageView {
    void setCurrency(String currency);

    void setToDate(DateTime date);

    void setFromDate(DateTime date);

    void setFilterItemPos(int position);

    /** Fills in the dates and the type that are not set yet and loads. */
    void applyDefaultFilters();

    /** The transactions of the date range, all types. */
    void onTransactionsLoaded(List transactions);

    void enableDateButtons();

    void disableDateButtons();

    void showBalance(BalanceResponse balance, String currency);
}
