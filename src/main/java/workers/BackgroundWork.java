package workers;

/**
 * Work that loads items and then hands them to their view; run() does both in turn.
 */
public interface BackgroundWork extends Runnable {
    Object getLocalizedItems();

    void setSpinnerItems(Object items);

    @Override
    default void run() {
        setSpinnerItems(getLocalizedItems());
    }
}
