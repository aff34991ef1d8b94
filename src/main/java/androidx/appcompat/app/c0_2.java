package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import account.edit.EditAccountFragment;
import account.edit.EditAccountFragment2;
import account.edit.EditProfileFragment;
import app.gardavia.CasinoWebFragment;

/**
 * The app's broadcast receivers in one class (obfuscated name kept); kind picks the owner and what
 * a broadcast does. Kinds 2, 3 and 4 are the account edit screens, which reload the profile when
 * the avatar has changed. Kind 6 is the casino lobby: when a game page closes, the game's link is
 * dropped and the lobby is given the player's data again (balance included).
 */
public final class c0_2 extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public c0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 2:
                ((EditAccountFragment) target).presenter.loadProfile();
                return;
            case 3:
                ((EditAccountFragment2) target).presenter.loadProfile();
                return;
            case 4:
                ((EditProfileFragment) target).presenter.loadProfile();
                return;
            case 6: {
                CasinoWebFragment lobby = (CasinoWebFragment) target;
                lobby.pendingLink = "";
                lobby.presenter.loadCasino(lobby.anyBool, lobby.sessionInvalid);
                return;
            }
            default:
                // Other kinds are added by the screens that use them.
                Log.w("c0_2", "broadcast " + intent.getAction() + " has no handling for kind " + kind);
        }
    }
}
