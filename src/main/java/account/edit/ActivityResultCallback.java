package account.edit;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.evtario.sportpesa.authmodule.ui.forgot_user.ForgotUserActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.wdullaer.materialdatetimepicker.date.d_2;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.auth.ui.ResetPasswordStep2Fragment;
import app.ui.list.RetryAction;
import app.ui3.DateUtils;
import casino.dravenor.DraveNorFragment;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;
import targets.AuthTarget;

/**
 * The app's merged callback: one class serves several screens, the kind saying which (the screen
 * is the target). Kind 1: the date of birth picked on ForgotUserActivity goes into its field.
 * Kind 2: LoginFragment's touch watcher reads the fragment from it. Kinds 3, 4, 5 and 6: the SMS
 * that the user let VerifyAccountFragment, RegistrationZaFragment, RegaCodeConfirmFragment or
 * ResetPasswordStep2Fragment read fills in the code (their callers name this class
 * ResultListener, FragmentResultCallback and ResultHandler). Kind 7: DraveNorFragment's
 * empty-view button (retry). Kind 11: PaymentMethodsFragment's empty-view button. Kind 16:
 * GameActivity's error dialog (read as an AuthTarget by the dialog's button, which finishes the
 * game). Kind 17: SplashActivity's snackbar "retry".
 */
public class ActivityResultCallback extends AuthTarget
        implements d_2, androidx.activity.result.ActivityResultCallback<ActivityResult>, RetryAction {
    /** The extra holding the text of the SMS the user agreed to share. */
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    /** A verification code in an SMS: four to eight digits. */
    public static final Pattern CODE_PATTERN = Pattern.compile("\\b(\\d{4,8})\\b");

    public ActivityResultCallback(Object target, int kind) {
        super(target, kind);
    }

    /** The date picker's answer (month from 0), written in the form the birth-date fields use. */
    @Override
    public void c(int year, int monthOfYear, int dayOfMonth) {
        if (requestCode != 1) return;
        ForgotUserActivity activity = (ForgotUserActivity) target;
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(year, monthOfYear, dayOfMonth);
        SettingsEditText dobInput = (SettingsEditText) activity.binding.dobInput;
        dobInput.setText(DateUtils.standardBirthDateFormatter.format(picked.getTime()));
        dobInput.setError(null);
    }

    /** The SMS the user let the screen read: its code goes into the screen's code field. */
    @Override
    public void onActivityResult(ActivityResult result) {
        if (result == null || result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        Intent data = result.getData();
        String message = data.getStringExtra(EXTRA_SMS_MESSAGE);
        if (message == null) return;
        Matcher matcher = CODE_PATTERN.matcher(message);
        if (!matcher.find()) return;
        String code = matcher.group(1);
        switch (requestCode) {
            case 4:
                ((com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZaFragment) target).binding.etCode.setText(code);
                return;
            case 3:
                ((rega.verify.VerifyAccountFragment) target).binding.etCode.setText(code);
                return;
            case 5:
                ((SettingsEditText) ((app.registration.RegaCodeConfirmFragment) target).binding.phoneField).setText(code);
                return;
            case 6:
                ((ResetPasswordStep2Fragment) target).binding.etCode.setText(code);
                return;
            default:
        }
    }

    /**
     * Kind 7: the bet history's empty-view button opens the casino page when the balance is
     * shown, the casino wallet when filters found nothing, else resets the filters. Kind 17: the
     * splash loads the app config again.
     */
    @Override
    public void retry() {
        switch (requestCode) {
            case 7: {
                DraveNorFragment fragment = (DraveNorFragment) target;
                if (fragment.showBalance) {
                    ((CasinoMainActivity) fragment.getActivity()).openPage(0);
                } else if (fragment.noResults) {
                    fragment.openCasinoWallet();
                } else {
                    fragment.initDateRanges();
                }
                break;
            }
            case 11:
                // The payment methods' empty view: its button opens the deposit tab of funds.
                ((payments.ui.PaymentMethodsFragment) target).setWithdrawEnabled(false);
                break;
            case 17:
                ((SplashActivity) target).presenter.loadAppConfig();
                break;
            default:
                break;
        }
    }
}
