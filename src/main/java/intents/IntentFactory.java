package intents;

import android.content.Context;
import android.content.Intent;

/** Builds the intent that opens a screen with one string extra. */
public final class IntentFactory {

    private IntentFactory() {
    }

    public static Intent create(Context context, Class<?> screen, String key, String value) {
        return new Intent(context, screen).putExtra(key, value);
    }
}
