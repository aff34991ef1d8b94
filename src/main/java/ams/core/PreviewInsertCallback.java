/*
 * Continues after a chat message row has been inserted: when the insert produced a new row, it
 * saves the file message's base64 preview image to local storage, records a file row linked to the
 * message row, and notifies the repository's listener. The five fields captured at construction
 * supply the event values, conversation id, publish message and target image location for that
 * single call.
 */
package ams.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import crypto.Encryptor;
import app.callback.ResultHandler;
import crypto.EncryptionVersion;
import y9.DbCommand;
import infra.InfraManager;
import logging.Logger;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.publish.PublishMessage;
import app.publish.message.FilePublishMessage;
import platform.App;

public final class PreviewInsertCallback{
    public final cd.QueryResultHandler owner;
    public final DbCommand mEventMessage;
    public final String mConversationId;
    public final PublishMessage mFileMessage;
    public final String mLocalImageLocation;

    public final void onInsertComplete(long j) {
        cd.QueryResultHandler handler = owner;
        DbCommand eventValues = mEventMessage;
        String conversationId = mConversationId;
        PublishMessage publishMessage = mFileMessage;
        String localImageLocation = mLocalImageLocation;

        eventValues.values.getAsString("eventId");
        String text = eventValues.values.getAsString("text");
        EncryptionVersion value = EncryptionVersion.fromValue(eventValues.values.getAsInteger("encryptVer"));
        Encryptor.decrypt(value, text);
        // A row id of -1 means the message row was updated rather than inserted, so no file row is
        // added.
        if (j == -1) {
            Logger.instance.debug("AmsMessages", "onInsertComplete: message was updated on DB (and not inserted). No need to add the file to DB");
            return;
        }
        ConversationRepository store = handler.repository;
        // The publish message must be a FilePublishMessage, or this cast throws
        // ClassCastException.
        FilePublishMessage filePublish = (FilePublishMessage) publishMessage;
        Logger.instance.debug("AmsMessages", "onInsertComplete: MessagingChatMessage was added. row id: " + j + ". Adding fileMessage to db.");
        Context context = InfraManager.instance.appContext;
        String str3 = filePublish.preview;
        if (str3 != null) {
            Logger.instance.debug("ImageUtils", "base64ToByteArray: converting base64 to byte array");
            // Strips a data-URI header such as data:image/png;base64, before decoding with Base64
            // default flags; the pattern is greedy, so it cuts up to the last occurrence of
            // base64, in the string.
            byte[] decode = Base64.decode(str3.replaceFirst("data.*base64,", ""), 0);
            if (decode != null) {
                // saveImage returns the stored path, which becomes the attachment's preview value.
                str3 = App.saveImage(context, decode, localImageLocation, 1, null);
            } else {
                str3 = null;
            }
        }
        Logger.instance.debug("AmsMessages", "onInsertComplete: preview image saved to location: " + str3);
        // With no preview, or no saved path, no file row is written and the listener hears
        // nothing.
        if (str3 != null) {
            AttachmentInfo attachment = new AttachmentInfo(str3, filePublish.fileType, null, filePublish.relativePath, j);
            FileRepository fileRepository = ((AppContext) ChatDispatcher.getInstance().owner).fileRepository;
            ResultHandler insertTask = new PendingDepositHandler(fileRepository, attachment, j, 1);
            new Handler(Looper.getMainLooper());
            // The file insert runs synchronously on the calling thread, and its result must be a
            // Long row id.
            long longValue = (Long) insertTask.call();
            Logger.instance.debug("AmsMessages", "onInsertComplete: fileMessage was added to db. fileRowId = " + longValue);
            MessagingEventListener messagingEventListener = store.messagesListener;
            if (messagingEventListener != null) {
                // The listener receives a fresh copy whose rowId is set to the id returned by the
                // insert.
                AttachmentInfo copy = new AttachmentInfo(attachment.preview, attachment.fileType, attachment.localUrl, attachment.swiftPath, attachment.relatedMessageRowId);
                copy.rowId = longValue;
                messagingEventListener.onFileMessageInserted(conversationId, j, copy);
            }
        }
    }

    public PreviewInsertCallback(cd.QueryResultHandler messageEventHandler, DbCommand eventMessage, String conversationId, PublishMessage fileMessage, String localImageLocation) {
        owner = messageEventHandler;
        mEventMessage = eventMessage;
        mConversationId = conversationId;
        mFileMessage = fileMessage;
        mLocalImageLocation = localImageLocation;
    }
}
