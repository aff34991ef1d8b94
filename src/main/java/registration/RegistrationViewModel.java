package registration;

import navigation.Navigator;

/** South Africa's registration activity's state: the analytics its leave dialog reports to. */
public final class RegistrationViewModel {
    public final Navigator analytics;

    public RegistrationViewModel(Navigator analytics) {
        this.analytics = analytics;
    }
}
