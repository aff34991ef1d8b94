package app.messages.list;

import ams.core.MessageType;
import app.callback.ResultListener;
import app.chat2.ChatDispatcher;

public final class ConditionalLoadRunnable implements Runnable, ResultListener {
    public final int mode;
    public final ChatDispatcher target;
    public final boolean force;

    public ConditionalLoadRunnable(ChatDispatcher target, boolean force, int mode) {
        this.mode = mode;
        this.target = target;
        this.force = force;
    }

    /**
     * As the listener of a range read: the rows go to the loader, then this runs on the main
     * thread after them.
     */
    @Override
    public void onResult(Object result) {
        MessagesAsListLoader loader = (MessagesAsListLoader) target.owner;
        MessagesAsListLoader.addMessages(loader, (java.util.List) result);
        loader.postRunnable(this);
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                ChatDispatcher dispatcher = this.target;
                boolean force = this.force;

                if (!force)
                    MessagesAsListLoader.onHistoryFinished((MessagesAsListLoader) dispatcher.owner);
                break;
            }
            case 1: {
                ChatDispatcher dispatcher = this.target;
                boolean force = this.force;

                if (!force)
                    MessagesAsListLoader.onHistoryFinished((MessagesAsListLoader) dispatcher.owner);
                break;
            }
            default: {
                ChatDispatcher dispatcher = this.target;
                boolean force = this.force;
                MessagesAsListLoader loader;
                boolean isLastIndex;
                loader = (MessagesAsListLoader) dispatcher.owner;

                if (loader.items.isEmpty()) {
                    isLastIndex = true;
                } else {
                    isLastIndex = (loader.getItemType(loader.items.get(0)) == MessageType.LOADING);
                }

                if (!force & isLastIndex) {
                    MessagesAsListLoader.onHistoryFinished((MessagesAsListLoader) dispatcher.owner);
                }
                break;
            }
        }
    }
}
