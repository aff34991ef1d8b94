// Stand-in for the push vendor SDK's queued event upload.
package tasks;

import android.content.Context;

import org.json.JSONObject;

import service.PushService;

/**
 * A task for PushService's queue that sends one event object (kind 3, a custom event built by the
 * app) for the install. extra, when given, is added to the event as "extra".
 */
public final class JsonTask implements Runnable {
    public final PushService service;
    public final Context context;
    public final JSONObject json;
    public final Object extra;
    public final int kind;

    public JsonTask(PushService service, Context context, JSONObject json, Object extra, int kind) {
        this.service = service;
        this.context = context;
        this.json = json;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (context == null || json == null) {
            return;
        }
        try {
            JSONObject event = new JSONObject(json.toString());
            event.put("kind", kind);
            if (extra != null) {
                event.put("extra", String.valueOf(extra));
            }
            service.sendEvent(context, event);
        } catch (org.json.JSONException e) {
            service.sendEvent(context, json);
        }
    }
}
