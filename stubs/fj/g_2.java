// Stand-in for the chat vendor's shaded Picasso Callback under its obfuscated name (fj.g_2).
package fj;

/** Hears that an image was shown (m, onSuccess) or failed to load (n, onError). */
public interface g_2 {
    void m();

    void n(Exception error);
}
