/*
 * Pager adapter whose pages are built by running each Action from items on a fresh PageHolder,
 * with every holder sharing one ExecutorFactory. g adds the holder's view to the container and
 * returns that view as the page key. h matches keys by identity, a removes the view, and c reports
 * the item count.
 */
package app.pager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import app.action.Action;
import app.content.ContentViewListener;
import app.content.PageHolder;
import app.pages.PageHost;
import app.structured.DimenRes;
import app.util.ExecutorFactory;

import java.util.List;

public final class ContentPagerAdapter extends v1.a_2 {
    public Context context;
    public List items;
    public ContentViewListener callback;
    public PageHost host;

    public ContentPagerAdapter(Context context, List items, ContentViewListener callback, PageHost host) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final float f() {
        DisplayMetrics metrics =  context.getResources().getDisplayMetrics();

        TypedValue typedValue = new TypedValue();
        context.getResources().getValue(
                DimenRes.structured_content_width_percent,
                typedValue,
                true);

        float pageWidth  = typedValue.type == TypedValue.TYPE_FRACTION
                ? typedValue.getFraction(1.0f, 1.0f)
                : 0.0f;
        float screenWidth = (float) context.getResources().getDisplayMetrics().widthPixels;
        // Multiplying and dividing by the screen width cancel out, leaving the fraction plus 0.1:
        // a resource of 80% gives 0.9, and a non-fraction resource gives 0.1. With a font scale of
        // 1.15 the result is 0.9 × 1.15 = 1.035.
        float pageWidthFraction = 0.1f + (pageWidth * screenWidth) / screenWidth;

        // Scale the page width by the ratio of the font scaling to the display density
        return pageWidthFraction * metrics.scaledDensity / metrics.density;
    }

    @Override
    public final Object g(ViewGroup container, int position) {
        PageHolder holder = new PageHolder(context, host, holderPool,null);
        holder.adapter = this;
        // items is a raw List; each element must be an Action, or this cast throws.
        Action action = (Action) items.get(position);
        action.execute(holder);

        container.addView(holder.view);
        return holder.view;
    }

    @Override
    public final void a(ViewGroup container, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int c() {
        return items.size();
    }

    @Override
    public final boolean h(View view, Object object) {
        return view == object;
    }

    /**
     * Initialized before the constructor body runs, so g can hand it to every holder; all pages of
     * this adapter share it.
     */
    public ExecutorFactory holderPool = new ExecutorFactory(29);
}
