/*
 * Builds one of two values tied to the welcome-message content provider, chosen by the mode given
 * at construction. Mode 0 yields the provider's local preferences file; any other mode yields a
 * UriMatcher for the provider's authority. Both need the provider's context; when it is null,
 * d_2.O is called and throw null follows.
 */
package welcome;

import android.content.Context;
import android.content.UriMatcher;

import bk.a_2;

import ck.g_2;

import com.evdedex.messaging.wm.WelcomeMessageContentProvider;

import sj.d_2;

import util.Encryptor;

public final class ProviderLazy extends g_2 implements a_2 {
    public final int mode;
    public final WelcomeMessageContentProvider provider;

    @Override // bk.a_2
    public final Object a() {
        switch (this.mode) {
            case 0:
                Context context = this.provider.getContext();
                if (context == null) {
                    d_2.O();
                    throw null;
                }
                // Mode 0 opens the preferences file in private mode (0).
                return context.getSharedPreferences("welcome.message.preferences.local", 0);
            default:
                Context required = this.provider.getContext();
                if (required == null) {
                    d_2.O();
                    throw null;
                }
                UriMatcher result = new UriMatcher(-1);
                result.addURI(Encryptor.welcomeMessageProviderAuthority(required), "*/*", 65536);
                return result;
        }
    }

    public ProviderLazy(WelcomeMessageContentProvider welcomeMessageContentProvider, int i) {
        super(0);
        this.mode = i;
        this.provider = welcomeMessageContentProvider;
    }
}
