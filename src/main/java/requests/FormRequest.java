package requests;

import app.chat2.AppContext;
import app.publish.message.FormSubmissionPublishMessage;
import messaging.requests.MessageRequest;

/**
 * Publishes that the consumer submitted a secure form: the form's invitation id and the
 * submission id, in the active dialog.
 */
public final class FormRequest extends MessageRequest {
    public final String invitationId;
    public final String submissionId;

    public FormRequest(AppContext appContext, String eventId, String targetId, String requestDialogId,
                       String activeDialogId, String consumerId, String invitationId, String submissionId) {
        super(appContext, eventId, targetId, requestDialogId, activeDialogId, consumerId);
        this.invitationId = invitationId;
        this.submissionId = submissionId;
        this.publishMessage = new FormSubmissionPublishMessage(invitationId, submissionId);
    }

    @Override
    public String getName() {
        return "SendFormSubmissionRequest";
    }
}
