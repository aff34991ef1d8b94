package com.evtario.sportpesa.commonmodule.utils.tooltip;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ui.tooltip.TooltipBuilder;

/**
 * A tooltip: the builder's content view shown in the builder's root view next to the anchor view,
 * above it when the builder's gravity is 0 and below it otherwise, moved by the builder's offset.
 * A touch dismisses it when the builder says so. The builder's arrow, if any, points at the anchor.
 */
@SuppressLint("ViewConstructor")
public class Tooltip extends FrameLayout {

    public final TooltipBuilder builder;
    public boolean dismissed;

    public Tooltip(TooltipBuilder builder) {
        super(builder.context);
        this.builder = builder;
        ViewGroup oldParent = (ViewGroup) builder.contentView.getParent();
        if (oldParent != null) {
            oldParent.removeView(builder.contentView);
        }
        addView(builder.contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (builder.arrow != null) {
            // Room for the arrow on the anchor's side: above the content when the tooltip is
            // below the anchor (gravity other than 0), below it otherwise.
            builder.arrow.pointingUp = builder.gravity != 0;
            int h = builder.arrow.height;
            setPadding(0, builder.arrow.pointingUp ? h : 0, 0, builder.arrow.pointingUp ? 0 : h);
            setWillNotDraw(false);
        }
        setVisible(builder.visible || builder.anchorView.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    /** Puts the tooltip next to the anchor, in the root view's coordinates. */
    public void place() {
        int[] anchor = new int[2];
        int[] root = new int[2];
        builder.anchorView.getLocationInWindow(anchor);
        builder.rootView.getLocationInWindow(root);
        int x = anchor[0] - root[0] + (builder.anchorView.getWidth() - getWidth()) / 2;
        int y = builder.gravity == 0
                ? anchor[1] - root[1] - getHeight() - builder.offset
                : anchor[1] - root[1] + builder.anchorView.getHeight() + builder.offset;
        setTranslationX(Math.max(0, x));
        setTranslationY(Math.max(0, y));
    }

    /** Draws the arrow, if any, under the anchor's centre. */
    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        super.dispatchDraw(canvas);
        if (builder.arrow == null || builder.anchorView == null) {
            return;
        }
        int[] anchor = new int[2];
        int[] self = new int[2];
        builder.anchorView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        int centre = anchor[0] - self[0] + builder.anchorView.getWidth() / 2;
        int half = builder.arrow.width / 2;
        int top = builder.arrow.pointingUp ? 0 : getHeight() - builder.arrow.height;
        builder.arrow.setBounds(centre - half, top, centre + half, top + builder.arrow.height);
        builder.arrow.draw(canvas);
    }

    /**
     * Lists the password rules (string resources, in the order length, upper case, lower case,
     * digit, symbol) with a mark for each one the text already keeps. Kenya and Tanzania need 4
     * characters, other countries 8; the symbol rule counts only when symbolRequired.
     */
    public void updatePasswordRules(String password, int[] rules, boolean symbolRequired) {
        String text = password == null ? "" : password;
        boolean[] kept = new boolean[rules.length];
        int minLength = app.config3.CountryConfig.isKenya() || app.config3.CountryConfig.isTanzania() ? 4 : 8;
        for (int i = 0; i < rules.length; i++) {
            switch (i) {
                case 0: kept[i] = text.length() >= minLength; break;
                case 1: kept[i] = text.matches(".*[A-Z].*"); break;
                case 2: kept[i] = text.matches(".*[a-z].*"); break;
                case 3: kept[i] = text.matches(".*[0-9].*"); break;
                default: kept[i] = symbolRequired && text.matches(".*[_*$%@!?\\-].*"); break;
            }
        }
        showRules(rules, kept);
    }

    /** Lists the username rules (letters and digits only, starts with a letter, no spaces). */
    public void updateUsernameRules(String username, int[] rules) {
        String text = username == null ? "" : username;
        boolean[] kept = new boolean[rules.length];
        for (int i = 0; i < rules.length; i++) {
            switch (i) {
                case 0: kept[i] = !text.isEmpty() && text.matches("[A-Za-z0-9_.]*"); break;
                case 1: kept[i] = text.matches("[A-Za-z].*"); break;
                default: kept[i] = !text.isEmpty() && !text.contains(" "); break;
            }
        }
        showRules(rules, kept);
    }

    /** Lists the name rules (letters only, starts with a letter). */
    public void updateNameRules(String name, int[] rules) {
        String text = name == null ? "" : name;
        boolean[] kept = new boolean[rules.length];
        for (int i = 0; i < rules.length; i++) {
            kept[i] = i == 0 ? !text.isEmpty() && text.matches("[\\p{L} '\\-]*") : text.matches("\\p{L}.*");
        }
        showRules(rules, kept);
    }

    /** Rebuilds the rule rows of the content's rules list (ll_pwd_rules). */
    private void showRules(int[] rules, boolean[] kept) {
        android.widget.LinearLayout list = builder.contentView.findViewById(app.auth.support.IdRes.ll_pwd_rules);
        if (list == null) {
            return;
        }
        list.removeAllViews();
        android.view.LayoutInflater inflater = android.view.LayoutInflater.from(getContext());
        for (int i = 0; i < rules.length; i++) {
            View row = inflater.inflate(app.auth.support.LayoutRes.custom_password_hint_item, list, false);
            android.widget.ImageView mark = row.findViewById(app.auth.support.IdRes.img_valid);
            android.widget.TextView title = row.findViewById(app.auth.support.IdRes.tv_title);
            mark.setImageResource(kept[i] ? app.resources.DrawableIds.ic_valid : app.resources.DrawableIds.ic_alert_tooltip);
            title.setPaintFlags(kept[i] ? title.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                    : title.getPaintFlags() & ~android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            title.setText(rules[i]);
            list.addView(row);
        }
    }

    /** The tooltip is on screen: attached to the root view and not dismissed. */
    public boolean isShowing() {
        return !dismissed && getParent() != null && getVisibility() == View.VISIBLE;
    }

    /** Shows the tooltip again where it is (after it was hidden). */
    public void show() {
        if (!dismissed) {
            setVisible(true);
            place();
        }
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (builder.dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Removes the tooltip from the root view; later calls do nothing. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (builder.tooltip == this) {
            builder.tooltip = null;
        }
    }
}
