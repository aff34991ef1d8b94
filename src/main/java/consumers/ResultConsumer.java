package consumers;

/**
 * Hears how starting the messaging ended (launcher.LivePersonLauncher): openLiveChat() once it is
 * up, so the live chat can open; onError(error) when it could not start.
 */
public interface ResultConsumer {
    void openLiveChat();

    void onError(Exception error);
}
