package neteller;

import mvp.BasePresenter;

/**
 * The presenter PresenterFactory makes for the Neteller deposit page (NetellerWebActivity): the page runs in the
 * activity's web view, which reports the outcome itself, so the presenter keeps nothing.
 */
public final class NetellerPresenter extends BasePresenter {
}
