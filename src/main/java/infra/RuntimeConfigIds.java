/*
 * Holds one compile-time int constant, copied into each class that uses it.
 */
package infra;

public abstract class RuntimeConfigIds {
    public static final int runtime_configuration_keys = 2131820547;
}
