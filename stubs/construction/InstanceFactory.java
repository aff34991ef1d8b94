// Stand-in for Gson (ObjectConstructor: makes an empty instance of a type being read).
package construction;

/** Makes a new, empty instance to read a value into. */
public interface InstanceFactory {
    Object createEnumSet();
}
