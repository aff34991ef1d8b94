/*
 * Immutable record of a label, a Client and a CheckedChangeListener, all final and assigned only
 * in the constructor.
 */
package app.result;

import client.Client;

public final class PendingCall {

    public final String label;
    public final Client client;
    public final CheckedChangeListener callback;

    public PendingCall(String label, Client client, CheckedChangeListener callback) {
        this.label = label;
        this.client = client;
        this.callback = callback;
    }
}
