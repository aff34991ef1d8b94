/*
 * Presenter whose constructor only throws a NullPointerException when Logger.INSTANCE is null.
 */
package viewcommands;

import java.util.Objects;

import mvp.BasePresenter;
import format.Logger;

public final class SessionCommand extends BasePresenter {
    public SessionCommand() {
        Objects.requireNonNull(Logger.INSTANCE);
    }
}
