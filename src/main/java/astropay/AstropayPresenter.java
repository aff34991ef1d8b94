package astropay;

import mvp.BasePresenter;

/**
 * The presenter PresenterFactory makes for the Astropay deposit page (AstropayWebActivity): the page runs in the
 * activity's web view, which reports the outcome itself, so the presenter keeps nothing.
 */
public final class AstropayPresenter extends BasePresenter {
}
