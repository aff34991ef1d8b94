package app.messages.list;

import ams.core.MessageType;
import app.chat2.ChatDispatcher;

public final class ConditionalLoadRunnable implements Runnable {
    public final int mode;
    public final ChatDispatcher target;
    public final boolean force;

    public ConditionalLoadRunnable(ChatDispatcher target, boolean force, int mode) {
        this.mode = mode;
        this.target = target;
        this.force = force;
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
