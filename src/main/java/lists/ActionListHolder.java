package lists;

import java.util.List;

import actions.ClickAction;

/** A list of choices whose items, once picked, are handed on with the action that picked them. */
public interface ActionListHolder {
    void onItemsClicked(List items, ClickAction action);
}
