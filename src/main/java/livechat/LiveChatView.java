package livechat;

/** The main screen as the host of the live chat button and of its periodic server calls. */
public interface LiveChatView {

    /** Fetches the server's time when the stored one is out of date. */
    void fetchAppTime();
}
