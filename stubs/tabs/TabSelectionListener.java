// Stand-in for material TabLayout.OnTabSelectedListener (under the package and name the code uses).
package tabs;

import com.google.android.material.tabs.b_2;

/** Told when a tab of a TabLayout is selected, unselected or selected again. */
public interface TabSelectionListener {
    void onTabSelected(b_2 tab);

    void onTabUnselected(b_2 tab);

    void onTabReselected();
}
