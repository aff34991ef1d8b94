// Stand-in for the chat vendor's shaded Picasso RequestCreator under its obfuscated name (fj.h0_2).
package fj;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import images.ImageLoader;
import images.ImageRequest;

/**
 * An image request; see ImageRequest for the obfuscated method names. Obfuscated fields: e =
 * placeholders allowed, i = placeholder drawable, d = fade in, b = the target size.
 */
public final class h0_2 extends ImageRequest {
    public boolean e = true;
    public Drawable i;
    public boolean d;
    public final Resize b = data;

    public h0_2(ImageLoader loader, Uri uri, int resourceId) {
        super(loader, uri, resourceId);
    }

    @Override
    protected void beforeStart() {
        placeholderAllowed = placeholderAllowed && e;
        if (i != null) {
            placeholderDrawable = i;
        }
        fadeIn = fadeIn || d;
    }
}
