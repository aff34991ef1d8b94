package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;

/**
 * The app's merged back-button callback (OnBackPressedCallback), the kind saying which screen.
 * Kind 1: on the registration's start-playing screen, back starts playing as the button does
 * and the screen closes.
 */
public final class k0_2 extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public k0_2(Object owner, boolean enabled, int kind) {
        super(enabled);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1:
            default: {
                StartPlayingActivity activity = (StartPlayingActivity) owner;
                activity.completeRegistration();
                activity.finish();
            }
        }
    }
}
