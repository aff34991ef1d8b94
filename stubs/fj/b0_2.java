// Stand-in for the chat vendor's shaded Picasso under its obfuscated name (fj.b0_2).
package fj;

import java.io.File;

import images.ImageLoader;

/** The image loader: e() = get(), g(File) = load(file), h(String) = load(url). */
public final class b0_2 extends ImageLoader {

    public static b0_2 e() {
        return (b0_2) ImageLoader.getInstance();
    }

    public h0_2 g(File file) {
        return (h0_2) load(file);
    }

    public h0_2 h(String url) {
        return (h0_2) load(url);
    }
}
