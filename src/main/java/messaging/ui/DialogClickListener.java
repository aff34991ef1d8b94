package messaging.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.conversation.ConversationFragment;
import app.conversation.ConversationScreen;

/**
 * The action depends on type, and target is cast to a matching object: 0 clears history for a
 * String id, 1 opens the app's system settings from a fragment, and any other value confirms on a
 * ConversationScreen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            // target must be a String here. clearHistory runs on the AppContext that owns the
            // ChatDispatcher singleton.
            case 0:
                ((AppContext) ChatDispatcher.getInstance().owner).clearHistory((String) this.target);
                return;
            case 1: {
                // opens the system settings page of this app
                Fragment fragment = (ConversationFragment) this.target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                // A package: URI holding the host activity's package name selects this app's
                // details page.
                intent.setData(Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
                fragment.startActivity(intent);
                return;
            }
            default: {
                ConversationScreen screen = (ConversationScreen) this.target;
                // Dismisses the dialog before touching the screen. A default is created only when
                // current is null, and then onConfirmed is called.
                dialogInterface.dismiss();
                if (screen.current == null) {
                    screen.createDefault();
                }
                screen.onConfirmed();
                return;
            }
        }
    }

    public DialogClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
