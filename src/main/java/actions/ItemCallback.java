package actions;

/** An item of an action list, told apart by its position in the list. */
public interface ItemCallback {
}
