package storage;

import app.callback.Database;
import database.DatabaseManager;

/**
 * Base of the stores that each keep one table of the messaging database.
 */
public class BaseTable {
    public final String tableName;
    public final Database database;

    public BaseTable(String tableName) {
        this.tableName = tableName;
        this.database = new Database(tableName);
        DatabaseManager.getInstance();
    }
}
