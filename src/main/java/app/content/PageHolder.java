/*
 * Turns a tree of structured-content elements into Android views. Each element's execute(this)
 * calls back one add method, which builds and styles a view and appends it through add() to the
 * group on top of the groups stack. addLayout pushes its own layout while its children run, so the
 * view nesting follows the element tree. Carousel cards are each built by a fresh holder that
 * shares the listener and callbacks and points adapter back here.
 */
package app.content;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

import org.json.JSONObject;

import app.action.Action;
import app.action.ClickAction;
import app.chat.ChatController;
import app.pages.PageHost;

import contentcallbacks.StructuredContentCallbacks;

import structuredcontent.ButtonElement;
import structuredcontent.CarouselElement;
import structuredcontent.ImageElement;
import structuredcontent.LayoutElement;
import structuredcontent.MapElement;
import structuredcontent.QuickRepliesElement;
import structuredcontent.StructuredContentView;
import structuredcontent.TextElement;

/**
 * Builds the views of a structured content: each element, executed against this holder, adds its
 * view to the group being built (groups nest for vertical and horizontal layouts). Taps on
 * elements with actions go to the page host, and then to the callbacks when there are any.
 */
public final class PageHolder implements ChatController {
    public final Context context;
    public final PageHost pageHost;
    public final ContentViewListener listener;
    public final StructuredContentView contentView;
    /**
     * Not final and not set by either constructor, so it must be assigned before elements are
     * executed; onTap captures its value when each tap handler is made.
     */
    public StructuredContentCallbacks callbacks;
    /** The built content (also reached as view). */
    public final LinearLayout viewGroup;
    public final View view;
    /** The carousel pager that owns this page, when it is one. */
    public Object adapter;

    /**
     * Groups still being filled; the root viewGroup stays at the bottom, so peek() in add() finds
     * a parent as long as each push in addLayout is matched by its pop.
     */
    private final Deque<ViewGroup> groups = new ArrayDeque<>();

    public PageHolder(Context context, PageHost pageHost, ContentViewListener listener, StructuredContentView contentView) {
        this.context = context;
        this.pageHost = pageHost;
        this.listener = listener;
        this.contentView = contentView;
        this.viewGroup = new LinearLayout(context);
        this.viewGroup.setOrientation(LinearLayout.VERTICAL);
        this.view = viewGroup;
        // With the vertical root on the stack, top-level elements stack vertically at full width.
        groups.push(viewGroup);
    }

    /** A page of a carousel pager, which keeps its own pool of holders (pool). */
    public PageHolder(Context context, PageHost pageHost, Object pool, StructuredContentView contentView) {
        // pool is not kept; the listener comes from the content view, or is null without one, in
        // which case images load through the shared ImageLoader.
        this(context, pageHost, contentView != null ? contentView.listener : null, contentView);
    }

    public void addLayout(LayoutElement element) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(element.horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        describe(layout, element.tooltip);
        // The layout joins the current parent before it is pushed, so it sits at the parent's
        // level while its children land inside it.
        add(layout, element.horizontal);
        groups.push(layout);
        for (Action child : element.elements) {
            child.execute(this);
        }
        // Restores the enclosing group so elements after this layout go back to it.
        groups.pop();
    }

    public void addText(TextElement element) {
        TextView text = new TextView(context);
        text.setText(element.text);
        text.setPadding(dp(8), dp(4), dp(8), dp(4));
        applyStyle(text, element.style);
        describe(text, element.tooltip);
        add(text, false);
    }

    public void addButton(final ButtonElement element) {
        Button button = new Button(context);
        button.setText(element.title);
        button.setAllCaps(false);
        applyStyle(button, element.style);
        describe(button, element.tooltip);
        onTap(button, element);
        add(button, false);
    }

