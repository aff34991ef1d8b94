package app.fragment;

import androidx.fragment.app.Fragment;

/** The activity that shows the app's screens: a screen asks it to open another one. */
public interface NavHost {
    void openFragment(Fragment fragment);
}
