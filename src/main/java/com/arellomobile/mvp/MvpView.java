// Stand-in for Moxy 1.x (com.arellomobile.mvp.MvpView), joined to the app's MVP core: it needs app
// classes, so it lives in src/main/java.
package com.arellomobile.mvp;

/**
 * The old Moxy name of a presenter's view. Such a view is one of the app's MVP views
 * (app.bootstrap.BaseView) and a real Moxy 2 view.
 */
public interface MvpView extends app.bootstrap.BaseView, moxy.MvpView {
}
