// Stand-in for the chat vendor's shaded Picasso RequestCreator under its obfuscated name (fj.h0_2).
package fj;

import android.net.Uri;

import images.ImageLoader;
import images.ImageRequest;

/** An image request; see ImageRequest for the obfuscated method names. */
public final class h0_2 extends ImageRequest {
    public h0_2(ImageLoader loader, Uri uri, int resourceId) {
        super(loader, uri, resourceId);
    }
}
