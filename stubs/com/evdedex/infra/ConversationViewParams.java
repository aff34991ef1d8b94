// Stand-in for the chat vendor SDK's ConversationViewParams: how the conversation screen shows
// history.
package com.evdedex.infra;

import infra.StateMode;

/**
 * Which past conversations the conversation screen shows (k: open, closed or all), whether the
 * age limit counts from a dialog's start (l = 1) or end (l = 2), and how many days back (m; -1 no
 * limit). viewMode and viewConfig are the screen's display options.
 */
public final class ConversationViewParams {
    public StateMode k = StateMode.ALL;
    public int l = 1;
    public int m = -1;
    public boolean b;
    public int viewMode;
    public Object viewConfig;

    public ConversationViewParams() {
    }

    public ConversationViewParams(boolean readOnly) {
        this.b = readOnly;
    }

    /**
     * True when an age limit applies.
     */
    public final boolean a() {
        return m > 0;
    }
}
