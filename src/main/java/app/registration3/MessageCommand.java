/*
 * Wraps a text message call for a VerifyIdView as a command. Mode 1 is named onRegisteredSuccess
 * with d2.b_2, and any other mode is named handleErrForLiveChatButton with d2.d_2.
 */
package app.registration3;

/**
 * One way ViewCommand
 */

public final class MessageCommand extends c2.b_2 {

    public final int index;
    public final String text;

    public MessageCommand(String text, int mode) {
        super(mode == 1 ? "onRegisteredSuccess" : "handleErrForLiveChatButton",
                mode == 1 ? d2.b_2.class : d2.d_2.class);
        this.index = mode;
        this.text = text;
    }

    @Override public void a(a2.g_2 view) {
        applyTo((VerifyIdView) view);
    }

    public void applyTo(VerifyIdView view) {
        // Mode 0 shows the text as an error, and any other mode shows it as an info message.
        switch (index) {
            case 0:
                view.showErrorMessage(text);
                break;
            default:
                view.showInfoMessage(text);
                break;
        }
    }

}
