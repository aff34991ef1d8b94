/*
 * Builds three static lookup tables keyed by Class objects, each filled by its own static block
 * when the class first initializes, in the order the blocks appear. idToType is filled through
 * StringUtils helpers in two indexed runs, and its last entry is put directly.
 * activityHandlersByType maps each screen class to a one-element list holding a numbered
 * ItemFactory or PresenterEntryProvider. extraHandlersByType maps each handler class to one
 * instance of itself, so every lookup of a class returns the same object built here.
 */
package app.auth.support;

import com.evtario.sportpesa.authmodule.ui.BlockedAccountActivity;
import com.evtario.sportpesa.authmodule.ui.forgot_user.ForgotUserActivity;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZAActivity;
import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;

import app.commands.BaseCommand;
import app.commands.TermsPresenter;

import app.auth2.AccountPresenter;

import app.registration.RequestCodeFragment;
import app.registration.VerifyIdFragment;
import app.registration.RegistrationFragment;
import app.registration.PresenterEntryProvider;
import app.registration.RegaCodeConfirmFragment;

import account.AccountInfoPresenter;
import app.account.AccountController;
import app.account.EditAccountPresenter;
import app.account.UploadPresenter;
import account.AccountDetailsPresenter;

import java.util.Arrays;
import java.util.HashMap;

import app.registration.RegistrationFlowPresenter;
import signup.RegistrationPresenter;
import signup.RegistrationStepPresenter;
import signup.RegistrationStepView;
import signup.RegistrationHelper;

import app.auth.mvp.ResetPasswordPresenter;

import content.SupportPresenter;

import app.flows.LoginPresenter;

import app.biometric.FingerprintPresenter;

import profile.ProfilePresenter;

import verification.AccountVerificationPresenter;
import verification.AccountVerificationHelper;

import app.registration3.RegistrationAnalytics;
import app.registration3.RegistrationConfigHolder;
import app.registration3.RegistrationSubmitPresenter;
import app.registration3.RegistrationRepository;
import app.registration3.RegistrationWebHandler;
import app.registration3.RegistrationWorker;

import session.events.LicenceFragment;
import session.events.LoadingIndicator;
import session.events.SocialRegistrationController;
import session.events.SocialRegistrationHandler;
import session.events.SocialRegistrationPresenter;

import forms.ViewReferences;
import forms.RegistrationFormPresenter;
import forms.RegistrationViewHelper;

import resetpassword.ResetPasswordStepHelper;
import reset.ResetPasswordStepPresenter;

import app.settings.mvp.SettingsPresenter;

import app.authui.CompleteProfileFragment;
import app.authui.ItemFactory;
import app.authui.TermsDialogFragment;
import app.authui.TermsPrivacyDialog;

import app.password.ui.ChangePasswordFragment;

import account.edit.EditAccountFragment;
import account.edit.EditAccountFragment2;
import account.edit.EditAvatarFragment;
import account.edit.EditProfileFragment;
import account.edit.VerifyIdentityFragment;

import language.ChangeLanguageFragment;

import app.login.LoginFragment;

import app.fingerprint.FingerprintDialogFragment;

import ui.pattern.PatternDialogFragment;

import registration.RegaIntroFragment;
import registration.PasswordFragment;
import registration.PhoneFragment;
import registration.RegistrationTermsFragment;

import rega.verify.VerifyAccountFragment;

import app.ui.fragments.RafikiNumberFragment;

import app.registration2.PersonalDetailsIoMFragment;
import app.registration2.RegistrationIoMFragment;

import app.auth.ui.ResetPasswordStep1Fragment;
import app.auth.ui.ResetPasswordStep2Fragment;

import app.events2.RafikiHelper;
import app.events2.RafikiPresenter;

import app.settings.SettingsFragment;

import text.StringUtils;

import app.strategy.ErrorMessageType;
import errors.ErrorMessageHandler;
import errors.ErrorTitleHandler;
import errors.ErrorActionHandler;

import extras.ExtraHandler;

/**
 * Has no instances. The maps are raw HashMaps, so a lookup returns Object and the caller must cast
 * to the type it expects.
 */
public abstract class TypeRegistry {

    /**
     * Null until the next static block runs, and reassignable because it is not final.
     */
    public static HashMap idToType;

