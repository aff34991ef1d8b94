package deposit;

import com.google.gson.Gson;

import mvp.BasePresenter;

/**
 * Presenter of a pending deposit request: its answer goes to the view (ResponseSubscriber kind 3),
 * the error bodies are read with jsonParser.
 */
public class PendingDepositHandler extends BasePresenter<PendingDepositView> {
    public final Gson jsonParser = new Gson();
}
