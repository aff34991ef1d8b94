package app.receiver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;

/**
 * Hides the shadow behind the signed-in menu whenever the popup closes, including dismissals not started by the
 * app.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final CasinoMainActivity activity;

    @Override
    public final void onDismiss() {
        BaseNavActivity navActivity = this.activity;
        int defaultFlag = CasinoMainActivity.DEFAULT_FLAG;
        ((LinearLayout) navActivity.binding.llShadow).setVisibility(View.GONE);
    }

    public PopupDismissListener(CasinoMainActivity casinoMainActivity) {
        this.activity = casinoMainActivity;
    }
}
