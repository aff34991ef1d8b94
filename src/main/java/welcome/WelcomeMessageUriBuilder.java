package welcome;

import android.content.Context;
import android.net.Uri;

import bk.p_2;

import ck.g_2;

import sj.d_2;

import util.Encryptor;

public final class WelcomeMessageUriBuilder extends g_2 implements p_2 {
    public final Context context;

    public WelcomeMessageUriBuilder(Context context) {
        super(2);
        this.context = context;
    }

    @Override // bk.p_2
    public final Object b(Object keyArg, Object typeArg) {
        String key = (String) keyArg;
        String type = (String) typeArg;
        d_2.l(key, "key");
        d_2.l(type, "type");
        Context context = this.context;
        d_2.l(context, "$this$contentUriOf");
        Uri providerUri = Uri.parse("content://" + Encryptor.welcomeMessageProviderAuthority(context));
        d_2.g(providerUri, "Uri.parse(\"content://$we…essageProviderAuthority\")");
        // appendPath encodes each argument, so a slash inside key or type stays within its own
        // segment instead of adding another.
        Uri uri = providerUri.buildUpon().appendPath(key).appendPath(type).build();
        d_2.g(uri, "createWelcomeMessageProv….appendPath(type).build()");
        return uri;
    }
}
