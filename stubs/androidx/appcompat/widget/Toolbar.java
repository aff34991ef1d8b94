// Stand-in for androidx.appcompat (Toolbar: an app bar with navigation button and title).
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal bar: an optional navigation button first, then an optional title, then the
 * views the layout puts inside it; those with layout_gravity="end" stand at the bar's end.
 */
public class Toolbar extends LinearLayout {
    private ImageButton navButton;
    private TextView titleView;
    private OnClickListener navListener;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // app:navigationIcon in the layout is the navigation button's icon.
        int attr = context.getResources().getIdentifier("navigationIcon", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            Drawable icon = a.getDrawable(0);
            a.recycle();
            if (icon != null) {
                setNavigationIcon(icon);
            }
        }
        // android:title in the layout is the title.
        if (attrs != null) {
            // Reads android:title, whereas the real Toolbar takes its title from app:title.
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                setTitle(title);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Children with layout_gravity end are moved to the bar's end, the last one outermost.
        int end = getWidth() - getPaddingRight();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || lp.gravity == -1
                    || (Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.RIGHT) {
                continue;
            }
            end -= lp.rightMargin;
            child.layout(end - child.getMeasuredWidth(), child.getTop(), end, child.getBottom());
            end -= child.getMeasuredWidth() + lp.leftMargin;
        }
    }

    private ImageButton navButton() {
        if (navButton == null) {
            navButton = new ImageButton(getContext());
            navButton.setBackground(null);
            navButton.setOnClickListener(navListener);
            addView(navButton, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return navButton;
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        navListener = listener;
        navButton().setOnClickListener(listener);
    }

    public void setNavigationIcon(Drawable icon) {
        navButton().setImageDrawable(icon);
        navButton.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setNavigationIcon(int resId) {
        setNavigationIcon(resId == 0 ? null : getContext().getDrawable(resId));
    }

    public Drawable getNavigationIcon() {
        return navButton == null ? null : navButton.getDrawable();
    }

    /** The navigation button (null until a listener or icon is set). */
    public View getNavigationView() {
        return navButton;
    }

    public void setTitle(CharSequence title) {
        // Here a null or empty title still creates and shows the title view, whereas the real
        // Toolbar creates no title view for an empty title and removes an existing one.
        if (titleView == null) {
            titleView = new TextView(getContext());
            addView(titleView, navButton == null ? 0 : 1,
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public CharSequence getTitle() {
        return titleView == null ? null : titleView.getText();
    }
}
