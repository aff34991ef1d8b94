package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The page stack of a navigation screen: one container shows the current page; a tab's root page
 * starts a new stack, pushed pages go on top of it and Back pops them (each push is a back-stack
 * entry of the fragment manager).
 */
public final class FragmentNavigator {

    public final FragmentManager fragmentManager;
    public final int containerId;
    public final List<Fragment> stack = new ArrayList<>();

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Clears the stack and shows the page as its root. The page is made when the transaction runs:
     * set in an activity's onCreate, once that onCreate has finished (as the activity starts).
     */
    public void setRoot(Fragment root) {
        while (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
        stack.clear();
        stack.add(root);
        fragmentManager.beginTransaction().replace(containerId, root, tagOf(root, 0)).commit();
    }

    /** Shows the page on top of the current one; Back returns to the current one. */
    public void push(Fragment fragment) {
        stack.add(fragment);
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, tagOf(fragment, stack.size() - 1))
                .addToBackStack(tagOf(fragment, stack.size() - 1))
                .commit();
        fragmentManager.executePendingTransactions();
    }

    /** Goes back one page; false when only the root is left. */
    public boolean pop() {
        if (stack.size() <= 1 || fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        stack.remove(stack.size() - 1);
        fragmentManager.popBackStackImmediate();
        return true;
    }

    /** Goes back the given number of pages, stopping at the root. */
    public void pop(int count) {
        for (int i = 0; i < count && pop(); i++) {
            // each pop removes one page
        }
    }

    public Fragment getCurrentFragment() {
        return stack.isEmpty() ? fragmentManager.findFragmentById(containerId) : stack.get(stack.size() - 1);
    }

    public int getSize() {
        return stack.size();
    }

    static String tagOf(Fragment fragment, int depth) {
        return fragment.getClass().getSimpleName() + "#" + depth;
    }
}
