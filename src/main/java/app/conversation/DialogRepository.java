/*
 * Fills the full-size image's long-press context menu with share and save items. Both items send
 * their clicks to the FullImageFragment itself, which also keeps the menu.
 */
package app.conversation;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.evtario.sportpesa.casino.iom.R;

/** The full-size image's long-press menu: share or save the image (the viewer handles the items). */
public final class DialogRepository implements View.OnCreateContextMenuListener {
    public final FullImageFragment fragment;

    public DialogRepository(FullImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // Set again each time the menu is built, so the fragment always holds the latest menu.
        fragment.contextMenu = menu;
        MenuItem share = menu.add(0, R.id.context_menu_share, 0, R.string.lp_context_menu_share);
        share.setOnMenuItemClickListener(fragment);
        MenuItem save = menu.add(0, R.id.context_menu_save, 1, R.string.lp_context_menu_save);
        save.setOnMenuItemClickListener(fragment);
    }
}
