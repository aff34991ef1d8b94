package listeners;

/** Told when a tooltip is dismissed. */
public interface OnDismissListener {
    void onDismiss();
}
