package app.commands;

import mvp.MessageView;

public interface EventListener extends MessageView {

    void onFirstEvent();

    void onStartEvent();
}
