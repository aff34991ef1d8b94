/*
 * Moxy view command that gives a list to an ApiView under d2.b_2. Mode 0 appends through addItems
 * with tag addObject, and mode 1 replaces through setItems with tag setObject.
 */
package app.dravenor;

import java.util.List;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

public final class ListCommand extends ViewCommand {
    public final List items;
    public final int mode;

    public ListCommand(List historyList, int mode) {
        // Any mode other than 0 or 1 is tagged addObject but calls setItems. The list is stored as
        // passed, not copied.
        super(((mode != 1) ? "addObject" : "setObject"), d2.b_2.class);
        this.mode = mode;
        this.items = historyList;
    }

    @Override
    public final void apply(MvpView v) {
        switch (mode) {
            case 0:
                applyToView( ((ApiView) v) );
                break;
            default:
                applyToView( ((ApiView) v) );
                break;
        }
    }

    public final void applyToView(ApiView view) {
        switch (mode) {
            case 0:
                view.addItems(this.items);
                break;
            default:
                view.setItems(this.items);
                break;
        }
    }


}
