/*
 * Flushes one queue when asked for a value and always returns null. Kind 0 flushes the
 * FileSharingManager's store queue; any other kind flushes the queue of a ConversationRefresher's
 * manager. owner must match kind for the cast.
 */
package app.filesharing;

import app.task.ConversationRefresher;

import functional.ResultSupplier;

public final class FlushCallback implements ResultSupplier {
    public final Object owner;
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((FileSharingManager) this.owner).store.queue.flush();
                return null;
            default:
                ((ConversationRefresher) this.owner).manager.queue.flush();
                return null;
        }
    }

    public FlushCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
