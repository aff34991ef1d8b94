package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The arrow of a tooltip: a filled triangle of the given width and height in the tooltip's colour,
 * pointing up at the anchor when the tooltip is below it and down when above it.
 */
public final class TooltipArrow extends Drawable {
    public final int width;
    public final int height;
    public final int color;
    /** The tooltip's corner radius in dp (kept for the caller; the arrow itself is straight). */
    public final int radius;
    public boolean pointingUp = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TooltipArrow(int width, int height, int color, int radius) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.radius = radius;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect b = getBounds();
        Path path = new Path();
        if (pointingUp) {
            path.moveTo(b.left, b.bottom);
            path.lineTo(b.centerX(), b.top);
            path.lineTo(b.right, b.bottom);
        } else {
            path.moveTo(b.left, b.top);
            path.lineTo(b.centerX(), b.bottom);
            path.lineTo(b.right, b.top);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
