package signup;

import forms.RegistrationFormView;
import mvp.BasePresenter;

/**
 * The presenter of the IoM registration screen itself; the steps have their own. It tells the
 * screen when it is attached.
 */
public class IoMRegistrationPresenter extends BasePresenter<RegistrationFormView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        viewState.onPresenterReady();
    }
}
