package views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import java.text.DateFormat;
import java.util.Date;

import com.evtario.sportpesa.casino.iom.R;

import app.ui.list.ActionCallback;

/**
 * View helpers: finding views of a binding, showing and hiding, the soft keyboard and focus of a
 * screen's root layout, dp/sp conversion, drawables and colour lists, and error marks on fields.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    // ---- lookup -----------------------------------------------------------------------------

    /**
     * The view with this id among the root's children (searched depth first, the root itself
     * excluded), or null. The way generated view bindings look their views up.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }

    public static <T extends View> T find(View root, int id) { return findChildViewById(root, id); }
    public static <T extends View> T findChild(View root, int id) { return findChildViewById(root, id); }
    public static <T extends View> T findChildView(View root, int id) { return findChildViewById(root, id); }
    public static <T extends View> T findView(View root, int id) { return findChildViewById(root, id); }
    /** As findChildViewById; the view may be absent from some layouts, then null. */
    public static <T extends View> T findOptionalView(View root, int id) { return findChildViewById(root, id); }

    // ---- visibility -------------------------------------------------------------------------

    public static void hide(View view) { if (view != null) view.setVisibility(View.GONE); }
    public static void show(View view) { if (view != null) view.setVisibility(View.VISIBLE); }

    // ---- keyboard and focus of a screen's root layout ----------------------------------------

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null) hideKeyboard(activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) { hideKeyboard(view); }

    /** Takes the focus off whichever field inside the layout holds it; the layout takes it. */
    public static void clearFocus(View root) {
        if (root == null) return;
        View focused = root.findFocus();
        if (focused != null && focused != root) focused.clearFocus();
        root.requestFocus();
    }

    public static void resetFocus(View root) {
        hideKeyboard(root);
        clearFocus(root);
    }

    public static void resetFocus(Activity activity) {
        if (activity != null && activity.getWindow() != null) resetFocus(activity.getWindow().getDecorView());
    }

    /** Lets the root layout take the focus, so fields do not grab it (and the keyboard) at start. */
    public static void prepareLayout(View root) {
        if (root == null) return;
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
    }

    /** Moves the focus to the root layout, leaving every field unfocused. */
    public static void applyLayout(View root) {
        if (root != null) root.requestFocus();
    }

    /** On leaving a screen: the keyboard goes and no field keeps the focus. */
    public static void clear(View root) { resetFocus(root); }
    public static void release(View root) { hideKeyboard(root); }
    public static void reset(View root) { if (root != null) { View f = root.findFocus(); if (f != null) f.clearFocus(); } }
    /** Stops the root layout from taking the focus again once its screen is gone. */
    public static void detach(View root) {
        if (root == null) return;
        root.setFocusableInTouchMode(false);
        root.setFocusable(false);
    }

    // ---- field errors -----------------------------------------------------------------------

    /** Gives the field the error background. */
    public static void markInvalid(View field) {
        if (field == null) return;
        if (field.getTag(R.id.tag_original_background) == null)
            field.setTag(R.id.tag_original_background, field.getBackground());
        field.setActivated(true);
        field.setBackgroundResource(R.drawable.bg_edit_text_rounded_err);
    }

    public static void highlightError(View field) { markInvalid(field); }

    /**
     * Clears every error mark under the root: the error texts of the fields and the error
     * background set by markInvalid (the field's first background is put back).
     */
    public static void clearErrors(View root) {
        if (root == null) return;
        if (root instanceof EditText) {
            EditText field = (EditText) root;
            field.setError(null);
            if (field.isActivated()) {
                field.setActivated(false);
                Object original = field.getTag(R.id.tag_original_background);
                field.setBackground(original instanceof Drawable ? (Drawable) original : null);
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) clearErrors(group.getChildAt(i));
        }
    }

    // ---- units, resources ------------------------------------------------------------------

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static Drawable getDrawable(Context context, int drawableRes) { return context.getDrawable(drawableRes); }
    public static ColorStateList getColorStateList(Context context, int colorRes) { return context.getColorStateList(colorRes); }
    public static void setImageTint(ImageView image, ColorStateList tint) { if (image != null) image.setImageTintList(tint); }

    public static boolean getBoolean(int boolRes) { return config.ViewFinder.getBoolean(boolRes); }
    public static boolean getBool(int boolRes) { return config.ViewFinder.getBoolean(boolRes); }
    public static int getInt(int integerRes) { return config.ViewFinder.getInteger(integerRes); }
    public static String getString(int stringRes) { return config.ViewFinder.getString(stringRes); }
    public static boolean isAtLeastO() { return android.os.Build.VERSION.SDK_INT >= 26; }

    // ---- dates ------------------------------------------------------------------------------

    /** "Today", "Yesterday" or the medium date, for a day header in a message list. */
    public static String formatDateHeader(Context context, long time) {
        if (DateUtils.isToday(time)) return context.getString(R.string.today);
        if (DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) return context.getString(R.string.yesterday);
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(time));
    }

    /** The time of day for today's messages, else date and time. */
    public static String formatTimestamp(Context context, long time) {
        if (DateUtils.isToday(time)) return android.text.format.DateFormat.getTimeFormat(context).format(new Date(time));
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(time));
    }

    // ---- dialogs ----------------------------------------------------------------------------

    /**
     * Shows the message in a dialog whose button runs the action. A blocking message (blocked
     * true) cannot be dismissed without the button.
     */
    public static AlertDialog showInfoDialog(Activity activity, boolean blocked, String message, ActionCallback action) {
        if (activity == null || activity.isFinishing()) return null;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(!blocked)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    d.dismiss();
                    if (action != null) action.execute();
                })
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showResultDialog(Activity activity, boolean blocked, String message, ActionCallback action) {
        return showInfoDialog(activity, blocked, message, action);
    }
}
