package com.evtario.sportpesa.commonmodule.data.models;

/** Which screens (by simple class name) show the live-chat button, and its message. */
public final class LiveChatButton {
    public final String[] classNames;
    public final int buttonMessage;

    public LiveChatButton(String[] classNames, int buttonMessage) {
        this.classNames = classNames;
        this.buttonMessage = buttonMessage;
    }
}
