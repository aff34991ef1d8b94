package app.registrationke;

import app.App;
import mvp.BasePresenter;
import navigation.Navigator;

/** The presenter of Kenya's registration activity: the analytics its leave dialog reports to. */
public class RegistrationKEPresenter extends BasePresenter<mvp.MessageView> {
    public Navigator analytics;

    public RegistrationKEPresenter() {
        analytics = (Navigator) App.component.navigatorProvider.get();
    }
}