    static {
        // Created before any registration call so each helper receives a non-null map to add to.
        idToType = new HashMap<>();
        // The index passed with each class runs from 0 to 29 without gaps in the order below, one
        // per class; a class added to this run would take 30.
        StringUtils.registerFactory(0, idToType, BaseCommand.class);
        StringUtils.registerFactory(1, idToType, TermsPresenter.class);
        StringUtils.registerFactory(2, idToType, AccountPresenter.class);
        StringUtils.registerFactory(3, idToType, AccountInfoPresenter.class);
        StringUtils.registerFactory(4, idToType, AccountController.class);
        StringUtils.registerFactory(5, idToType, EditAccountPresenter.class);
        StringUtils.registerFactory(6, idToType, AccountDetailsPresenter.class);
        StringUtils.registerFactory(7, idToType, UploadPresenter.class);
        StringUtils.registerFactory(8, idToType, ResetPasswordPresenter.class);
        StringUtils.registerFactory(9, idToType, SupportPresenter.class);
        StringUtils.registerFactory(10, idToType, LoginPresenter.class);
        StringUtils.registerFactory(11, idToType, FingerprintPresenter.class);
        StringUtils.registerFactory(12, idToType, ProfilePresenter.class);
        StringUtils.registerFactory(13, idToType, RegistrationHelper.class);
        StringUtils.registerFactory(14, idToType, RegistrationStepView.class);
        StringUtils.registerFactory(15, idToType, RegistrationPresenter.class);
        StringUtils.registerFactory(16, idToType, RegistrationFlowPresenter.class);
        StringUtils.registerFactory(17, idToType, RegistrationStepPresenter.class);
        StringUtils.registerFactory(18, idToType, AccountVerificationHelper.class);
        StringUtils.registerFactory(19, idToType, AccountVerificationPresenter.class);
        StringUtils.registerFactory(20, idToType, RafikiPresenter.class);
        StringUtils.registerFactory(21, idToType, RafikiHelper.class);
        StringUtils.registerFactory(22, idToType, RegistrationAnalytics.class);
        StringUtils.registerFactory(23, idToType, RegistrationRepository.class);
        StringUtils.registerFactory(24, idToType, RegistrationConfigHolder.class);
        StringUtils.registerFactory(25, idToType, RegistrationWebHandler.class);
        StringUtils.registerFactory(26, idToType, RegistrationWorker.class);
        StringUtils.registerFactory(27, idToType, RegistrationSubmitPresenter.class);
        StringUtils.registerFactory(28, idToType, SocialRegistrationHandler.class);
        StringUtils.registerFactory(29, idToType, SocialRegistrationPresenter.class);
        // A second run through a different helper restarts the index at 0 and goes to 6. Its
        // indexes therefore overlap the first run's, and only the helper called sets the two runs
        // apart.
        StringUtils.registerLicenceFactory(0, idToType, LoadingIndicator.class);
        StringUtils.registerLicenceFactory(1, idToType, SocialRegistrationController.class);
        StringUtils.registerLicenceFactory(2, idToType, ViewReferences.class);
        StringUtils.registerLicenceFactory(3, idToType, RegistrationFormPresenter.class);
        StringUtils.registerLicenceFactory(4, idToType, RegistrationViewHelper.class);
        StringUtils.registerLicenceFactory(5, idToType, ResetPasswordStepPresenter.class);
        StringUtils.registerLicenceFactory(6, idToType, ResetPasswordStepHelper.class);
        // Index 7 continues the second run, but this entry is stored by a direct put of a new
        // LicenceFragment instead of through the helper. As with any HashMap put, a later put for
        // the same class would replace it.
        idToType.put(SettingsPresenter.class, new LicenceFragment(7));
    }

    /**
     * Maps each class to a list of the objects registered for it; every list built here holds
     * exactly one element.
     */
    public static HashMap activityHandlersByType;

