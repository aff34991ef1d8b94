// Stand-in for the chat vendor SDK's MessageOption: one quick reply of a welcome message.
package com.evdedex.infra.model;

/** A quick reply: the text shown on its button (b) and the value sent when it is tapped (c). */
public final class MessageOption {
    public final String b;
    public final String c;

    public MessageOption(String displayText, String value) {
        this.b = displayText;
        this.c = value;
    }
}
