package delegates;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.evtario.sportpesa.casino.iom.R;

/**
 * An accessibility delegate merged from several screens, by kind. Kind 6 (the full-size image):
 * its long press is read out as opening the share and save options.
 */
public final class SharedDelegate extends View.AccessibilityDelegate {
    public final Object owner;
    public final int kind;

    public SharedDelegate(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (kind == 6) {
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_LONG_CLICK,
                    host.getContext().getString(R.string.lp_accessibility_image_options)));
        }
    }
}
