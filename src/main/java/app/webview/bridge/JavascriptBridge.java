/*
 * Receives strings posted from page JavaScript and forwards them to a JavascriptCallback. JSON
 * whose "action" field is a string goes to onAction along with the parsed object; anything else
 * goes to onRawMessage exactly as sent.
 */
package app.webview.bridge;

import android.webkit.JavascriptInterface;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class JavascriptBridge {

    public final JavascriptCallback callback;

    public JavascriptBridge(JavascriptCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void receiveJavascriptObject(String object) {
        Logger.log("asdjkasjd: " + object);
        // A null or the text "undefined" reaches neither callback.
        if (object != null && !object.equals("undefined")) {
            try {
                JSONObject jsonObject = new JSONObject(object);
                Object actionValue = jsonObject.get("action");
                // A missing action already makes get throw. A non-string action, such as 5, takes
                // the same raw-message path.
                if (!(actionValue instanceof String)) {
                    throw new JSONException("action is not a string");
                }
                String action = (String) actionValue;
                callback.onAction(action, jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
                callback.onRawMessage(object);
            }
        }
    }
}
