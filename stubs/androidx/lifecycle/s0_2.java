// Stand-in for androidx.lifecycle (s0_2: ViewModelProvider.Factory under its obfuscated name).
package androidx.lifecycle;

/** Creates view models for a provider: c(cls) plainly, g(cls, extras) with creation extras. */
public interface s0_2 {
    q0_2 c(Class cls);

    default q0_2 g(Class cls, extras.CreationParams params) {
        return c(cls);
    }
}
