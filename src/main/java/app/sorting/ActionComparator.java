package app.sorting;

import java.util.Comparator;

import app.actiontypes.ActionItem;

/**
 * Orders the actions of a structured content click: those that leave the conversation (link,
 * navigate) first, then publishText, then the pickers; the sort keeps the written order among
 * actions of one rank.
 */
public final class ActionComparator implements Comparator<ActionItem> {
    public static final ActionComparator INSTANCE = new ActionComparator();

    private static int rank(String type) {
        switch (type) {
            case "link":
            case "navigate":
                return 0;
            case "publishText":
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public int compare(ActionItem a, ActionItem b) {
        return Integer.compare(rank(a.type), rank(b.type));
    }
}
