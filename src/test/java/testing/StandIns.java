package testing;

import server.AppServer;
import standin.chat.ChatStandIn;
import standin.push.PushStandIn;

/**
 * The stand-ins of the app's servers on 127.0.0.1, started once for all tests of a run, at the
 * ports of the app's settings api_base_url, push_server_url and csds_url. Start them in
 * {@code @BeforeClass}, before the application (which registers for push) is created.
 */
public final class StandIns {

    public static final int APP_PORT = 8095;
    public static final int PUSH_PORT = 8096;
    public static final int CHAT_PORT = 8443;

    private static AppServer appServer;
    private static PushStandIn push;
    private static ChatStandIn chat;

    private StandIns() {
    }

    /** The app's own server (api_base_url). */
    public static synchronized AppServer appServer() throws Exception {
        if (appServer == null) {
            appServer = new AppServer(APP_PORT).start();
        }
        return appServer;
    }

    /** The push service (push_server_url). */
    public static synchronized PushStandIn push() throws Exception {
        if (push == null) {
            push = PushStandIn.start(PUSH_PORT);
        }
        return push;
    }

    /** The chat service (csds_url); it must start before the app's first HTTPS client. */
    public static synchronized ChatStandIn chat() throws Exception {
        if (chat == null) {
            chat = ChatStandIn.start(CHAT_PORT);
        }
        return chat;
    }
}
