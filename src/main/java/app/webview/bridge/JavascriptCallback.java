/*
 * Receives what JavascriptBridge gets: parsed actions, or unparsed raw text.
 */
package app.webview.bridge;

import org.json.JSONObject;

public interface JavascriptCallback {
    void onAction(String type, JSONObject object);
    void onRawMessage(String message);
}
