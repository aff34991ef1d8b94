package app.commands;

import app.views.MessageView;

public interface EventListener extends MessageView {

    void onFirstEvent();

    void onStartEvent();
}