    static {
        // Each value comes from Arrays.asList, which gives a fixed-size list. Adding a second
        // handler to an existing entry throws UnsupportedOperationException, so it needs a new
        // list instead.
        activityHandlersByType = new HashMap<>();
        // ItemFactory indexes run from 0 to 29 across the entries below, one per class, in this
        // order.
        activityHandlersByType.put(BlockedAccountActivity.class, Arrays.asList(new ItemFactory(0)));
        activityHandlersByType.put(CompleteProfileFragment.class, Arrays.asList(new ItemFactory(1)));
        activityHandlersByType.put(TermsDialogFragment.class, Arrays.asList(new ItemFactory(2)));
        activityHandlersByType.put(TermsPrivacyDialog.class, Arrays.asList(new ItemFactory(3)));
        activityHandlersByType.put(ChangePasswordFragment.class, Arrays.asList(new ItemFactory(4)));
        activityHandlersByType.put(EditAccountFragment.class, Arrays.asList(new ItemFactory(5)));
        activityHandlersByType.put(EditAccountFragment2.class, Arrays.asList(new ItemFactory(6)));
        activityHandlersByType.put(EditProfileFragment.class, Arrays.asList(new ItemFactory(7)));
        activityHandlersByType.put(EditAvatarFragment.class, Arrays.asList(new ItemFactory(8)));
        activityHandlersByType.put(VerifyIdentityFragment.class, Arrays.asList(new ItemFactory(9)));
        activityHandlersByType.put(ForgotUserActivity.class, Arrays.asList(new ItemFactory(10)));
        activityHandlersByType.put(ChangeLanguageFragment.class, Arrays.asList(new ItemFactory(11)));
        activityHandlersByType.put(LoginFragment.class, Arrays.asList(new ItemFactory(12)));
        activityHandlersByType.put(FingerprintDialogFragment.class, Arrays.asList(new ItemFactory(13)));
        activityHandlersByType.put(PatternDialogFragment.class, Arrays.asList(new ItemFactory(14)));
        activityHandlersByType.put(RegaIntroFragment.class, Arrays.asList(new ItemFactory(15)));
        activityHandlersByType.put(PasswordFragment.class, Arrays.asList(new ItemFactory(16)));
        activityHandlersByType.put(PhoneFragment.class, Arrays.asList(new ItemFactory(17)));
        activityHandlersByType.put(RegistrationTermsFragment.class, Arrays.asList(new ItemFactory(18)));
        activityHandlersByType.put(StartPlayingActivity.class, Arrays.asList(new ItemFactory(19)));
        activityHandlersByType.put(RegistrationKEActivity.class, Arrays.asList(new ItemFactory(20)));
        activityHandlersByType.put(VerifyAccountFragment.class, Arrays.asList(new ItemFactory(21)));
        activityHandlersByType.put(RafikiNumberFragment.class, Arrays.asList(new ItemFactory(22)));
        activityHandlersByType.put(RegistrationTZActivity.class, Arrays.asList(new ItemFactory(23)));
        // These classes are written fully qualified while the rest are imported, but they map the
        // same way. Their indexes 24, 25, 27, 28 and 29 are interleaved with 26 for the imported
        // activity.
        activityHandlersByType.put(com.evtario.sportpesa.authmodule.ui.rega.registration_za.IdentificationNumberFragment.class, Arrays.asList(new ItemFactory(24)));
        activityHandlersByType.put(com.evtario.sportpesa.authmodule.ui.rega.registration_za.TypeOfIdFragment.class, Arrays.asList(new ItemFactory(25)));
        activityHandlersByType.put(RegistrationZAActivity.class, Arrays.asList(new ItemFactory(26)));
        activityHandlersByType.put(com.evtario.sportpesa.authmodule.ui.rega.registration_za.RequestCodeDialogFragment.class, Arrays.asList(new ItemFactory(27)));
        activityHandlersByType.put(com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZaFragment.class, Arrays.asList(new ItemFactory(28)));
        activityHandlersByType.put(com.evtario.sportpesa.authmodule.ui.rega.registration_za.VerifyIDZAFragment.class, Arrays.asList(new ItemFactory(29)));
        // PresenterEntryProvider ids restart at 0 and run to 9, separate from the ItemFactory ids.
        activityHandlersByType.put(RegistrationFragment.class, Arrays.asList(new PresenterEntryProvider(0)));
        activityHandlersByType.put(RegaCodeConfirmFragment.class, Arrays.asList(new PresenterEntryProvider(1)));
        activityHandlersByType.put(RequestCodeFragment.class, Arrays.asList(new PresenterEntryProvider(2)));
        activityHandlersByType.put(VerifyIdFragment.class, Arrays.asList(new PresenterEntryProvider(3)));
        activityHandlersByType.put(RegistrationIoMFragment.class, Arrays.asList(new PresenterEntryProvider(4)));
        activityHandlersByType.put(PersonalDetailsIoMFragment.class, Arrays.asList(new PresenterEntryProvider(5)));
        activityHandlersByType.put(RegistrationIoMActivity.class, Arrays.asList(new PresenterEntryProvider(6)));
        activityHandlersByType.put(ResetPasswordStep1Fragment.class, Arrays.asList(new PresenterEntryProvider(7)));
        activityHandlersByType.put(ResetPasswordStep2Fragment.class, Arrays.asList(new PresenterEntryProvider(8)));
        activityHandlersByType.put(SettingsFragment.class, Arrays.asList(new PresenterEntryProvider(9)));
    }

    /**
     * Maps a handler class to a single instance of that same class, created once here and shared
     * by every reader of the map.
     */
    public static HashMap extraHandlersByType;

    static {
        extraHandlersByType = new HashMap<>();
        // Each entry pairs a class with a new instance of itself, so a class added here needs a
        // no-argument constructor to follow this pattern.
        extraHandlersByType.put(ErrorMessageType.class, new ErrorMessageType());
        extraHandlersByType.put(ErrorMessageHandler.class, new ErrorMessageHandler());
        extraHandlersByType.put(ErrorTitleHandler.class, new ErrorTitleHandler());
        extraHandlersByType.put(ErrorActionHandler.class, new ErrorActionHandler());
        extraHandlersByType.put(ExtraHandler.class, new ExtraHandler());
    }

}
