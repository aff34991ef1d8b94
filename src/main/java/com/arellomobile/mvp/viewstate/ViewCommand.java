// Stand-in for Moxy 1.x (com.arellomobile.mvp.viewstate.ViewCommand), joined to the app's MVP core
// (viewstate.ViewCommand): it needs app classes, so it lives in src/main/java.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

/**
 * A view command under its old Moxy name: one of the app's view commands, so the app's view
 * states keep and replay it; replaying on a view runs apply with the view as the old MvpView type.
 */
public abstract class ViewCommand<View extends MvpView> extends viewstate.ViewCommand {

    protected ViewCommand(String tag, Class strategyType) {
        super(tag, strategyType);
    }

    public abstract void apply(View view);

    @Override
    @SuppressWarnings("unchecked")
    public void apply(app.bootstrap.BaseView view) {
        apply((View) view);
    }
}
