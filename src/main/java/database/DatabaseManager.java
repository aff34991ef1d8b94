/*
 * Builds one table definition for each type from 0 to 5, and an open helper that runs their create
 * statements in that order when the database file is first made. getInstance lazily builds a
 * single shared manager from InfraManager's application context, which must be set first.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import infra.InfraManager;
import tables.Table;
import tables.TableDefinition;

/**
 * Owns the messaging database: the open helper that creates the brandProfile, conversations,
 * dialogs, files, messages and users tables.
 */
public final class DatabaseManager {
    public static final String DATABASE_NAME = "lp_messaging.db";
    public static final int DATABASE_VERSION = 1;
    public static volatile DatabaseManager instance;

    public final ArrayList<Table> tables = new ArrayList<>();
    public final SQLiteOpenHelper openHelper;

    public DatabaseManager(Context context) {
        for (int type = 0; type <= 5; type++) {
            tables.add(new TableDefinition(type));
        }
        // The list is filled before the helper is built because onCreate reads it.
        openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Table table : tables) {
                    db.execSQL(table.getCreateStatement());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // A version change drops every table and recreates it, so all stored rows are
                // lost; raising DATABASE_VERSION has that effect.
                for (Table table : tables) {
                    db.execSQL("DROP TABLE IF EXISTS " + table.getName());
                }
                onCreate(db);
            }
        };
    }

    public static DatabaseManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the second check stops two threads from building two managers.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(InfraManager.instance.appContext);
                }
            }
        }
        return instance;
    }
}
