// Stand-in for Firebase Messaging (the value its broadcast continuation shares; null until one is set).
package shared;

/** The shared value of the messaging broadcast step (null when none is set). */
public final class SharedValues {
    public static volatile Object defaultValue;

    private SharedValues() {
    }
}
