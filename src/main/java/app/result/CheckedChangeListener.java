package app.result;

/** Told the outcome of a pending call: done or not. */
public interface CheckedChangeListener {
    void onCheckedChanged(boolean done);
}
