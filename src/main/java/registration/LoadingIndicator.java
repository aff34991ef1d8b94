package registration;

import com.google.gson.Gson;

import mvp.BasePresenter;

/**
 * Presenter of a registration step with one request: the answer goes to the view
 * (ResponseSubscriber kind 5), the error bodies are read with jsonParser.
 */
public class LoadingIndicator extends BasePresenter<LoadingIndicatorView> {
    public final Gson jsonParser = new Gson();
}
