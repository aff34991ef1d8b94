package app.messages.list;

import java.util.ArrayList;

/**
 * Applies a batch of rows to the loader on the main thread. Mode 2 appends new rows after the
 * current last row; any other mode merges them in by time.
 */
public final class ListUpdateRunnable implements Runnable {
    public final MessagesAsListLoader loader;
    public final ArrayList rows;
    public final int mode;

    public ListUpdateRunnable(MessagesAsListLoader loader, ArrayList rows, int mode) {
        this.loader = loader;
        this.rows = rows;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2) {
            loader.addNewMessages(rows, false, false);
        } else {
            loader.mergeHistory(rows, true);
        }
    }
}
