// Stand-in for Google datatransport's Encoding (the name of a payload's encoding, e.g. "proto").
package transportcore;

/** The name of the encoding an event's payload is written in. */
public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EncodingName && name.equals(((EncodingName) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
