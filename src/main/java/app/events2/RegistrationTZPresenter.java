package app.events2;

import app.App;
import mvp.BasePresenter;
import navigation.Navigator;

/** The presenter of Tanzania's registration activity: the analytics its leave dialog reports to. */
public class RegistrationTZPresenter extends BasePresenter<mvp.MessageView> {
    public Navigator analytics;

    public RegistrationTZPresenter() {
        analytics = (Navigator) App.component.navigatorProvider.get();
    }
}
