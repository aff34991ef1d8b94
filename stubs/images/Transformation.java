// Stand-in for the chat vendor's shaded Picasso Transformation: changes a loaded bitmap before it shows.
package images;

import android.graphics.Bitmap;

/** Changes a loaded bitmap (the source may be recycled by the implementation). */
public interface Transformation {
    Bitmap transform(Bitmap source);

    String key();
}
