package hooks;

/** Creates the mappers the single-value hook runs (from an event or from its source). */
public final class MapperRegistry {
    public static final MapperRegistry registry = new MapperRegistry();

    public Mapper createFromEvent() {
        return new Mapper(4);
    }

    public Mapper createFromSource() {
        return new Mapper(2);
    }
}
