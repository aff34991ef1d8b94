// Stand-in for androidx.fragment (n_2: DialogFragment under its obfuscated name; holds the whole dialog fragment).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * A fragment shown in a real {@link Dialog}: show (r4) adds it to a manager, its view becomes
 * the dialog's content, the dialog shows while the fragment is started and dismissing either
 * removes the fragment. Obfuscated members: t = the dialog, G3 = onCreateDialog,
 * o4 = setCancelable, r4 = show, D3 = dismiss, F3 = dismissInternal. {@link DialogFragment} is the other name.
 */
public class n_2 extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    /** The dialog, while the fragment has one. */
    public Dialog t;
    /** The same dialog, under the name other callers read. */
    public Dialog dialog;
    private boolean cancelable = true;
    private boolean showsDialog = true;
    private boolean dismissed = true;
    private boolean viewDestroyed;
    private int mTheme;

    public n_2() {
    }

    /** onCreateDialog: the dialog to show this fragment in. */
    public Dialog G3() {
        return onCreateDialog();
    }

    public Dialog onCreateDialog() {
        return new Dialog(requireContext(), getTheme());
    }

    public int getTheme() {
        return mTheme;
    }

    public void setStyle(int style, int theme) {
        this.mTheme = theme;
    }

    /** setCancelable */
    public final void o4(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (t != null) {
            t.setCancelable(cancelable);
        }
    }

    public final boolean isCancelable() {
        return cancelable;
    }

    public final Dialog getDialog() {
        return t;
    }

    /** show: adds this fragment, under the tag, to the manager; the dialog shows once it starts. */
    public void r4(q0_2 manager, String tag) {
        dismissed = false;
        a_2 transaction = new a_2(manager);
        transaction.add(this, tag);
        transaction.commit();
    }

    public void show(q0_2 manager, String tag) {
        r4(manager, tag);
    }

    /** dismiss */
    public final void D3() {
        dismiss();
    }

    public void dismiss() {
        F3(false, false);
    }

    public void dismissAllowingStateLoss() {
        F3(true, false);
    }

    /**
     * dismissInternal: closes the dialog (unless this comes from the dialog's own dismissal)
     * and removes the fragment from its manager.
     */
    public final void F3(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (t != null) {
            t.setOnDismissListener(null);
            if (!fromOnDismiss) {
                t.dismiss();
            }
        }
        if (mFragmentManager != null && (mAdded || active())) {
            a_2 transaction = new a_2(mFragmentManager);
            transaction.r(this);
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    private boolean active() {
        return mFragmentManager != null && mFragmentManager.active.contains(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!viewDestroyed) {
            F3(true, true);
        }
    }

    // ---- lifecycle hooks ----

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        showsDialog = mContainerId == 0;
        if (!showsDialog) {
            return inflater;
        }
        if (t == null) {
            dismissed = false;
            Dialog created = G3();
            t = created;
            dialog = created;
            created.setCancelable(cancelable);
        }
        return inflater.cloneInContext(t.getContext());
    }

    @Override
    void performCreateView(android.view.ViewGroup container) {
        viewDestroyed = false;
        super.performCreateView(container);
    }

    @Override
    void performActivityCreated() {
        super.performActivityCreated();
        if (showsDialog && t != null) {
            if (mView != null) {
                if (mView.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                t.setContentView(mView);
            }
            t.setOwnerActivity(mHost);
            t.setOnCancelListener(this);
            t.setOnDismissListener(this);
        }
    }

    @Override
    void performStart() {
        super.performStart();
        if (showsDialog && t != null) {
            viewDestroyed = false;
            t.show();
        }
    }

    @Override
    void performStop() {
        super.performStop();
        if (t != null) {
            t.hide();
        }
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (t != null) {
            viewDestroyed = true;
            t.setOnDismissListener(null);
            t.dismiss();
            if (!dismissed) {
                onDismiss(t);
            }
            t = null;
            dialog = null;
        }
    }

    @Override
    void performDetach() {
        super.performDetach();
        if (!dismissed) {
            dismissed = true;
        }
    }
}
