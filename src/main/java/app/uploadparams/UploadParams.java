package app.uploadparams;

import app.filesharing.UploadListener;

import params.MessageParams;

/**
 * What a chat file upload task is made from: the conversation (targetId) and brand (sourceId) the
 * file goes to, its local path, its caption, the message's extras, and who hears the outcome.
 */
public class UploadParams {
    public String targetId;
    public String sourceId;
    public String filePath;
    public String caption;
    public MessageParams extras;
    public UploadListener listener;
}
