/*
 * Deletes conversation rows for one target id and yields the number removed. The mode fixed in the
 * constructor picks the filter: mode 1 removes every row for the target, any other mode only rows
 * whose state column is 0.
 */
package ams.core;

import app.callback.Database;
import app.callback.ResultHandler;

public final class TargetCountQuery implements ResultHandler {

    public final int mode;
    public final ConversationStore owner;
    public String whereClause;
    public String[] whereArgs;

    /**
     * Both branches run the same delete; the mode matters only in the constructor.
     */
    public final Integer getCount() {
        switch (mode){
            case 0:
                return ((Database) owner.database).delete(whereClause, whereArgs);
            default:
                return ((Database) owner.database).delete(whereClause, whereArgs);
        }
    }

    @Override
    public final Object call() {
        switch (mode){
            case 0:
                return getCount();
            default:
                return getCount();
        }

    }

    public TargetCountQuery(ConversationStore conversationStore, String str, int i) {
        mode = i;
        if (i != 1) {
            owner = conversationStore;
            whereClause = "target_id=? and state=?";
            whereArgs = new String[]{str, String.valueOf(0)};
            return;
        }
        owner = conversationStore;
        whereClause = "target_id=?";
        whereArgs = new String[]{str};
    }
}
