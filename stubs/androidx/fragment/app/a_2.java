// Stand-in for androidx.fragment (a_2: BackStackRecord, a fragment transaction, under its obfuscated name).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment transaction: a list of add/replace/remove/detach/attach operations run together
 * by its manager once committed, and undone together when popped off the back stack.
 * Obfuscated members: l = doAddOp, r = remove, k = detach, d = attach, f = commit,
 * j = commitNowAllowingStateLoss. {@link BackStackRecord} is the other name callers use.
 */
public class a_2 {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;

    /** One operation on one fragment; for a replace, the fragments it took out. */
    static final class Op {
        final int cmd;
        final Fragment fragment;
        final List<Fragment> replaced = new ArrayList<>();

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final q0_2 manager;
    final List<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    String name;
    boolean committed;
    int enterAnim;
    int exitAnim;
    int popEnterAnim;
    int popExitAnim;

    public a_2(q0_2 manager) {
        this.manager = manager;
    }

    // ---- building ----

    /** Adds (opcmd 1) or replaces (opcmd 2) into a container, with a tag. */
    public final void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was "
                        + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        // A containerViewId of View.NO_ID is accepted and stored; real AndroidX throws for it, and
        // also for fragment classes that are anonymous, not public or non-static members.
        if (containerViewId != 0) {
            if (fragment.mContainerId != 0 && fragment.mContainerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was "
                        + fragment.mContainerId + " now " + containerViewId);
            }
            fragment.mContainerId = containerViewId;
        }
        ops.add(new Op(opcmd, fragment));
    }

    /** doAddOp under its obfuscated name. */
    public final void l(int containerViewId, Fragment fragment, String tag, int opcmd) {
        doAddOp(containerViewId, fragment, tag, opcmd);
    }

    public final a_2 add(Fragment fragment, String tag) {
        doAddOp(0, fragment, tag, OP_ADD);
        return this;
    }

    public final a_2 add(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, OP_ADD);
        return this;
    }

    public final a_2 replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        doAddOp(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    /** remove */
    public final a_2 r(Fragment fragment) {
        // There is no manager check; real AndroidX throws when the fragment is attached to a
        // different FragmentManager, and it does the same for detach.
        ops.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    /** detach: the fragment's view goes, the fragment stays in its manager. */
    public final a_2 k(Fragment fragment) {
        ops.add(new Op(OP_DETACH, fragment));
        return this;
    }

    /** attach: a detached fragment gets its view back. */
    public final a_2 d(Fragment fragment) {
        ops.add(new Op(OP_ATTACH, fragment));
        return this;
    }

    public final a_2 addToBackStack(String name) {
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    public final a_2 setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        this.enterAnim = enter;
        this.exitAnim = exit;
        this.popEnterAnim = popEnter;
        this.popExitAnim = popExit;
        return this;
    }

    public final String getName() {
        return name;
    }

    // ---- committing ----

    public final int commit() {
        return commitInternal(false);
    }

    /** commit under its obfuscated name. */
    public final int f() {
        return commit();
    }

    public final int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    /** commitNowAllowingStateLoss: runs the operations at once. */
    public final void j() {
        if (addToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        markCommitted();
        manager.execSingle(this);
    }

    private int commitInternal(boolean allowStateLoss) {
        markCommitted();
        manager.enqueue(this, allowStateLoss);
        return addToBackStack ? manager.backStack.size() : -1;
    }

    private void markCommitted() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
    }

    // ---- running ----

    void executeOps() {
        for (Op op : ops) {
            switch (op.cmd) {
                case OP_ADD:
                    nest(op.fragment, 1);
                    manager.addFragment(op.fragment);
                    break;
                case OP_REPLACE:
                    for (Fragment old : manager.inContainer(op.fragment.mContainerId)) {
                        if (old != op.fragment) {
                            op.replaced.add(old);
                            nest(old, 1);
                            manager.removeFragment(old);
                        }
                    }
                    nest(op.fragment, 1);
                    manager.addFragment(op.fragment);
                    break;
                case OP_REMOVE:
                    nest(op.fragment, 1);
                    manager.removeFragment(op.fragment);
                    break;
                case OP_DETACH:
                    nest(op.fragment, 1);
                    manager.detachFragment(op.fragment);
                    break;
                case OP_ATTACH:
                    nest(op.fragment, 1);
                    manager.attachFragment(op.fragment);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
            }
        }
    }

    /** Undoes the operations, newest first, when this entry is popped off the back stack. */
    void reverseOps() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            switch (op.cmd) {
                case OP_ADD:
                    nest(op.fragment, -1);
                    manager.removeFragment(op.fragment);
                    break;
                case OP_REPLACE:
                    nest(op.fragment, -1);
                    manager.removeFragment(op.fragment);
                    for (Fragment old : op.replaced) {
                        nest(old, -1);
                        manager.addFragment(old);
                    }
                    break;
                case OP_REMOVE:
                    nest(op.fragment, -1);
                    manager.addFragment(op.fragment);
                    break;
                case OP_DETACH:
                    nest(op.fragment, -1);
                    manager.attachFragment(op.fragment);
                    break;
                case OP_ATTACH:
                    nest(op.fragment, -1);
                    manager.detachFragment(op.fragment);
                    break;
                default:
                    // Unknown commands are skipped without a word when popping; real AndroidX
                    // throws IllegalArgumentException here, as executeOps above does.
                    break;
            }
        }
    }

    private void nest(Fragment fragment, int delta) {
        if (addToBackStack) {
            fragment.mBackStackNesting += delta;
        }
    }
}
