package transferchips;

import java.util.TimerTask;

/** Runs the presenter's check of the typed amount once the user has stopped typing. */
public final class AmountCheckTask extends TimerTask {
    public final TransferChipsPresenter presenter;
    public final String amount;

    public AmountCheckTask(TransferChipsPresenter presenter, String amount) {
        this.presenter = presenter;
        this.amount = amount;
    }

    @Override
    public void run() {
        presenter.checkAmount(amount);
    }
}
