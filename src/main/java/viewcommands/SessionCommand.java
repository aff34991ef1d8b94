package viewcommands;

import java.util.Objects;

import fg.BasePresenter;
import jk.Logger;

public final class SessionCommand extends BasePresenter {
    public SessionCommand() {
        // Throws NullPointerException at construction if Logger.INSTANCE is null.
        Objects.requireNonNull(Logger.INSTANCE);
    }
}
