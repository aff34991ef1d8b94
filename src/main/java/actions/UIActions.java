package actions;

import android.content.Context;
import android.content.Intent;

import intents.IntentFactory;

/** Builds the intent that opens a screen with one string extra (see IntentFactory). */
public final class UIActions {

    private UIActions() {
    }

    public static Intent buildIntent(Context context, Class<?> screen, String key, String value) {
        return IntentFactory.create(context, screen, key, value);
    }
}
