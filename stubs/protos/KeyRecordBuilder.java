// Stand-in for protobuf-lite (GeneratedMessageLite.Builder of Tink's KeyData).
package protos;

/** Builds a message in place: instance is the message being built, build() gives it. */
public class KeyRecordBuilder {
    public Object instance;
    private boolean built;

    public KeyRecordBuilder(Object instance) {
        this.instance = instance;
    }

    /** Makes sure the message can still be changed (a built one is not changed afterwards). */
    public void copyOnWrite() {
        if (built) {
            throw new IllegalStateException("message already built");
        }
    }

    public Object build() {
        built = true;
        return instance;
    }
}
