package app.messages.list;

import ams.core.FullMessageRow;
import app.chat2.ChatDispatcher;
import app.transactions.TransactionsFragment;
import casino.dravenor.DraveNorFragment;
import app.callback.ResultListener;
import app.datetime.DateTime;
import logging.Logger;

import com.wdullaer.materialdatetimepicker.date.d_2;

import java.util.ArrayList;

public final class LoaderCallback implements ResultListener, d_2 {
    public final int mode;
    public final Object target;
    public final boolean fromStart;

    public LoaderCallback(Object target, boolean fromStart, int mode) {
        this.mode = mode;
        this.target = target;
        this.fromStart = fromStart;
    }

    @Override
    public void onResult(Object obj) {
        ChatDispatcher dispatcher = (ChatDispatcher) this.target;
        boolean fromStart = this.fromStart;
        ArrayList<FullMessageRow> list = (ArrayList) obj;
        if (fromStart) {
            MessagesAsListLoader loader = (MessagesAsListLoader) dispatcher.owner;
            if (list != null && !list.isEmpty()) {
                Logger.INSTANCE.debug("MessagesAsListLoader", "addNewMultiItem num of items:" + list.size());
                loader.postRunnable(new ListUpdateRunnable(loader, list, 2));
            }
        } else {
            ((MessagesAsListLoader) dispatcher.owner).updateMessages(list);
        }
    }

    @Override
    public void c(int year, int month, int day) {
        switch (mode) {
            case 1: { // casino.dravenor.DraveNorFragment
                DraveNorFragment fragment = (DraveNorFragment) this.target;
                boolean isToDate = this.fromStart;
                int bet = DraveNorFragment.EMPTY_ARG;
                if (isToDate) {
                    fragment.toDateRange = new DateTime(year, month + 1, day);
                    fragment.betsController.setToDate(fragment.toDateRange);
                } else {
                    fragment.fromDateRange = new DateTime(year, month + 1, day);
                    fragment.betsController.setFromDate(fragment.fromDateRange);
                }
                fragment.betsController.loadHistory(false, true, fragment.noResults);
                break;
            }
            default: {
                TransactionsFragment fragment = (TransactionsFragment) this.target;
                boolean isToDate = this.fromStart;
                int i = TransactionsFragment.DEFAULT_ID;
                if (isToDate) {
                    fragment.toDate = new DateTime(year, month + 1, day);
                    fragment.presenter.updateToDate(fragment.toDate, true);
                } else {
                    fragment.fromDate = new DateTime(year, month + 1, day);
                    fragment.presenter.updateFromDate(fragment.fromDate, true);
                }
                fragment.presenter.reload(false);
                break;
            }
        }
    }
}
