// Stand-in for androidx.appcompat (ListPopupWindow: a list shown in a popup under an anchor view).
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A popup that shows an adapter's rows under its anchor view.
 * Fields: w = anchor view, m = width, n = horizontal offset. Methods: d = show,
 * j = setBackgroundDrawable, k = setVerticalOffset, q = setAdapter, r = setAnimationStyle,
 * u = setModal(true), v = setOnDismissListener.
 */
public class ListPopupWindow {
    /** anchor view */
    public View w;
    /** drop-down width */
    public int m = ViewGroup.LayoutParams.WRAP_CONTENT;
    /** horizontal offset */
    public int n;
    private int verticalOffset;
    private final Context context;
    private final PopupWindow popup;
    private final ListView list;

    public ListPopupWindow(Context context) {
        this.context = context;
        list = new ListView(context);
        popup = new PopupWindow(context);
        popup.setContentView(list);
    }

    public Context getContext() {
        return context;
    }

    /** setAdapter */
    public final void q(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void setAdapter(ListAdapter adapter) {
        list.setAdapter(adapter);
    }

    public ListView getListView() {
        return list;
    }

    /** setAnimationStyle */
    public final void r(int animationStyle) {
        popup.setAnimationStyle(animationStyle);
    }

    /** setModal(true) */
    public final void u() {
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
    }

    /** setVerticalOffset */
    public final void k(int offset) {
        verticalOffset = offset;
    }

    /** setBackgroundDrawable */
    public final void j(Drawable drawable) {
        popup.setBackgroundDrawable(drawable);
    }

    /** setOnDismissListener */
    public final void v(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }

    /** show: under the anchor view, at the offsets, m wide. */
    public final void d() {
        if (w == null) {
            throw new IllegalStateException("ListPopupWindow has no anchor view");
        }
        popup.setWidth(m);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popup.isShowing()) {
            popup.update(w, n, verticalOffset, m, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popup.showAsDropDown(w, n, verticalOffset);
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
