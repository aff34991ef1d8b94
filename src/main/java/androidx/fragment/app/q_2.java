package androidx.fragment.app;

/**
 * A small holder shared by several callers (the app's own merged class, obfuscated name kept):
 * it keeps one object, j, and the kind it was made for. Kind 2 is the binding of a separator
 * include (j is its LinearLayout root). Kind 4 is the withdraw confirmation's SMS listener: the
 * consent intent it gets is launched for the code (other SMS listener kinds are added by their
 * screens' areas).
 */
public final class q_2 implements app.ui3.IntentCallback {
    public final Object j;
    public final int kind;

    public q_2(Object j, int kind) {
        this.j = j;
        this.kind = kind;
    }

    @Override
    public void onResult(android.content.Intent data) {
        switch (kind) {
            case 4:
                ((app.deposit.WithdrawConfirmFragment) j).resultLauncher.launch(data);
                return;
            default:
                throw new IllegalStateException("no intent callback for kind " + kind);
        }
    }

    @Override
    public void onCancel() {
        switch (kind) {
            case 4:
                // No SMS came in time: the code is typed in.
                return;
            default:
                throw new IllegalStateException("no intent callback for kind " + kind);
        }
    }

    /** A GravitySnapHelper whose host this is snapped its list to the row at position. */
    public void onSnap(int position) {
        // No kind has a snap listener yet: the screen that hosts a GravitySnapHelper adds its case.
        throw new IllegalStateException("no snap listener for kind " + kind);
    }
}
