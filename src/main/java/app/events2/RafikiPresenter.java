package app.events2;

import mvp.BasePresenter;

/**
 * The presenter of the referral ("rafiki") number step: keeps the number being entered and
 * reports the step's events to the navigator (analytics).
 */
public final class RafikiPresenter extends BasePresenter<RafikiView> {
    public final RafikiData registrationData = new RafikiData();

    /** Reports a registration step event ("step3_rafikinumber", "step3_skip_rafikinumber"). */
    public void logEvent(String event) {
        app.di.AppGraph.navigator().logEvent(event);
    }
}
