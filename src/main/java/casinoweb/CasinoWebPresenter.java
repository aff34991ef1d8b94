package casinoweb;

import casino.CasinoPresenter;

/** The casino lobby presenter under the name its presenter binder creates it by. */
public final class CasinoWebPresenter extends CasinoPresenter {
}
