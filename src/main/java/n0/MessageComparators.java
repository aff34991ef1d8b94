package n0;

import java.util.Comparator;

import ams.core.FullMessageRow;
import ams.core.StateOverride;

/**
 * Orders of message rows (oldest first, then by sequence) and of status updates (lowest status
 * first, so a higher one is applied last).
 */
public final class MessageComparators {
    public static final Comparator<Object> DEFAULT_ORDER = (a, b) -> {
        FullMessageRow first = (FullMessageRow) a;
        FullMessageRow second = (FullMessageRow) b;
        int byTime = Long.compare(first.messagingChatMessage.timeStamp, second.messagingChatMessage.timeStamp);
        return byTime != 0 ? byTime
                : Integer.compare(first.messagingChatMessage.serverSequence, second.messagingChatMessage.serverSequence);
    };
    public static final Comparator<Object> ACTIVE_DIALOG_ORDER = DEFAULT_ORDER;
    public static final Comparator<Object> SECONDARY_DIALOG_ORDER = DEFAULT_ORDER;
    public static final Comparator<Object> ACTIVE_CONVERSATION_ORDER = DEFAULT_ORDER;
    public static final Comparator<Object> STATUS_UPDATE_ORDER = (a, b) ->
            Integer.compare(((StateOverride) a).status.ordinal(), ((StateOverride) b).status.ordinal());
}
