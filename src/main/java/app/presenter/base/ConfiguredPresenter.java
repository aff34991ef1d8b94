package app.presenter.base;

import mvp.BasePresenter;

import java.util.Objects;

import logging.Logger;

/**
 * Adds nothing to BasePresenter except the Logger check on construction.
 */
public final class ConfiguredPresenter extends BasePresenter {

    public ConfiguredPresenter() {
        // Fails fast if the shared Logger instance is missing.
        Objects.requireNonNull(Logger.INSTANCE);
    }
}
