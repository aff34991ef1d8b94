package reading;

import app.chat2.AppContext;
import infra.Registry;

/**
 * Sends read acknowledgements for the active conversation while its brand is in the foreground;
 * foregroundReceiver hears the screen coming to the foreground.
 */
public final class ReadController {
    public final Object appContext;
    public Object foregroundReceiver;

    public ReadController(AppContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Sends a read acknowledgement for the brand's unread messages.
     */
    public final void sendReadAck(String brandId) {
        AppContext context = (AppContext) appContext;
        if (context.conversationStore != null && context.conversationStore.isActiveConversation(brandId)
                && Registry.getInstance().contains(brandId)) {
            context.messageStore.sendReadAck(brandId, null, context.getConsumerId(brandId));
        }
    }
}
