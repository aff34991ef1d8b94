package app.registration3;

import app.App;
import mvp.BasePresenter;
import mvp.MessageView;
import navigation.Navigator;

/** The type-of-ID step of South Africa's registration: the analytics the choice is reported to. */
public class TypeOfIdPresenter extends BasePresenter<MessageView> {
    public Navigator tracker;

    public TypeOfIdPresenter() {
        tracker = (Navigator) App.component.navigatorProvider.get();
    }
}
