package app.conversation;

import android.view.Menu;
import android.view.MenuItem;

import com.evtario.sportpesa.casino.iom.R;

import ams.core.ActiveDialog;
import ams.core.Conversation;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import chat.command.ChangeConversationTtrCommand;
import chat.command.ResolveConversationCommand;

import model.TtrType;

/**
 * The conversation screen's menu for its host activity: resolve (close) the open conversation,
 * or ask for an urgent or a normal answer time (TTR).
 */
public final class ConversationMenu {
    public static final int RESOLVE = 1;
    public static final int URGENT = 2;
    public static final int NORMAL = 3;

    private ConversationMenu() {
    }

    public static void addItems(Menu menu) {
        menu.add(Menu.NONE, RESOLVE, 0, R.string.lp_menu_resolve_conversation);
        menu.add(Menu.NONE, URGENT, 1, R.string.lp_menu_mark_urgent);
        menu.add(Menu.NONE, NORMAL, 2, R.string.lp_menu_mark_normal);
    }

    /** Runs the item's command on the screen's open conversation; true when the item was one of these. */
    public static boolean onItemSelected(MenuItem item, ConversationFragment fragment) {
        int id = item.getItemId();
        if (id != RESOLVE && id != URGENT && id != NORMAL) {
            return false;
        }
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        Conversation conversation = appContext.conversationStore.getConversationByTarget(fragment.brandId);
        if (conversation == null || conversation.conversationId == null) {
            return true;
        }
        if (id == RESOLVE) {
            ActiveDialog dialog = appContext.dialogStore.getActiveDialog();
            new ResolveConversationCommand(appContext.conversationStore, fragment.brandId,
                    dialog != null ? dialog.dialogId : null).execute();
        } else {
            new ChangeConversationTtrCommand(appContext.conversationStore, fragment.brandId,
                    appContext.accountsManager.getConnectionUrl(fragment.brandId),
                    id == URGENT ? TtrType.URGENT : TtrType.NORMAL).execute();
        }
        return true;
    }
}
