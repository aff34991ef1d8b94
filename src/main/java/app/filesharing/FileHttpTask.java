/*
 * Runs one of two jobs, set by the constructor used. The URL form fetches bytes over HTTP on a
 * background thread. The path form only builds a storage URI from the brand's swift service
 * address and makes no network call. execute branches on url being null, and every result or error
 * is posted to the callback through a main-looper Handler.
 */
package app.filesharing;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import app.chat2.AppContext;

import infra.ResultCallback2;

import platform.App;

/**
 * The HTTP side of a file download from the chat's file storage: either the bytes at a URL (with
 * the request's headers, "Name: value" each), or the storage URL of a file's relative path (the
 * brand's "swift" service). The answer comes on the main thread.
 */
public final class FileHttpTask {
    private final String url;
    private final List headers;
    private final AppContext appContext;
    private final String brandId;
    private final String relativePath;
    private final ResultCallback2 callback;

    /** Downloads the bytes at url. */
    public FileHttpTask(String url, String fileName, Object responseMap, List headers, ResultCallback2 callback) {
        this.url = url;
        this.headers = headers;
        this.appContext = null;
        this.brandId = null;
        this.relativePath = null;
        this.callback = callback;
    }

    /** Works out the storage URL of the brand's file at relativePath. */
    public FileHttpTask(AppContext appContext, String brandId, String targetId, String relativePath, ResultCallback2 callback) {
        this.url = null;
        this.headers = null;
        this.appContext = appContext;
        this.brandId = brandId;
        this.relativePath = relativePath;
        this.callback = callback;
    }

    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (url == null) {
            // appContext must be set here; a missing swift address is posted to onError, not
            // thrown.
            String swift = appContext.accountsManager.getServiceUrl(brandId, "swift");
            if (swift == null) {
                main.post(() -> callback.onError(new IllegalStateException("No file storage for brand " + brandId)));
                return;
            }
            final Uri uri = Uri.parse("https://" + swift + "/" + relativePath.replaceFirst("^/", ""));
            main.post(() -> callback.onSuccess(uri));
            return;
        }
        App.runInBackground(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (headers != null) {
                    for (Object header : headers) {
                        // Splits at the first colon only, so a value that contains colons stays
                        // whole; an entry with no colon is skipped.
                        String[] parts = String.valueOf(header).split(":", 2);
                        if (parts.length == 2) {
                            connection.setRequestProperty(parts[0].trim(), parts[1].trim());
                        }
                    }
                }
                int code = connection.getResponseCode();
                // Any status outside 200 to 299 is thrown as an IOException and so reaches
                // onError.
                if (code / 100 != 2) {
                    throw new java.io.IOException("HTTP " + code + " for " + url);
                }
                try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    // The whole body is held in memory before the callback gets it.
                    final byte[] bytes = out.toByteArray();
                    main.post(() -> callback.onSuccess(bytes));
                }
            } catch (final Exception e) {
                main.post(() -> callback.onError(e));
            } finally {
                // The connection is closed whether the read succeeded or threw.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
