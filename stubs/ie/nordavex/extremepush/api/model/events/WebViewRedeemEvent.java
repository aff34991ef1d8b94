// Stand-in for the push vendor SDK's in-app "redeem" event.
package ie.nordavex.extremepush.api.model.events;

/**
 * Posted when the user redeems an offer in an in-app page; carries the action id to report.
 */
public class WebViewRedeemEvent {
    public final String mActionId;

    public WebViewRedeemEvent(String actionId) {
        mActionId = actionId;
    }
}
