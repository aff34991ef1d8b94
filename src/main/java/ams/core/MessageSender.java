package ams.core;

import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

/**
 * The consumer's messages on their way to the chat service: each sent request is registered by its
 * request id with the message's event id, and the service's answer to that request updates the
 * stored message (its server sequence, or ERROR when refused).
 */
public final class MessageSender {
    public final ConversationRepository messageStore;
    public final ConcurrentHashMap<Long, String> eventIds = new ConcurrentHashMap<>();

    public MessageSender(ConversationRepository messageStore) {
        this.messageStore = messageStore;
    }

    /** Registers a sent message request (brand and dialog are logged). */
    public final void send(int requestId, String brandId, String dialogId, String eventId) {
        Logger.instance.debug("MessageSender", "request " + requestId + " sends " + eventId + " in dialog " + dialogId + " of " + brandId);
        eventIds.put((long) requestId, eventId);
    }

    /**
     * The answer to a message request; a request answered before it was registered is matched by
     * the event id it carries.
     */
    public final void onReply(long requestId, String requestEventId, int sequence, boolean refused) {
        String eventId = eventIds.remove(requestId);
        if (eventId == null) {
            eventId = requestEventId;
        }
        if (refused) {
            messageStore.updateStatusByEventId(eventId, MessageStatus.ERROR);
        } else {
            messageStore.updateServerSequence(eventId, sequence);
        }
    }
}
