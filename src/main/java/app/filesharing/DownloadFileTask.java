/*
 * Writes the bytes of a downloaded shared file into a folder under the app's files directory,
 * chosen by its FileSharingType, and returns the saved path, or null when the write fails.
 */
package app.filesharing;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import files.FileSharingType;

import logging.Logger;

import sharing.FileInfo;

/**
 * A download of one shared file of the conversation, saved under the app's files in the folder of
 * its kind (images, documents, voice).
 */
public final class DownloadFileTask extends FileDownloadTask {
    private final Context context;
    private final FileSharingType type;

    public DownloadFileTask(FileInfo fileInfo, Context context, FileSharingType type) {
        super(fileInfo);
        this.context = context;
        this.type = type;
        this.fileName = fileInfo.fileName;
    }

    @Override
    public String writeToFile(byte[] bytes) {
        // VOICE goes to voice, IMAGE to images, and any other type, null included, to documents.
        String folder = type == FileSharingType.VOICE ? "voice" : type == FileSharingType.IMAGE ? "images" : "documents";
        File dir = new File(context.getFilesDir(), folder);
        dir.mkdirs();
        String name = fileInfo.fileName != null ? fileInfo.fileName : "file_" + System.currentTimeMillis();
        // new File(name).getName() keeps only the last path part, so a name like a/b.png is saved
        // as dir/b.png; a null name falls back to file_ plus the current milliseconds.
        File file = new File(dir, new File(name).getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.instance.error("DownloadFileTask", "cannot save " + file, e);
            return null;
        }
    }
}
