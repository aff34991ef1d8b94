package casino.dravenor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import evdedex.tasks.ContactItemBinding;

/**
 * The views of the casino bet history (fragment_dravenor_casino), under the names DraveNorFragment
 * reads: the from date (titleText) and to date (preVerifiedText) fields, the date filter bar
 * (preVerifiedIcon), the toolbar and the empty/error view.
 */
public final class DraveNorBinding {

    public final FrameLayout frame;
    public final View preVerifiedIcon;
    public final LinearLayout fromLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView fromTitle;
    public final TextView preVerifiedText;
    public final TextView toTitle;
    public final ContactItemBinding errorView;

    public DraveNorBinding(FrameLayout frame, FrameLayout root, LinearLayout dateFilter, LinearLayout fromLayout,
            Toolbar toolbar, TextView fromDate, TextView fromTitle, TextView toDate, TextView toTitle,
            ContactItemBinding errorView) {
        this.frame = frame;
        this.preVerifiedIcon = dateFilter;
        this.fromLayout = fromLayout;
        this.toolbar = toolbar;
        this.titleText = fromDate;
        this.fromTitle = fromTitle;
        this.preVerifiedText = toDate;
        this.toTitle = toTitle;
        this.errorView = errorView;
    }

    public FrameLayout getFrame() {
        return frame;
    }
}
