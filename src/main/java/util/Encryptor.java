package util;

import android.content.Context;

/**
 * Helpers of the welcome message module: the authority of the app's welcome message content
 * provider (the app's package name followed by ".welcomemessage").
 */
public final class Encryptor {

    private Encryptor() {
    }

    public static String welcomeMessageProviderAuthority(Context context) {
        return context.getPackageName() + ".welcomemessage";
    }
}
