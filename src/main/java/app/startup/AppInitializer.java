package app.startup;

import app.base.BasePresenter;

import java.util.Objects;

import app.logging.Logger;

public final class AppInitializer extends BasePresenter {

    public AppInitializer() {
        // Throws NullPointerException right away if Logger.INSTANCE is not yet set.
        Objects.requireNonNull(Logger.INSTANCE);
    }
}
