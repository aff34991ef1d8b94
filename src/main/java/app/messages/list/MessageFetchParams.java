/*
 * Page host bound to one list adapter that turns a tapped structured element's actions into work
 * on the conversation fragment. It also carries a chat message and two flags given at
 * construction. Actions run in list order. Each action that is not a link, navigation,
 * publish-text or date-picker action is skipped.
 */
package app.messages.list;

import android.content.Intent;

import org.json.JSONObject;

import ams.core.ChatMessage;
import app.action.ClickAction;
import app.actiontypes.ActionItem;
import app.actiontypes.DatePickerAction;
import app.actiontypes.LinkAction;
import app.actiontypes.NavigateAction;
import app.actiontypes.PublishTextAction;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.conversation.ConversationFragment;
import app.pages.PageHost;
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;
import com.evdedex.lpdatepicker.CalendarInitInfo;
import com.evdedex.lpdatepicker.DatePickerActivity;
import payload.JsonPayload;

public final class MessageFetchParams extends PageHost {
    public final ChatMessage conversation;
    public final MessagesAsListAdapter holder;
    public final boolean show;
    public final boolean force;

    /**
     * callCallback is stored as show; the constructor only keeps its arguments.
     */
    public MessageFetchParams(MessagesAsListAdapter adapter, ChatMessage conversationShell, boolean callCallback, boolean force) {

        this.holder = adapter;

        this.conversation = conversationShell;

        this.show = callCallback;

        this.force = force;
    }

    /**
     * A tapped element's actions, on the conversation screen showing this list: links and maps
     * open, a text is sent as the consumer's message, a date picker or the appointment scheduler
     * opens (their answer comes back to the conversation).
     */
    @Override
    public void onActions(ClickAction element) {
        // Without actions, or when the adapter's callback is not a ConversationFragment, the whole
        // element is ignored rather than partly handled.
        if (element.actions == null || !(holder.conversationCallback instanceof ConversationFragment)) {
            return;
        }
        ConversationFragment fragment = (ConversationFragment) holder.conversationCallback;
        for (ActionItem action : element.actions) {
            if (action instanceof LinkAction) {
                fragment.openLink(((LinkAction) action).uri, 1);
            } else if (action instanceof NavigateAction) {
                NavigateAction place = (NavigateAction) action;
                // Builds a geo URI that centers on and queries the same point, e.g. latitude 1.5
                // and longitude 2.5 give geo:1.5,2.5?q=1.5,2.5.
                fragment.openLink("geo:" + place.latitude + "," + place.longitude + "?q=" + place.latitude + "," + place.longitude, 1);
            } else if (action instanceof PublishTextAction) {
                PublishTextAction publish = (PublishTextAction) action;
                // Metadata is wrapped only when present; otherwise null is sent.
                JsonPayload metadata = publish.metadata != null ? new JsonPayload(publish.metadata, 21) : null;
                ((AppContext) ChatDispatcher.getInstance().owner).sendMessage(holder.brandId, holder.brandId, publish.text, metadata);
                MessagesAsListAdapter.sendStructuredContentClick(holder, false, publish.text);
            } else if (action instanceof DatePickerAction) {
                JSONObject json = ((DatePickerAction) action).json;
                // Only the scheduleSlotList action type opens the appointment scheduler; any other
                // date-picker action opens DatePickerActivity.
                if ("scheduleSlotList".equals(action.type)) {
                    fragment.showAppointmentFragment(LPAppointmentInfo.fromJson(json, holder.brandConfig));
                } else {
                    // Dates in the JSON are in seconds and become milliseconds. minDate defaults
                    // to the current time, a minDate of 60 becomes 60000, and a missing maxDate
                    // becomes 0. class defaults to single and dateFormat to an empty string.
                    CalendarInitInfo initInfo = new CalendarInitInfo(json.optString("class", "single"), json.optString("title"),
                            json.optLong("minDate", System.currentTimeMillis() / 1000L) * 1000L,
                            json.optLong("maxDate", 0L) * 1000L, json.optString("dateFormat", ""));
                    Intent intent = new Intent(fragment.requireContext(), DatePickerActivity.class);
                    intent.putExtra("CALENDAR_INIT_INFO", initInfo);
                    // The flag is set before the activity starts, so it is already true while the
                    // picker is up; the result returns under request code 7.
                    fragment.datePickerShowing = true;
                    fragment.startActivityForResult(intent, 7);
                }
            }
        }
    }
}
