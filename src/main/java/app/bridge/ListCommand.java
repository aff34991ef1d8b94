/*
 * Hands a list to a FundsView as a view command. The kind picks the registered name and whether
 * the list goes to showHistory or showItems.
 */
package app.bridge;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;
import app.strategy.ErrorMessageType;

import java.util.List;

public final class ListCommand extends ViewCommand {
    
    public final int kind;
    
    /**
     * Holds the caller's list reference rather than a copy, so later changes to that list are seen
     * when the command runs.
     */
    public final List items;
    
    public ListCommand(List entities, int kind) {
        // Kind 1 registers as "setPendingWithdraws" and any other kind as "setBanksList". Both use
        // ErrorMessageType.
        super(kind != 1 ? "setBanksList" : "setPendingWithdraws", ErrorMessageType.class);
        this.kind = kind;
        this.items = entities;
    }
    
    @Override
    public void execute(BaseView view) {
        switch (kind) {
            case 0:
                dispatch((FundsView) view);
                break;
            default:
                dispatch((FundsView) view);
                break;
        }
    }
    
    public void dispatch(FundsView target) {
        // Kind 0 calls showHistory and any other kind calls showItems. Kind 1 thus pairs
        // "setPendingWithdraws" with showItems.
        switch (kind) {
            case 0:
                target.showHistory(items);
                break;
            default:
                target.showItems(items);
                break;
        }
    }
}
