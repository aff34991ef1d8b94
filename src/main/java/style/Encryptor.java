package style;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import compat.ColorUtils;

/**
 * Colours the conversation's bubbles from colour and dimension resources: text, link and hint
 * colours, the bubble's fill and its stroke. A bubble whose background is a shape keeps its shape
 * (its fill or stroke is changed); one without a background gets a plain shape.
 */
public final class Encryptor {
    private Encryptor() {
    }

    public static void setTextColor(TextView view, int colorRes) {
        if (view != null) {
            view.setTextColor(ColorUtils.getColor(view.getContext(), colorRes));
        }
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        setTextColor(view, colorRes);
    }

    public static void applyTextColor(TextView view, int colorRes) {
        setTextColor(view, colorRes);
    }

    public static void setLinkColor(TextView view, int colorRes) {
        if (view != null) {
            view.setLinkTextColor(ColorUtils.getColor(view.getContext(), colorRes));
        }
    }

    public static void setLinkTextColor(TextView view, int colorRes) {
        setLinkColor(view, colorRes);
    }

    public static void applyHintColor(TextView view, int colorRes) {
        if (view != null) {
            view.setHintTextColor(ColorUtils.getColor(view.getContext(), colorRes));
        }
    }

    /** Fills the view's background with the colour. */
    public static void setBackgroundColor(View view, int colorRes) {
        if (view == null) {
            return;
        }
        int color = ColorUtils.getColor(view.getContext(), colorRes);
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else if (background != null) {
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            view.setBackgroundColor(color);
        }
    }

    public static void setBackgroundColorRes(View view, int colorRes) {
        setBackgroundColor(view, colorRes);
    }

    /** Tints an image, or fills any other view's background. */
    public static void applyColor(View view, int colorRes) {
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(ColorUtils.getColor(view.getContext(), colorRes), PorterDuff.Mode.SRC_IN);
        } else {
            setBackgroundColor(view, colorRes);
        }
    }

    public static void setTintColorRes(View view, int colorRes) {
        if (view instanceof ImageView) {
            applyColor(view, colorRes);
        } else if (view != null) {
            view.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.getColor(view.getContext(), colorRes)));
        }
    }

    /** Draws the bubble's outline in the colour, as wide as the dimension. */
    public static void setStroke(View view, int colorRes, int widthRes) {
        if (view == null) {
            return;
        }
        int color = ColorUtils.getColor(view.getContext(), colorRes);
        int width = view.getResources().getDimensionPixelSize(widthRes);
        Drawable background = view.getBackground();
        GradientDrawable shape;
        if (background instanceof GradientDrawable) {
            shape = (GradientDrawable) background.mutate();
        } else {
            shape = new GradientDrawable();
            shape.setColor(0);
            view.setBackground(shape);
        }
        shape.setStroke(width, color);
    }

    public static void applyStroke(View view, int colorRes, int widthRes) {
        setStroke(view, colorRes, widthRes);
    }
}
