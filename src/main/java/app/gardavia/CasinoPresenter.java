package app.gardavia;

/** The screen that hosts a casino history list: the adapter's load-more row calls back into it. */
public interface CasinoPresenter {
}
