package ams.core;

import app.callback.ResultHandler;

/**
 * Database work on the files table, chosen by kind: 1 stores a message's attachment and returns
 * its row id.
 */
public final class PendingDepositHandler implements ResultHandler {
    public final FileRepository repository;
    public final AttachmentInfo attachment;
    public final long messageRowId;
    public final int kind;

    public PendingDepositHandler(FileRepository repository, AttachmentInfo attachment, long messageRowId, int kind) {
        this.repository = repository;
        this.attachment = attachment;
        this.messageRowId = messageRowId;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        attachment.relatedMessageRowId = messageRowId;
        return repository.addAttachment(attachment);
    }
}
