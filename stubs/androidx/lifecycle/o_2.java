// Stand-in for androidx.lifecycle (o_2: the obfuscated name of Lifecycle as the code passes it).
package androidx.lifecycle;

/** Lifecycle under the obfuscated name some callers use; {@link LifecycleRegistry} is one. */
public abstract class o_2 extends Lifecycle {
}
