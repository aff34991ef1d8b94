package mobilemoney;

import mvp.BasePresenter;

/**
 * The presenter PresenterFactory makes for the MobileMoney deposit page (MobileMoneyWebActivity): the page runs in the
 * activity's web view, which reports the outcome itself, so the presenter keeps nothing.
 */
public final class MobileMoneyPresenter extends BasePresenter {
}
