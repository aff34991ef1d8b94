/*
 * Builds a Drawable that paints a filled circle in the given background colour with bold initials
 * centred on it. build() copies textColor into each new AvatarDrawable; draw() sizes the circle
 * and text from the current bounds, while the intrinsic size comes from AvatarDefaults.size.
 */
package avatar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Draws a user's avatar: the initials in {@link #textColor} on a round background. */
public final class AvatarBuilder {

    /**
     * Read only when build() runs, so changing it later leaves drawables already built as they
     * were.
     */
    public int textColor = 0xFFFFFFFF;

    public Drawable build(String initials, int backgroundColor) {
        return new AvatarDrawable(initials, backgroundColor, textColor);
    }

    static final class AvatarDrawable extends Drawable {
        final String text;
        final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        AvatarDrawable(String text, int backgroundColor, int textColor) {
            this.text = text;
            background.setColor(backgroundColor);
            textPaint.setColor(textColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Fits the shorter side: bounds of 96 by 80 give radius 40, and so a text size of 40
            // below.
            float radius = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, background);
            textPaint.setTextSize(radius);
            // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the glyphs sit centred on the circle's centre.
            float y = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, b.exactCenterX(), y, textPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return AvatarDefaults.size;
        }

        @Override
        public int getIntrinsicHeight() {
            return AvatarDefaults.size;
        }

        @Override
        public void setAlpha(int alpha) {
            background.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            background.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle are left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
