/*
 * Builds a queued command from a file upload's parameters and hands it to the inherited dispatch
 * step. The constructor keeps the upload's file type, and submit later combines the stored
 * parameters with the message and subject it receives.
 */
package app.account;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import app.filesharing.FileUploadTask;

import app.uploadparams.FileUploadParams;
import app.uploadparams.UploadParams;

import chat.command.QueuedVoiceCommand;

public final class AccountUpdate extends FileUploadTask {

    public AccountUpdate(FileUploadParams command, Integer requestId) {
        super(command, requestId);
        // Stores the command's file type in the fileType field so it is available from
        // construction on, before submit runs.
        fileType = command.fileType;
    }


    @Override
    public final void submit(String addedMessage, String subject) {
        UploadParams command = params;
        // The casts assume params holds a FileUploadParams and the client owner is an AppContext.
        // Otherwise ClassCastException is thrown here.
        pendingCommand = new QueuedVoiceCommand((AppContext) ChatDispatcher.getInstance().owner,
                (String) command.targetId,
                (String) command.sourceId,
                command.filePath,
                addedMessage,
                subject,
                command.caption,
                command.extras,
                ((FileUploadParams) command).fileType,
                (String) localId,
                ((FileUploadParams) command).preview);
        // Runs only after pendingCommand holds the new command.
        dispatch();
    }
}
