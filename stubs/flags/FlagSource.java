// Stand-in for Firebase Performance (a configuration flag: where one setting's value is read from).
package flags;

/** One configuration value; read() gives it (null when it is not set). */
public interface FlagSource {
    Object read();
}
