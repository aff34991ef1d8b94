package androidx.recyclerview.widget;

/**
 * Priority of a conversation in the agents' queue (the app's own data holder): j is the priority.
 */
public final class i_2 {
    public final long j;

    public i_2(long priority) {
        this.j = priority;
    }
}
