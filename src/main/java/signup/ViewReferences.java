package signup;

import app.App;
import mvp.BasePresenter;
import navigation.Navigator;

/**
 * Presenter of a registration form checked by the server before the next step
 * (ResponseSubscriber kind 7): formData is what the form collected.
 */
public class ViewReferences extends BasePresenter<FormView> {
    public Navigator analytics;
    public Object formData;

    public ViewReferences() {
        analytics = (Navigator) App.component.navigatorProvider.get();
    }
}
