package registry;

/** Something registered with a result dispatcher until it is cleared. */
public interface RegistryEntry {
    void onRegistered();
}
