/*
 * Records a text so it can be replayed on a ChatView. Kind 0 calls handleErrForLiveChatButton and
 * any other kind calls showHtmlContent. The base gets a name chosen by whether kind is 1, and the
 * same class d2.d_2 for both kinds.
 */
package app.chat;

public final class MessageCommand extends c2.b_2 {
    public final int kind;
    public final String text;

    public MessageCommand(String text, int kind) {
        super(kind != 1 ? "handleErrForLiveChatButton" : "setHtmlContent", d2.d_2.class);
        this.kind = kind;
        this.text = text;
    }

    @Override public final void a(a2.g_2 target) {
        switch(kind) {
            case 0: dispatch((ChatView) target); break;
            default: dispatch((ChatView) target); break;
        }
    }

    public final void dispatch(ChatView view) {
        switch (kind) {
            case 0: view.handleErrForLiveChatButton(text); break;
            default: view.showHtmlContent(text); break;
        }
    }
}
