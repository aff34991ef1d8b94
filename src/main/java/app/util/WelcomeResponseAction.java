/*
 * Single-argument function object whose behavior is fixed by the mode given to its constructor:
 * mode 0 expands a JSON element into its announcement list for AnnouncementUtilsKt's flat-map, and
 * other modes send a broadcast for a string.
 */
package app.util;

import android.content.Context;

import api.client.IidComponent;

import bk.l_2;

import lambda.Lambda;

import com.evdedex.messaging.wm.WelcomeMessageBroadcastReceiver;

import org.json.JSONObject;

import checks.Preconditions2;
import intrinsics.Unit;

public final class WelcomeResponseAction extends Lambda implements l_2 {
    /**
     * Only 0 is distinguished; every other value takes the broadcast branch.
     */
    public final int mode;
    public final Context context;

    // Mode 0 lists the announcements of an element; any other mode broadcasts a welcome message response.
    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                {
                    JSONObject element = (JSONObject) obj;
                    Preconditions2.checkNotNullParameter(element, "it");
                    return AnnouncementUtilsKt.listAllAnnouncements(element, this.context);
                }
            default:
                {
                    String it = (String) obj;
                    Preconditions2.checkNotNullParameter(it, "it");
                    IidComponent receiver = WelcomeMessageBroadcastReceiver.Companion;
                    Context context = this.context;
                    Preconditions2.checkNotNullExpressionValue(context, "context");
                    // The argument is appended directly to the prefix, e.g. "abc" yields
                    // "welcome.message.responseabc", and no value is sent.
                    receiver.sendBroadcastWithValue(context, "welcome.message.response" + it, null);
                    return Unit.INSTANCE;
                }
        }
    }

    public WelcomeResponseAction(Context context, int mode) {
        super(1);
        this.mode = mode;
        this.context = context;
    }
}
