/*
 * Holds shared fragment plumbing: the saved state Bundle, a FragmentManager, content and toolbar
 * hosts, and a step value starting at zero.
 */
package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.evtario.sportpesa.casino.iom.R;

public final class FragmentHolder {
    public final int containerId;
    public Bundle state;
    public FragmentManager fragmentManager;
    public ContentHost host;
    public int step = 0;
    public ToolbarHost toolbarHost;

    public FragmentHolder(Bundle state, FragmentManager fragmentManager) {
        this.state = state;
        this.fragmentManager = fragmentManager;
        // The container id is fixed here rather than passed in, so every holder targets
        // fl_container.
        containerId = R.id.fl_container;
    }
}
