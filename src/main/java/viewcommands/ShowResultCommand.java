/*
 * Stores one onResult call and its three arguments. apply replays them on a MessageView, so a view
 * attached later receives the same success flag, title and message.
 */
package viewcommands;

import commands.ViewStateCommand;
import commands.ViewStateManager;
import mvp.MessageView;
import strategy.OneShotStrategy;

/** The "onResult" call of a written view state (the state passes itself in): shown once. */
public final class ShowResultCommand extends ViewStateCommand<MessageView> {
    public final ViewStateManager owner;
    public final boolean success;
    public final String title;
    public final String message;

    public ShowResultCommand(ViewStateManager owner, boolean success, String title, String message) {
        super("onResult", OneShotStrategy.class);
        this.owner = owner;
        this.success = success;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void apply(MessageView view) {
        // The fields are final, so every replay passes the values given at construction.
        view.onResult(success, title, message);
    }
}
