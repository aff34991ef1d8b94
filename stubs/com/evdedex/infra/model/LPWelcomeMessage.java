// Stand-in for the chat vendor SDK's LPWelcomeMessage: the welcome message a conversation opens with.
package com.evdedex.infra.model;

import java.util.ArrayList;

/**
 * The welcome message: its text (b), up to 24 quick replies (k) and how often it shows (l: 1
 * first conversation only, 2 every conversation).
 */
public final class LPWelcomeMessage {
    public String b;
    public final ArrayList<MessageOption> k = new ArrayList<>();
    public int l = 1;

    public LPWelcomeMessage(String content) {
        this.b = content;
    }
}
