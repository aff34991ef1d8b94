package ams.core;

import java.util.TreeSet;

/**
 * A delivery status the server reported for messages of a dialog: the sequences it names, or
 * every sequence up to defaultSequence when it names none.
 */
public final class StateOverride {
    public final String dialogId;
    public final TreeSet<Integer> sequences;
    public final MessageStatus status;
    public final int defaultSequence;

    public StateOverride(String dialogId, TreeSet<Integer> sequences, MessageStatus status, int defaultSequence) {
        this.dialogId = dialogId;
        this.sequences = sequences;
        this.status = status;
        this.defaultSequence = defaultSequence;
    }
}
