package messagingui;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

/** Whether the chat was started (its context exists and finished initialising). */
public final class SdkState {
    private static final SdkState INSTANCE = new SdkState();

    public static SdkState getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        Object owner = ChatDispatcher.getInstance().owner;
        return owner instanceof AppContext && ((AppContext) owner).isInitialized();
    }
}
