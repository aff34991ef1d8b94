/*
 * Carries out one settings action, chosen by the index given at construction. runTask serves row
 * taps by pushing an account fragment or asking the host activity to open a page by type string.
 * setSwitchChecked serves the fingerprint and pattern dialogs, setting the login row's switch when
 * they are dismissed.
 */
package app.settings;

import androidx.appcompat.widget.SwitchCompat;

import account.edit.EditAccountFragment;
import account.edit.EditAccountFragment2;
import account.edit.EditProfileFragment;
import account.edit.VerifyIdentityFragment;

import app.config3.CountryConfig;
import app.fingerprint.ConfirmDialogListener;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;

import java.util.Objects;

public final class SettingsRowAction implements SettingsRowTarget, ConfirmDialogListener {
    // Selects which settings action this instance performs.
    public final int index;
    public final SettingsFragment fragment;

    @Override
    public final void runTask() {
        // Indices 0 to 5 are row taps from bindSettingsItems: status, edit account, deposit
        // limits, self-exclusion, payment methods and language. Index 6, like any other value,
        // opens the change layout page.
        switch (index) {
            case 0:
                // While the status row is marked visible, a tap does nothing.
                if (!this.fragment.statusVisible)
                    ((BaseNavActivity) this.fragment.sessionCallback).pushFragment(new VerifyIdentityFragment());
                return;
            case 1:
                SettingsFragment settingsFragment = this.fragment;
                Objects.requireNonNull(settingsFragment);
                // The edit screen depends on country: Kenya gets EditProfileFragment, Isle of Man
                // checks (isIom) get EditAccountFragment2, and every other country gets
                // EditAccountFragment.
                if (CountryConfig.isKenya()) {
                    ((BaseNavActivity) settingsFragment.sessionCallback).pushFragment(new EditProfileFragment());
                    return;
                } else if (CountryConfig.isIom()) {
                    ((BaseNavActivity) settingsFragment.sessionCallback).pushFragment(new EditAccountFragment2());
                    return;
                } else {
                    ((BaseNavActivity) settingsFragment.sessionCallback).pushFragment(new EditAccountFragment());
                    return;
                }
            case 2:
                ((CasinoMainActivity) this.fragment.host).openPageByType("pt_deposit_limits");
                return;
            case 3:
                ((CasinoMainActivity) this.fragment.host).openPageByType("pt_self_exc");
                return;
            case 4:
                ((CasinoMainActivity) this.fragment.host).openPageByType("pt_payment_methods");
                return;
            case 5:
                ((CasinoMainActivity) this.fragment.host).openPageByType("pt_cl");
                return;
            default:
                ((CasinoMainActivity) this.fragment.host).openPageByType("pt_clayout");
        }
    }

    public final void setSwitchChecked(boolean checked) {
        // Index 7 (fingerprint dialog) and index 8 (pattern dialog) both set fingerprintRow's
        // switch. Because its listener stays attached, a change in state runs
        // SettingsToggleListener mode 1 again.
        switch (index) {
            case 7:
                ((SwitchCompat) this.fragment.fingerprintRow.binding.darkModeSwitch).setChecked(checked);
                return;
            default:
                ((SwitchCompat) this.fragment.fingerprintRow.binding.darkModeSwitch).setChecked(checked);
                return;
        }
    }

    public SettingsRowAction(SettingsFragment settingsFragment, int i) {
        this.index = i;
        this.fragment = settingsFragment;
    }
}
