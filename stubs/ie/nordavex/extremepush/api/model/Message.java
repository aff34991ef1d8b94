// Stand-in for the push vendor SDK's push message model.
package ie.nordavex.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * One push message as the push service sends it: the notification text, where a tap leads (url,
 * deeplink or an in-app page), optional images and sound, extra data and action buttons.
 */
public class Message implements Parcelable {
    /** Action code reported when a message is opened. */
    public static final Integer OPEN = 1;

    public String id;
    public String title;
    public String text;
    public String url;
    public String deeplink;
    public String inapp;
    public String icon;
    public String picture;
    public String sound;
    /** How the message reached the app ("push", "inapp" ...), set when a response is reported. */
    public String type;
    public HashMap<String, String> data = new HashMap<>();
    public ArrayList<MessageAction> actions = new ArrayList<>();

    public Message() {
    }

    protected Message(Parcel in) {
        id = in.readString();
        title = in.readString();
        text = in.readString();
        url = in.readString();
        deeplink = in.readString();
        inapp = in.readString();
        icon = in.readString();
        picture = in.readString();
        sound = in.readString();
        type = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            data.put(in.readString(), in.readString());
        }
        in.readTypedList(actions, MessageAction.CREATOR);
    }

    /**
     * Reads a message from the push service's JSON. Keys other than the named fields and
     * "actions" go into data.
     */
    public static Message fromJson(JSONObject json) {
        Message message = new Message();
        message.id = json.optString("id", null);
        message.title = opt(json, "title");
        message.text = opt(json, "text");
        message.url = opt(json, "url");
        message.deeplink = opt(json, "deeplink");
        message.inapp = opt(json, "inapp");
        message.icon = opt(json, "icon");
        message.picture = opt(json, "picture");
        message.sound = opt(json, "sound");
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                message.data.put(key, data.optString(key));
            }
        }
        JSONArray actions = json.optJSONArray("actions");
        if (actions != null) {
            for (int i = 0; i < actions.length(); i++) {
                JSONObject action = actions.optJSONObject(i);
                if (action != null) {
                    message.actions.add(MessageAction.fromJson(action));
                }
            }
        }
        return message;
    }

    private static String opt(JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(deeplink);
        dest.writeString(inapp);
        dest.writeString(icon);
        dest.writeString(picture);
        dest.writeString(sound);
        dest.writeString(type);
        dest.writeInt(data.size());
        for (java.util.Map.Entry<String, String> entry : data.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeTypedList(actions);
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", title=" + title + ", text=" + text + ", url=" + url
                + ", deeplink=" + deeplink + ", type=" + type + "}";
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
