/*
 * Holds one call dialog's details read from a JSON object and turns them into call event names and
 * state checks. The constructor copies each key that is present. The query methods read only
 * notificationKey, sessionState and mode, so they work on whatever the parse left, with absent
 * strings as null.
 */
package ams.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallDialogInfo {
    public String dialogId;
    /**
     * Stays 0.0 when the JSON has no "expires" key.
     */
    public double expires;
    public String sessionState;
    public String serviceId;
    public String mode;
    public String notificationKey;
    public String callLink;

    public CallDialogInfo(JSONObject obj) {
        // A JSONException stops the remaining reads, so fields after the failing key stay null or
        // 0.0, and the object is still built.
        try {
            if (obj.has("dialogId")) {
                dialogId = obj.getString("dialogId");
            }
            if (obj.has("expires")) {
                expires = obj.getDouble("expires");
            }
            if (obj.has("sessionState")) {
                sessionState = obj.getString("sessionState");
            }
            if (obj.has("serviceId")) {
                serviceId = obj.getString("serviceId");
            }
            if (obj.has("mode")) {
                mode = obj.getString("mode");
            }
            if (obj.has("notificationKey")) {
                notificationKey = obj.getString("notificationKey");
            }
            if (obj.has("callLink")) {
                callLink = obj.getString("callLink");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps notificationKey to an event name by exact, case-sensitive match; for example
     * "ended_by_agent" gives COLLABORATION_CALL_ENDED_BY_AGENT. A null or unlisted key returns
     * null, so callers must handle null.
     */
    public final String toCallEvent() {
        if ("invited".equals(notificationKey)) {
            return "COLLABORATION_CALL_INVITED";
        } else if ("accepted".equals(notificationKey)) {
            return "COLLABORATION_CALL_ACCEPTED";
        } else if ("declined".equals(notificationKey)) {
            return "COLLABORATION_CALL_DECLINED";
        } else if ("ended".equals(notificationKey)) {
            return "COLLABORATION_CALL_ENDED";
        } else if ("ended_by_consumer".equals(notificationKey)) {
            return "COLLABORATION_CALL_ENDED_BY_CONSUMER";
        } else if ("ended_by_agent".equals(notificationKey)) {
            return "COLLABORATION_CALL_ENDED_BY_AGENT";
        } else if ("timeout".equals(notificationKey)) {
            return "COLLABORATION_CALL_TIMEOUT";
        } else if ("not_joined".equals(notificationKey)) {
            return "COLLABORATION_CALL_NOT_JOINED";
        } else if ("joined".equals(notificationKey)) {
            return "COLLABORATION_CALL_JOINED";
        } else if ("cancel_invitation".equals(notificationKey)) {
            return "COLLABORATION_CALL_CANCEL_INVITATION";
        } else if ("consumer_left".equals(notificationKey)) {
            return "COLLABORATION_CALL_CONSUMER_LEFT";
        }
        return null;
    }

    /**
     * True only when sessionState is "ACCEPTED" and notificationKey is "joined", "accepted" or
     * "consumer_left"; an "invited" key with an ACCEPTED state gives false.
     */
    public final boolean isAccepted() {
        return ("joined".equals(notificationKey) || "accepted".equals(notificationKey)) && "ACCEPTED".equals(sessionState)
                || "consumer_left".equals(notificationKey) && "ACCEPTED".equals(sessionState);
    }

    /**
     * A "CLOSED" session state gives false whatever the key; otherwise the call counts as active
     * while it is invited or accepted.
     */
    public final boolean isActive() {
        return !"CLOSED".equals(sessionState) && (isInvited() || isAccepted());
    }

    public final boolean isInvited() {
        return "INVITED".equals(sessionState);
    }

    public final boolean isVideoCall() {
        return "VIDEO_CALL".equals(mode);
    }
}
