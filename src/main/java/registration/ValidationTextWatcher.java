/*
 * Shared TextWatcher for several registration screens, where mode decides what target and extra
 * are and which callback does the work. Modes 1 and 2 pair a RegistrationIoMFragment or
 * PersonalDetailsIoMFragment with the watched SettingsEditText, and mode 3 pairs a
 * PersonalDetailsIoMFragment with a MaskedEditText. For these modes, onTextChanged hides the error
 * label of the edited field. Mode 0 pairs a PasswordFragment with an int[] and works in
 * afterTextChanged: it resets the error text and calls updateState and updateRules. It then grades
 * the text by length and, in South Africa, by character mix, setting the strength label, progress
 * bar, drawable and continue button.
 */
package registration;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.auth.support.AuthDrawableIds;
import app.auth.support.IdRes;
import app.auth.support.StringRes;
import app.config3.CountryConfig;
import app.registration2.PersonalDetailsIoMFragment;
import app.registration2.RegistrationIoMFragment;
import app.ui.list.BaseLayoutFragment;

import com.evtario.sportpesa.authmodule.utils.MaskedEditText;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import compat.ColorUtils;

import compat.ContextDrawables;

public final class ValidationTextWatcher implements TextWatcher {
    
    /**
     * 0 is password, 1 registration form, 2 personal details, 3 masked ID field. Any other value
     * falls into both default branches, where onTextChanged casts extra to MaskedEditText and
     * afterTextChanged does nothing.
     */
    public int mode;
    public final BaseLayoutFragment target;
    /**
     * The watched field in modes 1 to 3; in mode 0, the int[] handed to
     * PasswordFragment.updateRules.
     */
    public Object extra;

