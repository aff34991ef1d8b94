package tasks;

/** Work that is told when its last step is done. */
public interface Finishable {
    void finish();
}
