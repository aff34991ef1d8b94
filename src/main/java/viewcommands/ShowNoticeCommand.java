package viewcommands;

import commands.ViewStateCommand;
import commands.ViewStateManager;
import mvp.MessageView;
import strategy.DefaultStrategy;

/** The "showNotice" call of a written view state (the state passes itself in). */
public final class ShowNoticeCommand extends ViewStateCommand<MessageView> {
    public final ViewStateManager owner;
    public final String message;

    public ShowNoticeCommand(ViewStateManager owner, String message) {
        super("showNotice", DefaultStrategy.class);
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void apply(MessageView view) {
        view.showNotice(message);
    }
}
