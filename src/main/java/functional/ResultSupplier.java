package functional;

/** Work that gives back a result when asked (get). */
public interface ResultSupplier {
    Object get();
}
