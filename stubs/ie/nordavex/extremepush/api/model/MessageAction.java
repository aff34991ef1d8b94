// Stand-in for the push vendor SDK's message action button (one button of a push notification).
package ie.nordavex.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One action button of a push message: its id, the title shown on the button and where it leads.
 */
public class MessageAction implements Parcelable {
    public String id;
    public String title;
    public String url;
    public String deeplink;

    public MessageAction() {
    }

    public MessageAction(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
        deeplink = in.readString();
    }

    /** Reads a button from the push service's JSON ("id", "title", "url", "deeplink"). */
    public static MessageAction fromJson(JSONObject json) {
        MessageAction action = new MessageAction();
        action.id = json.optString("id", null);
        action.title = json.optString("title", null);
        action.url = json.has("url") ? json.optString("url") : null;
        action.deeplink = json.has("deeplink") ? json.optString("deeplink") : null;
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(deeplink);
    }

    public static final Creator<MessageAction> CREATOR = new Creator<MessageAction>() {
        @Override
        public MessageAction createFromParcel(Parcel in) {
            return new MessageAction(in);
        }

        @Override
        public MessageAction[] newArray(int size) {
            return new MessageAction[size];
        }
    };
}
