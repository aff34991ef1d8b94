// Stand-in for androidx.cardview (CardView: a frame with rounded, raised background).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame drawn on a rounded rectangle background whose colour, radius and elevation can be set. */
public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();
    /** The content padding (mContentPadding). */
    public final Rect n_3 = new Rect();
    /** The room kept for the shadow (mShadowBounds). */
    public final Rect m = new Rect();
    private boolean preventCornerOverlap = true;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        card.setColor(0xFFFFFFFF);
        setBackground(card);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }

    public void setCardBackgroundColor(ColorStateList color) {
        card.setColor(color);
    }

    public void setRadius(float radius) {
        card.setCornerRadius(radius);
    }

    public float getRadius() {
        return card.getCornerRadius();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        if (n_3 == null) {
            // Called from the View constructor, before the fields exist.
            super.setPadding(left, top, right, bottom);
            return;
        }
        n_3.set(left, top, right, bottom);
        super.setPadding(left + m.left, top + m.top, right + m.right, bottom + m.bottom);
    }

    /** Sets the card's real padding (content padding plus shadow room) past its own setPadding. */
    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.applyPadding(left, top, right, bottom);
    }

    private void applyPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        setContentPadding(left, top, right, bottom);
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        this.preventCornerOverlap = preventCornerOverlap;
    }
}
