/*
 * Callback that passes both outcomes of a dialog list request, with the captured items, to
 * Encryptor.execute inside an n_2 built with this callback; errors use code 19 and results use
 * code 20.
 */
package messaging.response;

import androidx.emoji2.text.n_2;

import java.util.ArrayList;
import java.util.List;

import infra.ResultCallback2;
import crypto.Encryptor;

public final class DialogListCallback implements ResultCallback2 {
    public final ConversationChangeResponse owner;
    public final List items;

    public DialogListCallback(ConversationChangeResponse conversationChangeResponse, List list) {
        this.owner = conversationChangeResponse;
        this.items = list;
    }

    @Override
    public final void onError(Throwable th) {
        // A throwable that is not an Exception fails here with ClassCastException.
        Exception exception = (Exception) th;
        List list = this.items;
        Encryptor.execute(new n_2(this, exception, list, 19));
    }

    @Override
    public final void onSuccess(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        List list = this.items;
        Encryptor.execute(new n_2(this, arrayList, list, 20));
    }
}
