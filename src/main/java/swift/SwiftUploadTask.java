/*
 * Uploads a byte array over HTTP on a background thread started by execute. It opens the URL, sets
 * the method (PUT when none is given), the timeouts and each header pair, and streams the bytes
 * with a fixed length. A 2xx status reaches callback.onSuccess with the code; any other status,
 * and any exception, reaches callback.onError. The connection is disconnected in every case.
 */
package swift;

import android.util.Pair;

import app.filesharing.UploadListener;
import infra.ResultCallback2;
import logging.Logger;
import platform.App;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Uploads a file's bytes to the file storage URL the chat service signed (an HTTP request with
 * the given method and headers) on a background thread; the callback hears the outcome.
 */
public final class SwiftUploadTask {
    public final String method;
    public final String url;
    public final Object params;
    public final List headers;
    public final ResultCallback2 callback;
    public final byte[] file;
    public final UploadListener listener;

    public SwiftUploadTask(String method, String url, Object params, List headers, ResultCallback2 callback, byte[] file, UploadListener listener) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
        this.file = file;
        this.listener = listener;
    }

    public final void execute() {
        App.runAsync(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method == null ? "PUT" : method);
                connection.setDoOutput(true);
                // The connect timeout is 15 s and the read timeout 30 s, in milliseconds; a
                // timeout throws, and the catch below reports it through onError.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (headers != null) {
                    for (Object header : headers) {
                        // Each header entry must be an android.util.Pair of two Strings; anything
                        // else throws ClassCastException, which the catch below turns into
                        // onError.
                        Pair pair = (Pair) header;
                        connection.setRequestProperty((String) pair.first, (String) pair.second);
                    }
                }
                // Fixed-length mode sends the exact byte count as Content-Length and streams the
                // body without buffering it; a null file throws here.
                connection.setFixedLengthStreamingMode(file.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(file);
                }
                int code = connection.getResponseCode();
                // Any 2xx status counts as success and is passed as the result, e.g. 201 or 204; a
                // 404 gives an exception whose message names the code.
                if (code >= 200 && code < 300) {
                    callback.onSuccess(code);
                } else {
                    callback.onError(new Exception("upload failed with HTTP " + code));
                }
            } catch (Exception e) {
                Logger.instance.error("SwiftUploadTask", "upload failed", e);
                callback.onError(e);
            } finally {
                // Null only when building the URL or opening the connection failed.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
