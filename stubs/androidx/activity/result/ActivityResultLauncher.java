// Stand-in for androidx.activity.result (ActivityResultLauncher: starts a registered request).
package androidx.activity.result;

/** Starts the request it was registered for; unregister (also named b) releases it. */
public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);

    public abstract void unregister();

    /** unregister under its obfuscated name. */
    public final void b() {
        unregister();
    }
}
