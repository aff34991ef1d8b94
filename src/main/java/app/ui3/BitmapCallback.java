package app.ui3;

import android.graphics.Bitmap;

/**
 * Callback that receives a bitmap
 */
public abstract class BitmapCallback {
    /**
     * Called with the bitmap once it is available.
     */
    public abstract void onBitmapReady(Bitmap bitmap);
}
