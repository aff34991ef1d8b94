package session.events;

import java.util.Collections;

import app.settings.mvp.SettingsView;
import mvp.ViewStateProvider;
import viewstate.ProxyViewState;

/**
 * The view-state provider the presenter registry gives for SettingsPresenter (code 7 of the
 * second sequence): a recording view state of the settings screen's view.
 */
public final class LicenceFragment implements ViewStateProvider {
    public final int code;

    public LicenceFragment(int code) {
        this.code = code;
    }

    @Override
    public Object getViewState() {
        return new ProxyViewState<Object>(Collections.<Class<?>>singletonList(SettingsView.class));
    }
}
