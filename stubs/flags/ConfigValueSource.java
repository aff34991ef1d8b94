// Stand-in for Google Play services measurement (the source its configuration flags are read from).
package flags;

/** Where a measurement flag's value comes from; read() gives it (null when it is not set). */
public interface ConfigValueSource {
    Object read();
}