    /**
     * The only way to build mode 0. No check ties mode to the actual types of target and extra, so
     * a mismatch surfaces as ClassCastException in the callbacks.
     */
    public ValidationTextWatcher(BaseLayoutFragment target, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    // Hides the error shown for the edited field
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on every edit, so a field's error label disappears as soon as the user changes that
        // field; mode 0 does nothing here.
        switch (this.mode) {
            case 0:
                break;
            case 1:
                // Compares the watched field's id with each form id in turn; a field matching none
                // leaves every label as it was.
                if (((SettingsEditText) extra).getId() ==
                        IdRes.et_username) {
                    ((TextView) ((RegistrationIoMFragment) target).binding.wrapperCommandList).setVisibility(View.GONE);
                    break;
                } else if (((SettingsEditText) extra).getId() ==
                        IdRes.et_email) {
                    ((TextView) ((RegistrationIoMFragment) target).binding.viewCommand).setVisibility(View.GONE);
                    break;
                } else if (((SettingsEditText) extra).getId() ==
                        IdRes.et_phonenumber) {
                    ((TextView) ((RegistrationIoMFragment) target).binding.afterLoginCommandList).setVisibility(View.GONE);
                    break;
                } else if (((SettingsEditText) extra).getId() ==
                        IdRes.et_pwd) {
                    ((TextView) ((RegistrationIoMFragment) target).binding.loginCommandList).setVisibility(View.GONE);
                    break;
                }
                break;
            case 2:
                // Date of birth differs from the other fields: tvDobErr becomes INVISIBLE, keeping
                // its space, while its container llDobErr becomes GONE. The regular and Chile ID
                // fields share tvNumberIdErr.
                if (((SettingsEditText) extra).getId() ==
                        IdRes.et_first_name) {
                    ((PersonalDetailsIoMFragment) target).binding.tvFirstnameErr.setVisibility(View.GONE);
                    return;
                } else if (((SettingsEditText) extra).getId() ==
                        IdRes.et_last_name) {
                    ((PersonalDetailsIoMFragment) target).binding.tvLastnameErr.setVisibility(View.GONE);
                    return;
                } else if (((SettingsEditText) extra).getId() ==
                        IdRes.et_dob) {
                    ((PersonalDetailsIoMFragment) target).binding.tvDobErr.setVisibility(View.INVISIBLE);
                    ((LinearLayout) ((PersonalDetailsIoMFragment) target).binding.llDobErr).setVisibility(View.GONE);
                    return;
                } else if (((SettingsEditText) extra).getId() ==
                        IdRes.et_res_address) {
                    ((PersonalDetailsIoMFragment) target).binding.tvResAddressErr.setVisibility(View.GONE);
                    return;
                } else if (((SettingsEditText) extra).getId() ==
                        IdRes.et_referral) {
                    ((PersonalDetailsIoMFragment) target).binding.tvReferralErr.setVisibility(View.GONE);
                    return;
                } else if (((SettingsEditText) extra).getId() ==
                        IdRes.et_number_id ||
                        ((SettingsEditText) extra).getId() ==
                                IdRes.et_number_id_chile) {
                    ((PersonalDetailsIoMFragment) target).binding.tvNumberIdErr.setVisibility(View.GONE);
                    return;
                } else if (((SettingsEditText) extra).getId() ==
                        IdRes.s_state) {
                    ((PersonalDetailsIoMFragment) target).binding.tvStateErr.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                // Mode 3 and any unknown mode: only the Chile ID masked field clears
                // tvNumberIdErr, the same label the SettingsEditText variants hide in mode 2.
                if (((MaskedEditText) extra).getId() ==
                        IdRes.et_number_id_chile) {
                    ((PersonalDetailsIoMFragment) target).binding.tvNumberIdErr.setVisibility(View.GONE);
                    return;
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            // Mode 0 first clears the error and shows the strength views; the grading below hides
            // the label again for empty text.
            case 0:
                ((PasswordFragment) target).binding.errorText.setVisibility(View.GONE);
                ((PasswordFragment) target).binding.strengthContainer.setVisibility(View.VISIBLE);
                ((PasswordFragment) target).binding.strengthLabel.setVisibility(View.VISIBLE);
                ((PasswordFragment) target).binding.errorText.setText("");
                ((PasswordFragment) target).updateState();
                PasswordFragment passwordFragment = (PasswordFragment) target;
                // Called with the current password, the int[] held in extra and a South Africa
                // flag, before the strength grading below.
                passwordFragment.updateRules(((SettingsEditText) passwordFragment.binding.passwordInput).getTxt(), (int[]) extra, CountryConfig.isSouthAfrica());
                // length at which a password counts as acceptable; longer ones count as strong
                int minLength = 4;
                // Kenya and Tanzania keep 4, South Africa uses 8, and every other country uses 0,
                // which grades any non-empty password there as strong.
                if (!CountryConfig.isKenya() && !CountryConfig.isTanzania()) {
                    if (CountryConfig.isSouthAfrica()) {
                        minLength = 8;
                    } else {
                        minLength = 0;
                    }
                }
                PasswordFragment passwordFragment2 = (PasswordFragment) target;
                String txt = ((SettingsEditText) passwordFragment2.binding.passwordInput).getTxt();
                int len = txt.length();
                if (CountryConfig.isSouthAfrica()) {
                    // True only when the text has an upper-case letter, a lower-case letter, a
                    // digit and one of _*$%@!?-. For example, "Abcdef1!" qualifies, while
                    // "abcdef12" lacks upper case and a symbol.
                    boolean hasAllCharTypes = txt.matches(".*[A-Z].*") && txt.matches(".*[a-z].*")
                            && txt.matches(".*[0-9].*") && txt.matches(".*[_*$%@!?\\-].*");
                    // Empty text hides the label that was just made visible, zeroes the bar and
                    // disables continue.
                    if (len == 0) {
                        passwordFragment2.binding.strengthLabel.setVisibility(View.GONE);
                        passwordFragment2.binding.strengthLabel.setText("");
                        ((ProgressBar) passwordFragment2.binding.strengthBar).setProgress(0);
                        passwordFragment2.binding.continueButton.setEnabled(false);
                    } else if ((len > 0 && len < minLength && (txt.matches(".*[A-Z].*") || txt.matches(".*[a-z].*")
                            || txt.matches(".*[0-9].*") || txt.matches(".*[_*$%@!?\\-].*"))) || !hasAllCharTypes) {
                        // Weak whenever the text is shorter than 8 or lacks a character type. A
                        // short text with all four types meets the first clause, and any other
                        // short or incomplete text meets the !hasAllCharTypes clause. For example,
                        // "Ab1!" (4 characters) and "abcdefgh12" are both weak, so continue stays
                        // disabled.
                        passwordFragment2.binding.strengthLabel.setVisibility(View.VISIBLE);
                        passwordFragment2.binding.strengthLabel.setTextColor(passwordFragment2.weakColor);
                        passwordFragment2.binding.strengthLabel.setText(StringRes.label_pwd_too_weak);
                        ((ProgressBar) passwordFragment2.binding.strengthBar).setProgress(33);
                        passwordFragment2.binding.continueButton.setEnabled(false);
                        // Each grade swaps the bar's drawable as well as its progress, so the
                        // bar's look follows the grade.
                        ProgressBar progressBar = (ProgressBar) passwordFragment2.binding.strengthBar;
                        Context context = passwordFragment2.getContext();
                        int drawableId = AuthDrawableIds.bg_pb_horizontal_pwd_weak;
                        Object lock = ColorUtils.lock;
                        progressBar.setProgressDrawable(ContextDrawables.getDrawable(context, drawableId));
                    } else if (len == minLength && hasAllCharTypes) {
                        // Exactly 8 characters with all four types, such as "Abcdef1!", is
                        // acceptable: 66 progress and continue enabled.
                        passwordFragment2.binding.strengthLabel.setVisibility(View.VISIBLE);
                        passwordFragment2.binding.strengthLabel.setTextColor(passwordFragment2.acceptableColor);
                        passwordFragment2.binding.strengthLabel.setText(StringRes.label_pwd_acceptable);
                        ((ProgressBar) passwordFragment2.binding.strengthBar).setProgress(66);
                        passwordFragment2.binding.continueButton.setEnabled(true);
                        ProgressBar progressBar = (ProgressBar) passwordFragment2.binding.strengthBar;
                        Context context = passwordFragment2.getContext();
                        int drawableId = AuthDrawableIds.bg_pb_horizontal_pwd_acceptable;
                        Object lock = ColorUtils.lock;
                        progressBar.setProgressDrawable(ContextDrawables.getDrawable(context, drawableId));
                    } else if (len > minLength && hasAllCharTypes) {
                        // 9 or more characters with all four types, such as "Abcdefg1!", is strong
                        // at 100.
                        passwordFragment2.binding.strengthLabel.setVisibility(View.VISIBLE);
                        passwordFragment2.binding.strengthLabel.setTextColor(passwordFragment2.strongColor);
                        passwordFragment2.binding.strengthLabel.setText(StringRes.label_pwd_strong);
                        ((ProgressBar) passwordFragment2.binding.strengthBar).setProgress(100);
                        passwordFragment2.binding.continueButton.setEnabled(true);
                        ProgressBar progressBar = (ProgressBar) passwordFragment2.binding.strengthBar;
                        Context context = passwordFragment2.getContext();
                        int drawableId = AuthDrawableIds.bg_pb_horizontal_pwd_strong;
                        Object lock = ColorUtils.lock;
                        progressBar.setProgressDrawable(ContextDrawables.getDrawable(context, drawableId));
                    }
                } else if (len == 0) {
                    // Outside South Africa only length counts. In Kenya, "abc" is weak at 33,
                    // "abcd" acceptable at 66 and "abcde" strong at 100.
                    passwordFragment2.binding.strengthLabel.setVisibility(View.GONE);
                    passwordFragment2.binding.strengthLabel.setText("");
                    ((ProgressBar) passwordFragment2.binding.strengthBar).setProgress(0);
                    passwordFragment2.binding.continueButton.setEnabled(false);
                } else if (len > 0 && len < minLength) {
                    // Below minLength the password is weak and continue is disabled; with
                    // minLength 0 this branch never runs.
                    passwordFragment2.binding.strengthLabel.setVisibility(View.VISIBLE);
                    passwordFragment2.binding.strengthLabel.setTextColor(passwordFragment2.weakColor);
                    passwordFragment2.binding.strengthLabel.setText(StringRes.label_pwd_too_weak);
                    ((ProgressBar) passwordFragment2.binding.strengthBar).setProgress(33);
                    passwordFragment2.binding.continueButton.setEnabled(false);
                    ProgressBar progressBar = (ProgressBar) passwordFragment2.binding.strengthBar;
                    Context context = passwordFragment2.getContext();
                    int drawableId = AuthDrawableIds.bg_pb_horizontal_pwd_weak;
                    Object lock = ColorUtils.lock;
                    progressBar.setProgressDrawable(ContextDrawables.getDrawable(context, drawableId));
                } else if (len == minLength) {
                    // Acceptable and strong both enable continue; they differ only in label,
                    // color, progress and drawable.
                    passwordFragment2.binding.strengthLabel.setVisibility(View.VISIBLE);
                    passwordFragment2.binding.strengthLabel.setTextColor(passwordFragment2.acceptableColor);
                    passwordFragment2.binding.strengthLabel.setText(StringRes.label_pwd_acceptable);
                    ((ProgressBar) passwordFragment2.binding.strengthBar).setProgress(66);
                    passwordFragment2.binding.continueButton.setEnabled(true);
                    ProgressBar progressBar = (ProgressBar) passwordFragment2.binding.strengthBar;
                    Context context = passwordFragment2.getContext();
                    int drawableId = AuthDrawableIds.bg_pb_horizontal_pwd_acceptable;
                    Object lock = ColorUtils.lock;
                    progressBar.setProgressDrawable(ContextDrawables.getDrawable(context, drawableId));
                } else if (len > minLength) {
                    passwordFragment2.binding.strengthLabel.setVisibility(View.VISIBLE);
                    passwordFragment2.binding.strengthLabel.setTextColor(passwordFragment2.strongColor);
                    passwordFragment2.binding.strengthLabel.setText(StringRes.label_pwd_strong);
                    ((ProgressBar) passwordFragment2.binding.strengthBar).setProgress(100);
                    passwordFragment2.binding.continueButton.setEnabled(true);
                    ProgressBar progressBar = (ProgressBar) passwordFragment2.binding.strengthBar;
                    Context context = passwordFragment2.getContext();
                    int drawableId = AuthDrawableIds.bg_pb_horizontal_pwd_strong;
                    Object lock = ColorUtils.lock;
                    progressBar.setProgressDrawable(ContextDrawables.getDrawable(context, drawableId));
                }
                return;
            // Modes 1 to 3 have no after-change work; their errors are cleared in onTextChanged.
            default:
                return;
        }
    }

    /**
     * Mode 3, handled by the default branch of onTextChanged.
     */
    public ValidationTextWatcher(PersonalDetailsIoMFragment fragment, MaskedEditText editText) {
        this(fragment, editText, 3);
    }

    /**
     * Mode 2: personal details form with a plain SettingsEditText.
     */
    public ValidationTextWatcher(PersonalDetailsIoMFragment fragment, SettingsEditText editText) {
        this(fragment, editText, 2);
    }

    /**
     * Mode 1: registration form fields matched by id in onTextChanged.
     */
    public ValidationTextWatcher(RegistrationIoMFragment fragment, SettingsEditText editText) {
        this(fragment, editText, 1);
    }

}
