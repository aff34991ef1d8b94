/*
 * A single Runnable that holds one target object and runs one of eight deferred UI steps on it,
 * chosen by type. The steps are re-enabling a view, restoring a list's saved state, dismissing a
 * dialog, applying a tooltip's visibility, dismissing a fragment's dialog, scrolling a web view to
 * the top, animating the More screen's content height, and opening a download progress dialog. The
 * target is cast to the class its type expects, so a mismatched pair throws ClassCastException
 * when run.
 */
package app.receiver;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import java.util.Objects;

import views.ViewFinder;

import app.ui3.HeightAnimation;
import app.ui.chips.TransferChipsTaxesConfirmFragment;
import app.resources.ViewIds;
import app.ui.list.BaseListFragment;
import app.more.MoreFragment;
import app.resources2.StringIds;
import ui.tooltip.TooltipBuilder;
import app.gardavia.CasinoWebFragment;

public final class DeferredRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                View view = (View) this.target;
                int defaultFlag = CasinoMainActivity.DEFAULT_FLAG;
                // Both flags are restored, so the view responds to clicks again.
                view.setClickable(true);
                view.setEnabled(true);
                return;
            case 1:
                BaseListFragment fragment = (BaseListFragment) this.target;
                // Reads the state saved under recycler_view_state and keeps it on the fragment
                // before handing it to the layout manager.
                fragment.recyclerState = fragment.savedState.getParcelable("recycler_view_state");
                fragment.recyclerView.getLayoutManager().q0(fragment.recyclerState);
                return;
            case 2:
                Dialog dialog = (Dialog) this.target;
                // Dismisses the dialog only while it is still on screen, so a dialog that is
                // already closed is left alone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 3:
                TooltipBuilder tooltipBuilder = (TooltipBuilder) this.target;
                Tooltip tooltip = tooltipBuilder.tooltip;
                // A builder whose tooltip has not been created yet is skipped.
                if (tooltip == null) {
                    return;
                }
                tooltip.setVisible(tooltipBuilder.visible);
                return;
            case 4:
                TransferChipsTaxesConfirmFragment fragment2 = (TransferChipsTaxesConfirmFragment) this.target;
                int defaultMode = TransferChipsTaxesConfirmFragment.DEFAULT_MODE;
                fragment2.dialog.dismiss();
                return;
            case 5:
                ((CasinoWebFragment) this.target).binding.webView.scrollTo(0, 0);
                return;
            case 6:
                MoreFragment fragment3 = (MoreFragment) this.target;
                View view2 = fragment3.binding.contentLayout;
                int height = view2.getMeasuredHeight();
                Animation heightAnimation = new HeightAnimation(view2, height, 1);
                // The duration in ms equals the height in dp, so a 300 px view at density 2.0
                // animates for 150 ms.
                heightAnimation.setDuration((long) ((int) (((float) height) / view2.getContext().getResources().getDisplayMetrics().density)));
                view2.startAnimation(heightAnimation);
                fragment3.binding.expandView.setVisibility(View.VISIBLE);
                // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2). Rule 1 is
                // RelativeLayout.RIGHT_OF, which places the label to the right of img_arrow.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(0, 0, 0, ViewFinder.dpToPx(fragment3.getContext(), 0.0f));
                layoutParams.addRule(1, ViewIds.img_arrow);
                fragment3.binding.labelView.setLayoutParams(layoutParams);
                fragment3.enabled = false;
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int defaultIndex = SplashActivity.DEFAULT_INDEX;
                Objects.requireNonNull(splashActivity);
                splashActivity.progressDialog = new ProgressDialog(splashActivity);
                splashActivity.progressDialog.setCancelable(false);
                splashActivity.progressDialog.setMessage(splashActivity.getString(StringIds.file_downloading));
                // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar from 0 to the max of 100, and
                // setCancelable(false) stops the back key from closing it.
                splashActivity.progressDialog.setProgressStyle(1);
                splashActivity.progressDialog.setProgress(0);
                splashActivity.progressDialog.setMax(100);
                splashActivity.progressDialog.show();
                return;
        }
    }

    /**
     * The target is stored as a plain Object, and each type casts it only when run.
     */
    public DeferredRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
