// Stand-in for androidx.appcompat (l_2: AlertDialog.Builder under its obfuscated name).
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds an alert dialog: f = setMessage, l = setTitle, e = setCancelable(false),
 * j = setPositiveButton, h = setNegativeButton, a = create.
 */
public class l_2 {
    private final AlertDialog.Builder builder;

    public l_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** setMessage */
    public final l_2 f(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    /** setTitle */
    public final l_2 l(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    /** setCancelable(false) */
    public final l_2 e() {
        builder.setCancelable(false);
        return this;
    }

    /** setPositiveButton */
    public final l_2 j(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    /** setNegativeButton */
    public final l_2 h(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    /** create */
    public final AlertDialog a() {
        return builder.create();
    }
}
