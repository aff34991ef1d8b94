package androidx.lifecycle;

import android.content.Context;

import com.evdedex.infra.model.LPWelcomeMessage;
import com.evtario.sportpesa.casino.iom.R;

import infra.InfraManager;

/**
 * The app's merged supplier (a function without arguments, bk.a_2; obfuscated name kept), its
 * work chosen by kind. Kind 1 belongs to the messaging core (owner: its AppContext): the welcome
 * message a brand gets when none was set for it, the app's default welcome text.
 */
public final class l0_2 implements bk.a_2 {
    public final Object owner;
    public final int kind;

    public l0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 1:
                Context context = InfraManager.instance.appContext;
                return new LPWelcomeMessage(context.getString(R.string.lp_default_welcome_message));
            default:
                throw new IllegalStateException("no supplier for kind " + kind);
        }
    }
}
