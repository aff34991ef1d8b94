package skrill;

import mvp.BasePresenter;

/**
 * The presenter PresenterFactory makes for the Skrill deposit page (SkrillWebActivity): the page runs in the
 * activity's web view, which reports the outcome itself, so the presenter keeps nothing.
 */
public final class SkrillPresenter extends BasePresenter {
}
