/*
 * Maps a type number to a messaging table's name and its SQLite CREATE TABLE text. Both switches
 * use the same cases, so the name and the statement for a type always describe the same table. Any
 * type outside 0 to 4, negative numbers included, falls to the users table in both. Each table has
 * an autoincrementing integer _id primary key.
 */
package tables;

/**
 * The messaging tables by type: 0 brandProfile, 1 conversations, 2 dialogs, 3 files, 4 messages,
 * any other type users.
 */
public final class TableDefinition implements Table {
    public final int type;

    public TableDefinition(int type) {
        this.type = type;
    }

    @Override
    public final String getName() {
        // Keep these cases in step with getCreateStatement, or a type would pair one table's name
        // with another table's schema.
        switch (type) {
            case 0:
                return "brandProfile";
            case 1:
                return "conversations";
            case 2:
                return "dialogs";
            case 3:
                return "files";
            case 4:
                return "messages";
            default:
                return "users";
        }
    }

    @Override
    public final String getCreateStatement() {
        switch (type) {
            case 0:
                // brandId is UNIQUE, so inserting a second row for the same brand fails unless the
                // insert resolves the conflict.
                return "CREATE TABLE brandProfile (_id INTEGER PRIMARY KEY AUTOINCREMENT, brandId TEXT UNIQUE, "
                        + "brandName TEXT, logo TEXT, description TEXT)";
            case 1:
                // close_reason and end_timestamp start at -1, while the CSAT status, unread count
                // and request counter start at 0, when an insert leaves them out.
                return "CREATE TABLE conversations (_id INTEGER PRIMARY KEY AUTOINCREMENT, conversation_id TEXT, "
                        + "brand_id TEXT, target_id TEXT, state INTEGER, ttr_type INTEGER, request_id INTEGER, "
                        + "close_reason INTEGER DEFAULT -1, start_timestamp INTEGER, end_timestamp INTEGER DEFAULT -1, "
                        + "csat_status INTEGER DEFAULT 0, unread_msg_count INTEGER DEFAULT 0, "
                        + "concurrent_requests_counter INTEGER DEFAULT 0)";
            case 2:
                // conversation_id is plain TEXT with no foreign key, so nothing in the schema ties
                // a dialog to an existing conversation row.
                return "CREATE TABLE dialogs (_id INTEGER PRIMARY KEY AUTOINCREMENT, dialog_id TEXT, "
                        + "conversation_id TEXT, brand_id TEXT, target_id TEXT, dialog_type TEXT, channel_type TEXT, "
                        + "state INTEGER, ttr_type INTEGER DEFAULT -1, assigned_agent_id TEXT, request_id INTEGER, "
                        + "last_server_sequence INTEGER DEFAULT -1, unread_msg_count INTEGER DEFAULT 0, "
                        + "start_timestamp INTEGER, end_timestamp INTEGER DEFAULT -1, close_reason INTEGER DEFAULT -1, "
                        + "csat_status INTEGER DEFAULT 0, concurrent_requests_counter INTEGER DEFAULT 0, "
                        + "metadata TEXT, encryptVer INTEGER DEFAULT 0)";
            case 3:
                // relatedMessageRowID is an INTEGER column with no constraint tying it to another
                // table; loadStatus starts at 0.
                return "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, fileType TEXT, localUrl TEXT, "
                        + "preview TEXT, loadStatus INTEGER DEFAULT 0, relatedMessageRowID INTEGER, swiftPath TEXT, localUrlTimestamp INTEGER)";
            case 4:
                // eventId is UNIQUE, so storing the same event twice is rejected unless the insert
                // resolves the conflict.
                return "CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, eventId TEXT UNIQUE, "
                        + "originatorId TEXT, encryptVer INTEGER DEFAULT 0, serverSequence INTEGER, dialogId TEXT, "
                        + "text TEXT, contentType TEXT, type INTEGER, status INTEGER, timeStamp INTEGER, metadata TEXT)";
            default:
                // originatorId alone is UNIQUE, and brandId is not part of the key, so one
                // originator can have only one row across all brands.
                return "CREATE TABLE users (_id INTEGER PRIMARY KEY AUTOINCREMENT, originatorId TEXT UNIQUE, "
                        + "brandId TEXT, firstName TEXT, lastName TEXT, nickname TEXT, profileImage TEXT, "
                        + "coverImage TEXT, description TEXT, email TEXT, phoneNumber TEXT, userType INTEGER DEFAULT 0, "
                        + "requestId INTEGER, encryptVer INTEGER DEFAULT 0)";
        }
    }
}
