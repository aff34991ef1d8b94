/*
 * Presenter whose construction fails with NullPointerException unless Logger.INSTANCE is already
 * set.
 */
package app.startup;

import mvp.BasePresenter;

import java.util.Objects;

import logging.Logger;

public final class AppInitializer extends BasePresenter {

    public AppInitializer() {
        Objects.requireNonNull(Logger.INSTANCE);
    }
}
