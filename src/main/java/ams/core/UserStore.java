/*
 * Keeps each brand's consumer id in a memory map and user profiles in the "users" table.
 * queryConsumerId reads a brand's consumer id from rows of userType 0, while setConsumerId and
 * refreshConsumerId change the map and hand table work to background tasks. toContentValues and
 * fromCursor convert a profile to a row and back, encrypting the text fields and storing the
 * encryption version in encryptVer so each row is decrypted with the version it was written with.
 */
package ams.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.android.material.internal.c0_2;

import java.util.HashMap;

import crypto.EncryptionVersion;
import app.callback.Database;
import app.callback.Deferred;
import app.dispatch2.DispatchTask;
import enums.IntEnums;
import app.dispatch.TaskDispatcher;
import logging.Logger;
import platform.App;
import crypto.Encryptor;
import storage.BaseTable;
import text.StringUtils;

public final class UserStore extends BaseTable {
    public String currentId;
    /**
     * Brand id to consumer id; an empty value counts as missing in getConsumerId.
     */
    public HashMap consumerIds = new HashMap();
    /**
     * The brand's previous consumer id, after the consumer changed.
     */
    public String lastConsumerId;

    public UserStore() {
        super("users");
    }

    /**
     * Three results: null when the query returns no cursor, "" when no consumer row exists,
     * otherwise the originatorId of the first matching row; the cursor is closed in every case
     * where one was returned.
     */
    public final String queryConsumerId(String brandId) {
        Cursor c = ((Database) this.database).query(new String[]{"originatorId"}, "userType =? AND brandId =? ", new String[]{String.valueOf(0), brandId});
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return c.getString(c.getColumnIndex("originatorId"));
                }
                return "";
            } finally {
                c.close();
            }
        } else {
            return null;
        }
    }

    /**
     * Reads the stored id before clearing the map for every brand, then schedules UserTask mode 0
     * with that id, which deletes user rows whose originatorId equals it.
     */
    public final void refreshConsumerId(String brandId) {
        String consumerId = queryConsumerId(brandId);
        this.consumerIds.clear();
        App.runAsync(new UserTask(this, consumerId, 0));
    }

    /**
     * The version is read first because every encrypted column of the row must be decrypted with
     * the version it was written with.
     */
    public final UserProfile2 fromCursor(Cursor cursor) {
        String string = cursor.getString(cursor.getColumnIndex("firstName"));
        String string2 = cursor.getString(cursor.getColumnIndex("lastName"));
        String string3 = cursor.getString(cursor.getColumnIndex("nickname"));
        String string4 = cursor.getString(cursor.getColumnIndex("profileImage"));
        String string5 = cursor.getString(cursor.getColumnIndex("description"));
        String string6 = cursor.getString(cursor.getColumnIndex("email"));
        String string7 = cursor.getString(cursor.getColumnIndex("phoneNumber"));
        EncryptionVersion version = EncryptionVersion.fromOrdinal(cursor.getInt(cursor.getColumnIndex("encryptVer")));
        String firstName = Encryptor.decrypt(version, string);
        String lastName = Encryptor.decrypt(version, string2);
        String nickname = Encryptor.decrypt(version, string3);
        String profileImage = Encryptor.decrypt(version, string4);
        String description = Encryptor.decrypt(version, string5);
        String email = Encryptor.decrypt(version, string6);
        String phoneNumber = Encryptor.decrypt(version, string7);
        // The stored userType is an index into IntEnums.valuesOf(3), matching the
        // IntEnums.ordinalOf value written by toContentValues.
        UserProfile2 userProfile2 = new UserProfile2(firstName, lastName, IntEnums.valuesOf(3)[cursor.getInt(cursor.getColumnIndex("userType"))]);
        userProfile2.nickname = nickname;
        cursor.getLong(cursor.getColumnIndex("_id"));
        userProfile2.originatorId = cursor.getString(cursor.getColumnIndex("originatorId"));
        userProfile2.setProfileImage(profileImage);
        userProfile2.description = description;
        userProfile2.requestId = cursor.getInt(cursor.getColumnIndex("requestId"));
        c0_2 contactInfo = userProfile2.contactInfo;
        contactInfo.k = email;
        contactInfo.j = phoneNumber;
        return userProfile2;
    }

    /**
     * Reads only the memory map; a brand that is missing or mapped to "" gives null.
     */
    public final String getConsumerId(String brandId) {
        StringUtils.logConcat("getConsumerId for brand ", brandId, Logger.INSTANCE, "AmsUsers");
        String consumerId = (String) this.consumerIds.get(brandId);
        if (TextUtils.isEmpty(consumerId)) {
            return null;
        }
        return consumerId;
    }

    public final Deferred fetchConsumerId(String brandId) {
        return new Deferred(new TaskDispatcher(this, brandId, 13));
    }

    /**
     * The write runs in the background; the method returns before the row is stored.
     */
    public final void saveUser(UserProfile2 userProfile2) {
        App.runAsync(new DispatchTask(this, userProfile2, 25));
    }

    public final ContentValues toContentValues(UserProfile2 userProfile2) {
        ContentValues contentValues = new ContentValues();
        EncryptionVersion encryptionVersion = userProfile2.encryptionVersion;
        // The version's ordinal is stored with the row so fromCursor can pick the matching
        // decryption.
        contentValues.put("encryptVer", Integer.valueOf(encryptionVersion.ordinal()));
        String firstName = Encryptor.encrypt(encryptionVersion, userProfile2.firstName);
        String lastName = Encryptor.encrypt(encryptionVersion, userProfile2.lastName);
        String nickname = Encryptor.encrypt(encryptionVersion, userProfile2.nickname);
        String profileImage = Encryptor.encrypt(encryptionVersion, userProfile2.profileImage);
        String description = Encryptor.encrypt(encryptionVersion, userProfile2.description);
        contentValues.put("firstName", firstName);
        contentValues.put("lastName", lastName);
        contentValues.put("nickname", nickname);
        contentValues.put("profileImage", profileImage);
        contentValues.put("description", description);
        c0_2 contactInfo = userProfile2.contactInfo;
        // Email and phone columns are written only when the profile has contact info; otherwise
        // they are left out of the values.
        if (contactInfo != null) {
            String email = Encryptor.encrypt(encryptionVersion, (String) contactInfo.k);
            String phoneNumber = Encryptor.encrypt(encryptionVersion, (String) userProfile2.contactInfo.j);
            contentValues.put("email", email);
            contentValues.put("phoneNumber", phoneNumber);
        }
        contentValues.put("requestId", Long.valueOf(userProfile2.requestId));
        contentValues.put("originatorId", userProfile2.originatorId);
        contentValues.put("brandId", userProfile2.brandId);
        int userType = userProfile2.userType;
        // A userType of 0 is left out of the values, so an update keeps the stored type and an
        // insert writes none.
        if (userType != 0) {
            contentValues.put("userType", Integer.valueOf(IntEnums.ordinalOf(userType)));
        }
        return contentValues;
    }

    public final void setConsumerId(String brandId, String consumerId) {
        // TextUtils.equals treats two nulls as equal, so only a real change updates the map and
        // schedules the background task.
        if (!TextUtils.equals((String) this.consumerIds.get(brandId), consumerId)) {
            Logger logger = Logger.INSTANCE;
            logger.debug("AmsUsers", StringUtils.builder("Empty or new Consumer ID - Adding consumer Id ").append(logger.mask(consumerId))
                    .append(" for brand ").append(brandId).toString());
            this.consumerIds.put(brandId, consumerId);
            App.runAsync(new androidx.emoji2.text.n_2(this, consumerId, brandId, 17));
        }
    }

    /**
     * Loads the stored user with this originator id (null when unknown).
     */
    public final Deferred fetchUser(String originatorId) {
        return new Deferred(new TaskDispatcher(this, originatorId, 13));
    }
}
