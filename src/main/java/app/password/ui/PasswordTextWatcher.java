/*
 * Reacts to typing in a form field by showing the owner's tooltip and checking the current text
 * against its rule messages. One class serves five screens: each typed constructor records a type
 * matching the owner's class, and onTextChanged casts owner back to that class. Each screen keeps
 * its own tooltip builder and tooltip fields, which this class replaces on every change. Only
 * onTextChanged does work; the other two callbacks are empty.
 */
package app.password.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.auth.support.IdRes;
import app.auth.ui.ResetPasswordStep2Fragment;
import app.config3.CountryConfig;
import app.registration.RegistrationFragment;
import app.registration2.PersonalDetailsIoMFragment;
import app.registration2.RegistrationIoMFragment;
import app.ui.list.BaseLayoutFragment;
import ui.tooltip.TooltipBuilder;

import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

public final class PasswordTextWatcher implements TextWatcher {
    /**
     * 0 is ChangePasswordFragment, 1 RegistrationFragment, 2 RegistrationIoMFragment, 3
     * PersonalDetailsIoMFragment and 4 ResetPasswordStep2Fragment; onTextChanged treats any other
     * value like 4.
     */
    public int type;
    public SettingsEditText editText;
    /**
     * String resource ids handed to the tooltip as its rule list; the change-password screen
     * passes an empty array when no country check matches.
     */
    public int[] messages;
    public final BaseLayoutFragment owner;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Each typed constructor forwards its matching type to the general constructor; the later
     * assignment stores the same value again.
     */
    public PasswordTextWatcher(ChangePasswordFragment changePasswordFragment, SettingsEditText settingsEditText, int[] iArr) {
        this(changePasswordFragment, settingsEditText, iArr, 0);
        this.type = 0;
    }

    public PasswordTextWatcher(RegistrationFragment registrationFragment, SettingsEditText settingsEditText, int[] iArr) {
        this(registrationFragment, settingsEditText, iArr, 1);
        this.type = 1;
    }

    public PasswordTextWatcher(PersonalDetailsIoMFragment personalDetailsIoMFragment, SettingsEditText settingsEditText, int[] iArr) {
        this(personalDetailsIoMFragment, settingsEditText, iArr, 3);
        this.type = 3;
    }

    public PasswordTextWatcher(RegistrationIoMFragment registrationIoMFragment, SettingsEditText settingsEditText, int[] iArr) {
        this(registrationIoMFragment, settingsEditText, iArr, 2);
        this.type = 2;
    }

    public PasswordTextWatcher(ResetPasswordStep2Fragment resetPasswordStep2Fragment, SettingsEditText settingsEditText, int[] iArr) {
        this(resetPasswordStep2Fragment, settingsEditText, iArr, 4);
        this.type = 4;
    }

    /**
     * The type must match the owner's class; in cases 0, 1, 2 and default a mismatch's
     * ClassCastException is caught, but in case 3 it propagates.
     */
    public PasswordTextWatcher(BaseLayoutFragment fragment, SettingsEditText settingsEditText, int[] iArr, int i) {
        this.type = i;
        this.owner = fragment;
        this.editText = settingsEditText;
        this.messages = iArr;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                // Every keystroke calls show() again and replaces the stored tooltip before
                // updating it; any exception, such as a null tooltipBuilder after onDestroyView,
                // is caught and ignored.
                try {
                    if (this.editText.getId() == IdRes.et_new_password) {
                        ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.owner;
                        changePasswordFragment.tooltip = changePasswordFragment.tooltipBuilder.show();
                        // Rules are checked against the new-password field's current text, with
                        // isSouthAfrica passed as the third argument.
                        changePasswordFragment.tooltip.updatePasswordRules(changePasswordFragment.binding.newPassword.getTxt(), this.messages, CountryConfig.isSouthAfrica());
                    }
                } catch (Exception unused) {
                }
                return;
            case 1:
                try {
                    if (this.editText.getId() == IdRes.et_pwd) {
                        RegistrationFragment registrationFragment = (RegistrationFragment) this.owner;
                        registrationFragment.tooltip = registrationFragment.tooltipBuilder.show();
                        registrationFragment.tooltip.updatePasswordRules(registrationFragment.binding.passwordInput.getTxt(), this.messages, CountryConfig.isSouthAfrica());
                    }
                } catch (Exception unused) {
                }
                return;
            // Two fields share this watcher type: the username uses builder 0 and username rules,
            // and the password uses builder 1 and password rules with false as the third argument.
            case 2:
                try {
                    if (this.editText.getId() == IdRes.et_username) {
                        RegistrationIoMFragment registrationIoMFragment = (RegistrationIoMFragment) this.owner;
                        registrationIoMFragment.firstTooltip = ((TooltipBuilder) registrationIoMFragment.tooltipBuilders.get(0)).show();
                        ((RegistrationIoMFragment) this.owner).firstTooltip.updateUsernameRules(this.editText.getTxt(), this.messages);
                    } else if (this.editText.getId() == IdRes.et_pwd) {
                        RegistrationIoMFragment registrationIoMFragment = (RegistrationIoMFragment) this.owner;
                        registrationIoMFragment.secondTooltip = ((TooltipBuilder) registrationIoMFragment.tooltipBuilders.get(1)).show();
                        // The password text comes from binding.siteSettingsCommand, not from
                        // editText.
                        registrationIoMFragment.secondTooltip.updatePasswordRules(((SettingsEditText) registrationIoMFragment.binding.siteSettingsCommand).getTxt(), this.messages, false);
                    }
                } catch (Exception unused) {
                }
                return;
            // No try block here, so an exception from show() or the list lookup reaches the
            // caller; first and last name use builders 0 and 1 with name rules.
            case 3:
                if (this.editText.getId() == IdRes.et_first_name) {
                    PersonalDetailsIoMFragment personalDetailsIoMFragment = (PersonalDetailsIoMFragment) this.owner;
                    personalDetailsIoMFragment.firstTooltip = ((TooltipBuilder) personalDetailsIoMFragment.tooltips.get(0)).show();
                    ((PersonalDetailsIoMFragment) this.owner).firstTooltip.updateNameRules(this.editText.getTxt(), this.messages);
                } else if (this.editText.getId() == IdRes.et_last_name) {
                    PersonalDetailsIoMFragment personalDetailsIoMFragment = (PersonalDetailsIoMFragment) this.owner;
                    personalDetailsIoMFragment.secondTooltip = ((TooltipBuilder) personalDetailsIoMFragment.tooltips.get(1)).show();
                    ((PersonalDetailsIoMFragment) this.owner).secondTooltip.updateNameRules(this.editText.getTxt(), this.messages);
                }
                return;
            // Handles type 4 and any unmatched value as ResetPasswordStep2Fragment, refreshing its
            // commonTooltip from passwordTooltip.
            default:
                try {
                    if (this.editText.getId() == IdRes.et_pwd) {
                        ResetPasswordStep2Fragment resetPasswordStep2Fragment = (ResetPasswordStep2Fragment) this.owner;
                        resetPasswordStep2Fragment.commonTooltip = resetPasswordStep2Fragment.passwordTooltip.show();
                        resetPasswordStep2Fragment.commonTooltip.updatePasswordRules(((SettingsEditText) resetPasswordStep2Fragment.binding.etPwd).getTxt(), this.messages, CountryConfig.isSouthAfrica());
                    }
                } catch (Exception unused) {
                }
                return;
        }
    }
}
