package ui;

import android.view.View;

import views.ViewFinder;

/**
 * The view lookups and keyboard calls of the chips transfer dialogs, under the name they use: the
 * same as views.ViewFinder's.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewFinder.findChildViewById(root, id);
    }

    public static void hideKeyboard(View view) {
        ViewFinder.hideKeyboard(view);
    }

    public static void clearFocus(View root) {
        ViewFinder.clearFocus(root);
    }
}
