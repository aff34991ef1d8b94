package app.rx;

/** Told whether an action a subscriber carried out completed or failed. */
public interface ActionListener {
    void onCompleted();

    void onFailed();
}
