package brand;

import android.content.Context;

import app.conversation.ConversationCallback;
import appointmentlog.AppointmentLog;

import java.lang.ref.WeakReference;

/**
 * Per-brand state the conversation list shares with its structured content and the appointment
 * scheduler: the brand, a weak reference to the list's context, the tag its log lines carry, the
 * conversation screen's callback and the listener that copies scheduler log lines into the brand's
 * log while the list is shown.
 */
public final class BrandConfig {
    public final String brandId;
    public final WeakReference<Context> contextReference;
    public final String tag;
    public final AppointmentLog appointmentLog;
    public ConversationCallback conversationCallback;

    public BrandConfig(Context context, String brandId) {
        this.brandId = brandId;
        this.contextReference = new WeakReference<>(context);
        this.tag = "BrandConfig-" + brandId;
        this.appointmentLog = new AppointmentLog(this);
    }
}
