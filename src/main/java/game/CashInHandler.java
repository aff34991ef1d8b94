package game;

import mvp.MessageView;

/** The game page as its presenter sees it. */
public interface CashInHandler extends MessageView {
}
