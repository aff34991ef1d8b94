// Stand-in for androidx.viewpager (ViewPager: shows one page of an adapter at a time, swiped sideways).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import v1.a_2;
import v1.i_2;

/**
 * Shows the current page of its adapter, with the pages next to it made ready (offscreen
 * limit 1): pages are made by the adapter's instantiateItem and dropped by destroyItem as the
 * current item moves. A horizontal swipe of a quarter of the width turns the page.
 * b = addOnPageChangeListener.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    /** A page's key object with its position. */
    private static final class Item {
        Object object;
        int position;
    }

    /** Told when the pager gets another adapter. */
    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, a_2 oldAdapter, a_2 newAdapter);
    }

    private a_2 adapter;
    private int curItem;
    private int offscreenLimit = 1;
    private final List<Item> items = new ArrayList<>();
    private final List<i_2> listeners = new ArrayList<>();
    private final List<OnAdapterChangeListener> adapterListeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(a_2 newAdapter) {
        a_2 old = adapter;
        if (old != null) {
            old.unregisterDataSetObserver(observer);
            old.startUpdate(this);
            for (Item item : items) {
                old.a(this, item.object);
            }
            old.finishUpdate();
            items.clear();
            removeAllViews();
        }
        adapter = newAdapter;
        curItem = 0;
        if (newAdapter != null) {
            newAdapter.registerDataSetObserver(observer);
            populate();
        }
        for (OnAdapterChangeListener listener : new ArrayList<>(adapterListeners)) {
            listener.onAdapterChanged(this, old, newAdapter);
        }
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.add(listener);
    }

    public void addOnPageChangeListener(i_2 listener) {
        listeners.add(listener);
    }

    /** addOnPageChangeListener */
    public final void b(i_2 listener) {
        addOnPageChangeListener(listener);
    }

    public void removeOnPageChangeListener(i_2 listener) {
        listeners.remove(listener);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page jumps at once, unlike the library, which animates the
     * scroll when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.c() <= 0) {
            return;
        }
        int target = Math.max(0, Math.min(adapter.c() - 1, item));
        boolean changed = target != curItem;
        curItem = target;
        populate();
        if (changed) {
            for (i_2 listener : new ArrayList<>(listeners)) {
                listener.c(target);
            }
        }
        // Listener a is told even when the item is already current, whereas the library's
        // setCurrentItem calls no listener in that case.
        for (i_2 listener : new ArrayList<>(listeners)) {
            listener.a(target, 0f, 0);
        }
    }

    private Item itemAt(int position) {
        for (Item item : items) {
            if (item.position == position) return item;
        }
        return null;
    }

    /** Makes the pages around the current one, drops the others, and marks the current one primary. */
    void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.c();
        if (count == 0) {
            return;
        }
        curItem = Math.max(0, Math.min(count - 1, curItem));
        int start = Math.max(0, curItem - offscreenLimit);
        int end = Math.min(count - 1, curItem + offscreenLimit);
        adapter.startUpdate(this);
        for (Item item : new ArrayList<>(items)) {
            if (item.position < start || item.position > end) {
                items.remove(item);
                adapter.a(this, item.object);
            }
        }
        for (int pos = start; pos <= end; pos++) {
            if (itemAt(pos) == null) {
                Item item = new Item();
                item.position = pos;
                item.object = adapter.g(this, pos);
                items.add(item);
            }
        }
        Item current = itemAt(curItem);
        if (current != null) {
            adapter.setPrimaryItem(current.object);
        }
        adapter.finishUpdate();
        requestLayout();
        invalidate();
    }

    void dataSetChanged() {
        int count = adapter.c();
        adapter.startUpdate(this);
        for (Item item : new ArrayList<>(items)) {
            int newPos = adapter.getItemPosition(item.object);
            if (newPos == a_2.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == a_2.POSITION_NONE) {
                items.remove(item);
                adapter.a(this, item.object);
            } else {
                // The current index does not follow a moved page here; the library moves the
                // current item to that page's new position.
                item.position = newPos;
            }
        }
        adapter.finishUpdate();
        curItem = Math.max(0, Math.min(Math.max(0, count - 1), curItem));
        populate();
    }

    private int positionOf(View child) {
        if (adapter == null) return -1;
        for (Item item : items) {
            if (adapter.h(child, item.object)) return item.position;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, childWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, childHeight), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = positionOf(child);
            int shift = position < 0 ? width : (position - curItem) * width;
            int left = getPaddingLeft() + shift;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    stateChanged(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    stateChanged(SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_UP: {
                float dx = ev.getX() - downX;
                // Only distance counts here, with no fling speed, and pages do not follow the
                // finger while dragging, unlike the library.
                if (dragging && Math.abs(dx) > getWidth() / 4f) {
                    setCurrentItem(curItem + (dx < 0 ? 1 : -1), true);
                }
                dragging = false;
                stateChanged(SCROLL_STATE_IDLE);
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                stateChanged(SCROLL_STATE_IDLE);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void stateChanged(int state) {
        for (i_2 listener : new ArrayList<>(listeners)) {
            listener.b(state);
        }
    }
}