    public void addImage(ImageElement element) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setMinimumHeight(dp(120));
        // A caption wins over the tooltip for the spoken description; an empty or null caption
        // falls back to the tooltip.
        image.setContentDescription(TextUtils.isEmpty(element.caption) ? element.tooltip : element.caption);
        // The row's listener loads the picture when there is one; otherwise the shared loader
        // fetches the URL straight into the view.
        if (listener != null) {
            listener.loadImage(image, element.url);
        } else {
            images.ImageLoader.getInstance().load(android.net.Uri.parse(element.url)).into(image, null);
        }
        onTap(image, element);
        add(image, false);
    }

    public void addMap(MapElement element) {
        TextView place = new TextView(context);
        // Shows the coordinates as plain text, for example "51.5, -0.12", above the platform's map
        // icon.
        place.setText(element.latitude + ", " + element.longitude);
        place.setGravity(Gravity.CENTER);
        place.setPadding(dp(8), dp(24), dp(8), dp(24));
        place.setCompoundDrawablesWithIntrinsicBounds(0, android.R.drawable.ic_dialog_map, 0, 0);
        describe(place, element.tooltip);
        onTap(place, element);
        add(place, false);
    }

    public void addCarousel(CarouselElement element) {
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        LinearLayout cards = new LinearLayout(context);
        cards.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(cards);
        // Each card takes 70% of the screen width, so part of the next card shows; a 1080 px wide
        // screen gives 756 px cards.
        int cardWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7f);
        for (Action card : element.elements) {
            PageHolder page = new PageHolder(context, pageHost, listener, contentView);
            // Copied when the card is built, so callbacks assigned to this holder later do not
            // reach the cards.
            page.callbacks = callbacks;
            page.adapter = this;
            card.execute(page);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // element.padding is in dp and applied on both sides of every card, so neighbouring
            // cards are two paddings apart.
            params.setMargins(dp(element.padding), 0, dp(element.padding), 0);
            cards.addView(page.view, params);
        }
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (listener != null) {
                listener.onPageScrolled();
            }
        });
        describe(scroller, element.tooltip);
        add(scroller, false);
    }

    public void addQuickReplies(QuickRepliesElement element) {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < element.replies.size(); i++) {
            // A new row starts at every multiple of itemsPerRow: with 5 replies and itemsPerRow 2,
            // rows hold 2, 2 and 1 buttons. An itemsPerRow of 0 makes this modulo throw
            // ArithmeticException.
            if (i % element.itemsPerRow == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                rows.addView(row);
            }
            ButtonElement reply = element.replies.get(i);
            Button button = new Button(context);
            button.setText(reply.title);
            button.setAllCaps(false);
            applyStyle(button, reply.style);
            onTap(button, reply);
            // row is never null here because i = 0 always passes the check above and creates the
            // first row.
            row.addView(button);
        }
        describe(rows, element.tooltip);
        add(rows, false);
    }

    private void onTap(View view, final ClickAction element) {
        // Elements without actions get no click listener, so taps on them do nothing.
        if (element.actions == null || element.actions.isEmpty()) {
            return;
        }
        view.setOnClickListener(new app.conversation.ActionClickListener(
                new app.conversation.ClickAction(pageHost, callbacks, element), 0));
    }

    private void add(View child, boolean group) {
        ViewGroup parent = groups.peek();
        // In a horizontal parent, children get zero width and weight 1 so they share the width
        // equally; three children get a third each. Otherwise each child fills the parent's width.
        boolean horizontalParent = parent instanceof LinearLayout
                && ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
        LinearLayout.LayoutParams params = horizontalParent
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.addView(child, params);
    }

    private static void describe(View view, String tooltip) {
        // A null or empty tooltip leaves any description set earlier in place.
        if (!TextUtils.isEmpty(tooltip)) {
            view.setContentDescription(tooltip);
        }
    }

    private void applyStyle(TextView view, JSONObject style) {
        if (style == null) {
            return;
        }
        // Bold and italic combine by OR, so both flags give BOLD | ITALIC; neither gives 0, the
        // normal style of the current typeface.
        int typeface = (style.optBoolean("bold") ? Typeface.BOLD : 0) | (style.optBoolean("italic") ? Typeface.ITALIC : 0);
        view.setTypeface(view.getTypeface(), typeface);
        String color = style.optString("color", null);
        if (color != null) {
            // An unparseable colour only logs a warning and leaves the text colour as it was; the
            // same holds for the background below.
            try {
                view.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                logging.Logger.instance.warn("PageHolder", "bad text color " + color);
            }
        }
        String background = style.optString("background-color", null);
        if (background != null) {
            try {
                view.setBackgroundColor(Color.parseColor(background));
            } catch (IllegalArgumentException e) {
                logging.Logger.instance.warn("PageHolder", "bad background color " + background);
            }
        }
        String size = style.optString("size", "medium");
        // small maps to 12sp and large to 18sp; any other value, including a missing size, gives
        // 15sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, "small".equals(size) ? 12f : "large".equals(size) ? 18f : 15f);
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest pixel; at density 2.625, dp(8) is 21 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
