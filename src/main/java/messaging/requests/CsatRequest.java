/*
 * A socket request that sends a conversation's CSAT result. The constructor derives a fill status
 * from the answered and total counts, and buildBody sends all three values through
 * UpdateConversationField with handler code 6.
 */
package messaging.requests;

import messaging.protocol.SocketRequest;
import messaging.protocol.UpdateConversationField;
import socket.ResponseHandler;
import types.CsatStatus;

public final class CsatRequest extends SocketRequest {
    public int answeredCount;
    public String conversationId;
    public CsatStatus fillStatus;
    public int totalCount;

    public CsatRequest(String socketUrl, String conversationId, int answeredCount, int totalCount) {
        super(socketUrl);
        this.conversationId = conversationId;
        this.answeredCount = answeredCount;
        this.totalCount = totalCount;
        // Status rules: both counts positive gives FILLED (e.g. 3 of 5). Both -1 gives SKIPPED.
        // Any other pair, such as 0 and 5 or 2 and 0, gives PARTIALLY_FILLED.
        int matched = 0;
        if (answeredCount > 0) {
            if (totalCount > 0 ) {
                matched = 1;
            }
            if (matched != 0) {
                this.fillStatus = CsatStatus.FILLED;
                return;
            }
        }
        // matched is still 0 here, because the FILLED branch returns whenever it sets matched.
        int skipMarker = -1;
        if (answeredCount == skipMarker) {
            if (totalCount == skipMarker ) {
                matched = 1;
            }
            if (matched != 0) {
                this.fillStatus = CsatStatus.SKIPPED;
                return;
            }
        }
        this.fillStatus = CsatStatus.PARTIALLY_FILLED;
    }

    @Override
    public String buildBody() {
        return new UpdateConversationField(this.conversationId, this.answeredCount, this.totalCount, this.fillStatus).toJsonString(this.requestId);
    }

    @Override
    public String getName() {
        return "CsatRequest";
    }

    @Override
    public ResponseHandler createHandler() {
        return new RequestResponseHandler(this, 6);
    }
}
