/*
 * Creates presenters and injects them into screens for the field binding base class. Each
 * constructor overload, chosen by its argument types, passes a field name and presenter class to
 * the base and fixes bindingId; createPresenter and setPresenter then switch on that same id, so a
 * binder built for one screen always creates and assigns one presenter type. The target passed to
 * setPresenter must be the screen matching that id.
 */
package app.authui;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.app.v_2;

import mvp.FieldBinding;

import com.evtario.sportpesa.authmodule.ui.forgot_user.ForgotUserActivity;
import com.evtario.sportpesa.authmodule.ui.BlockedAccountActivity;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.IdentificationNumberFragment;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZAActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_za.RequestCodeDialogFragment;

import app.registration.ModuleProvider;
import app.registration.RequestCodeFragment;

import app.registration3.IdentificationNumberPresenter;
import app.registration3.RegistrationConfigHolder;
import app.registration3.RequestCodeDialogPresenter;
import app.registration3.TypeOfIdPresenter;

import mvp.BasePresenter;

import app.authpresenter.BlockedAccountPresenter;
import app.commands.TermsPresenter;

import app.account.AccountController;
import app.account.EditAvatarPresenter;
import app.account.EditAccountPresenter;
import app.account.UploadPresenter;

import app.rega.PasswordPresenter;
import app.rega.RegaIntroPresenter;
import app.rega.StartPlayingPresenter;

import app.registrationke.RegistrationKEPresenter;

import app.requestcode.LoadingIndicator;

import app.registrationiom.ViewReferences;

import reset.ResetPasswordStepPresenter;

import app.settings.mvp.SettingsPresenter;

import app.settings.SettingsFragment;

import casino.dravenor.DraveNorFragment;

import app.dravenor.DraveNorPresenter;

import app.ui.chips.TransferChipsTaxesConfirmFragment;

import app.transfer.TransferPresenter;

import app.registration2.RegistrationIoMFragment;
import app.registration2.PersonalDetailsIoMFragment;

import app.auth.mvp.ResetPasswordPresenter;

import app.login.LoginFragment;

import app.flows.LoginPresenter;

import registration.RegaIntroFragment;
import registration.PasswordFragment;
import registration.PhoneFragment;

import app.ui.fragments.RafikiNumberFragment;

import app.password.ui.ChangePasswordFragment;

import account.edit.EditAccountFragment;
import account.edit.EditAccountFragment2;
import account.edit.EditProfileFragment;
import account.edit.EditAvatarFragment;
import account.edit.VerifyIdentityFragment;

import app.events2.RafikiPresenter;
import app.events2.RegistrationTZPresenter;

import app.auth.ui.ResetPasswordStep1Fragment;

public class PresenterBinder extends FieldBinding {

    /** Selects the view and presenter pair handled by this binding. */
    public final int bindingId;

    /**
     * The no-argument form is the only one giving id 0, which pairs BlockedAccountPresenter with
     * BlockedAccountActivity.
     */
    public PresenterBinder() {
        super("presenter", BlockedAccountPresenter.class);
        bindingId = 0;
    }

    /**
     * Overloads taking a ModuleProvider cover ids 23 to 29; which one the compiler picks depends
     * on the declared types of the arguments, so passing a marker of a different static type
     * yields a different presenter.
     */
    public PresenterBinder(ModuleProvider provider) {
        super("presenter", LoadingIndicator.class);
        bindingId = 23;
    }

    /**
     * Ids follow the argument pattern: one t_2 gives 24, one u_2 gives 25, one v_2 gives 26, and
     * t_2 followed by t_2, u_2 or v_2 gives 27, 28 or 29.
     */
    public PresenterBinder(ModuleProvider provider, t_2 marker) {
        super("presenter", ViewReferences.class);
        bindingId = 24;
    }

    public PresenterBinder(ModuleProvider provider, t_2 marker, t_2 marker2) {
        super("presenter", SettingsPresenter.class);
        bindingId = 27;
    }

    public PresenterBinder(ModuleProvider provider, t_2 marker, u_2 marker2) {
        super("presenter", DraveNorPresenter.class);
        bindingId = 28;
    }

    public PresenterBinder(ModuleProvider provider, t_2 marker, v_2 marker2) {
        super("presenter", TransferPresenter.class);
        bindingId = 29;
    }

    public PresenterBinder(ModuleProvider provider, u_2 marker) {
        super("presenter", app.registrationiom.RegistrationPresenter.class);
        bindingId = 25;
    }

    /**
     * Example: a call with a provider and a v_2-typed marker sets id 26, so createPresenter
     * returns a ResetPasswordStepPresenter and setPresenter stores it in a
     * ResetPasswordStep1Fragment.
     */
    public PresenterBinder(ModuleProvider provider, v_2 marker) {
        // Id 26 registers the field name presenterStep1 with the base, while id 1 registers
        // editAccountPresenter; all other ids register presenter.
        super("presenterStep1", ResetPasswordStepPresenter.class);
        bindingId = 26;
    }

    /**
     * Overloads taking an ItemFactory cover ids 1 to 22, distinguished by the count and order of
     * marker types; for example (factory, v_2, t_2) gives id 10, ResetPasswordPresenter.
     */
    public PresenterBinder(ItemFactory instantiator, t_2 marker) {
        super("editAccountPresenter", EditAccountPresenter.class);
        bindingId = 1;
    }

    /**
     * Within the ItemFactory group the first marker type sets the range: sequences starting with
     * t_2 give 1, 4 to 6 and 13 to 21, those starting with u_2 give 2, 7 to 9 and 22, and those
     * starting with v_2 give 3 and 10 to 12.
     */
    public PresenterBinder(ItemFactory instantiator, t_2 marker, t_2 marker2) {
        super("presenter", app.auth2.AccountPresenter.class);
        bindingId = 4;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, t_2 marker2, t_2 marker3) {
        super("presenter", PasswordPresenter.class);
        bindingId = 13;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, t_2 marker2, u_2 marker3) {
        super("presenter", app.rega.RegistrationPresenter.class);
        bindingId = 14;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, t_2 marker2, v_2 marker3) {
        super("presenter", StartPlayingPresenter.class);
        bindingId = 15;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, u_2 marker2) {
        // Ids 1 and 5 both use EditAccountPresenter but set it on different screens,
        // CompleteProfileFragment and EditAccountFragment.
        super("presenter", EditAccountPresenter.class);
        bindingId = 5;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, u_2 marker2, t_2 marker3) {
        super("presenter", RegistrationKEPresenter.class);
        bindingId = 16;
    }

    /**
     * Example: (factory, t_2, u_2, u_2) gives id 17, so a RafikiPresenter is created and set on a
     * RafikiNumberFragment.
     */
    public PresenterBinder(ItemFactory instantiator, t_2 marker, u_2 marker2, u_2 marker3) {
        super("presenter", RafikiPresenter.class);
        bindingId = 17;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, u_2 marker2, v_2 marker3) {
        super("presenter", RegistrationTZPresenter.class);
        bindingId = 18;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, v_2 marker2) {
        super("presenter", app.account.AccountPresenter.class);
        bindingId = 6;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, v_2 marker2, t_2 marker3) {
        super("presenter", IdentificationNumberPresenter.class);
        bindingId = 19;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, v_2 marker2, u_2 marker3) {
        super("presenter", TypeOfIdPresenter.class);
        bindingId = 20;
    }

    public PresenterBinder(ItemFactory instantiator, t_2 marker, v_2 marker2, v_2 marker3) {
        super("presenter", RegistrationConfigHolder.class);
        bindingId = 21;
    }

    public PresenterBinder(ItemFactory instantiator, u_2 marker) {
        // Ids 2 and 3 share TermsPresenter but target TermsDialogFragment and TermsPrivacyDialog
        // respectively.
        super("presenter", TermsPresenter.class);
        bindingId = 2;
    }

    public PresenterBinder(ItemFactory instantiator, u_2 marker, t_2 marker2) {
        super("presenter", AccountController.class);
        bindingId = 7;
    }

    public PresenterBinder(ItemFactory instantiator, u_2 marker, t_2 marker2, t_2 marker3) {
        super("presenter", RequestCodeDialogPresenter.class);
        bindingId = 22;
    }

    public PresenterBinder(ItemFactory instantiator, u_2 marker, u_2 marker2) {
        super("presenter", EditAvatarPresenter.class);
        bindingId = 8;
    }

    public PresenterBinder(ItemFactory instantiator, u_2 marker, v_2 marker2) {
        super("presenter", UploadPresenter.class);
        bindingId = 9;
    }

    public PresenterBinder(ItemFactory instantiator, v_2 marker) {
        super("presenter", TermsPresenter.class);
        bindingId = 3;
    }

    public PresenterBinder(ItemFactory instantiator, v_2 marker, t_2 marker2) {
        super("presenter", ResetPasswordPresenter.class);
        bindingId = 10;
    }

    public PresenterBinder(ItemFactory instantiator, v_2 marker, u_2 marker2) {
        super("presenter", LoginPresenter.class);
        bindingId = 11;
    }

    public PresenterBinder(ItemFactory instantiator, v_2 marker, v_2 marker2) {
        super("presenter", RegaIntroPresenter.class);
        bindingId = 12;
    }

    /**
     * Returns a new instance on every call, never a shared one; the case matching bindingId
     * mirrors the class passed to the base constructor.
     */
    @Override public BasePresenter createPresenter(final Object objTarget) {
        // bindingId is final, so repeated calls on one binder return presenters of one class.
        switch (bindingId) {
            case 0:
                return new BlockedAccountPresenter();

            case 1:
                return new EditAccountPresenter();

            case 2:
                return new TermsPresenter();

            case 3:
                return new TermsPresenter();

            // Two presenters named AccountPresenter live in different packages; id 4 uses the
            // auth2 one and id 6 the account one, so the fully qualified names must stay.
            case 4:
                return new app.auth2.AccountPresenter();

            case 5:
                return new EditAccountPresenter();

            case 6:
                return new app.account.AccountPresenter();

            case 7:
                return new AccountController();

            case 8:
                return new EditAvatarPresenter();

            case 9:
                return new UploadPresenter();

            // Id 10 pairs ResetPasswordPresenter with ForgotUserActivity, a different presenter
            // from the step presenter of id 26.
            case 10:
                return new ResetPasswordPresenter();

            case 11:
                return new LoginPresenter();

            case 12:
                return new RegaIntroPresenter();

            case 13:
                return new PasswordPresenter();

            // Ids 14 and 25 likewise pick RegistrationPresenter from two packages, rega and
            // registrationiom.
            case 14:
                return new app.rega.RegistrationPresenter();

            case 15:
                return new StartPlayingPresenter();

            case 16:
                return new RegistrationKEPresenter();

            case 17:
                return new RafikiPresenter();

            case 18:
                return new RegistrationTZPresenter();

            case 19:
                return new IdentificationNumberPresenter();

            case 20:
                return new TypeOfIdPresenter();

            case 21:
                return new RegistrationConfigHolder();

            case 22:
                return new RequestCodeDialogPresenter();

            case 23:
                return new LoadingIndicator();

            case 24:
                return new ViewReferences();

            case 25:
                return new app.registrationiom.RegistrationPresenter();

            case 26:
                return new ResetPasswordStepPresenter();

            case 27:
                return new SettingsPresenter();

            case 28:
                return new DraveNorPresenter();

            // Id 29 lands here, as would any id outside 0 to 28, yielding a TransferPresenter.
            default:
                return new TransferPresenter();
        }
    }

    /**
     * Expects objValue to be what createPresenter returned for the same id and objTarget to be the
     * screen class of that case; any other pairing throws ClassCastException at the cast.
     */
    @Override public void setPresenter(final Object objTarget, final BasePresenter objValue) {
        // Each assignment writes a public field of the screen directly, so renaming that field or
        // changing its declared type breaks the matching case.
        switch (bindingId) {
            case 0:
                ((BlockedAccountActivity) objTarget).presenter = (BlockedAccountPresenter) objValue;
                break;

            case 1:
                ((CompleteProfileFragment) objTarget).presenter = (EditAccountPresenter) objValue;
                break;

            case 2:
                ((TermsDialogFragment) objTarget).presenter = (TermsPresenter) objValue;
                break;

            case 3:
                ((TermsPrivacyDialog) objTarget).presenter = (TermsPresenter) objValue;
                break;

            case 4:
                ((ChangePasswordFragment) objTarget).presenter = (app.auth2.AccountPresenter) objValue;
                break;

            case 5:
                ((EditAccountFragment) objTarget).presenter = (EditAccountPresenter) objValue;
                break;

            case 6:
                ((EditAccountFragment2) objTarget).presenter = (app.account.AccountPresenter) objValue;
                break;

            // Id 7 stores an AccountController in the fragment's presenter field; the cast must
            // match what createPresenter builds for id 7.
            case 7:
                ((EditProfileFragment) objTarget).presenter = (AccountController) objValue;
                break;

            case 8:
                ((EditAvatarFragment) objTarget).presenter = (EditAvatarPresenter) objValue;
                break;

            case 9:
                ((VerifyIdentityFragment) objTarget).presenter = (UploadPresenter) objValue;
                break;

            case 10:
                ((ForgotUserActivity) objTarget).presenter = (ResetPasswordPresenter) objValue;
                break;

            case 11:
                ((LoginFragment) objTarget).presenter = (LoginPresenter) objValue;
                break;

            case 12:
                ((RegaIntroFragment) objTarget).presenter = (RegaIntroPresenter) objValue;
                break;

            case 13:
                ((PasswordFragment) objTarget).presenter = (PasswordPresenter) objValue;
                break;

            // A PhoneFragment must be the target for id 14; passing a PersonalDetailsIoMFragment,
            // the id 25 screen, fails the cast even though both presenters share a simple name.
            case 14:
                ((PhoneFragment) objTarget).presenter = (app.rega.RegistrationPresenter) objValue;
                break;

            case 15:
                ((StartPlayingActivity) objTarget).presenter = (StartPlayingPresenter) objValue;
                break;

            // Ids 16, 18 and 21 set a field named config on the registration activities rather
            // than presenter.
            case 16:
                ((RegistrationKEActivity) objTarget).config = (RegistrationKEPresenter) objValue;
                break;

            case 17:
                ((RafikiNumberFragment) objTarget).presenter = (RafikiPresenter) objValue;
                break;

            case 18:
                ((RegistrationTZActivity) objTarget).config = (RegistrationTZPresenter) objValue;
                break;

            case 19:
                ((IdentificationNumberFragment) objTarget).presenter = (IdentificationNumberPresenter) objValue;
                break;

            // createPresenter still builds a TypeOfIdPresenter for id 20; no cast is made here, so
            // any target passes.
            case 20:
                // Nothing is assigned for this view.
                break;

            case 21:
                ((RegistrationZAActivity) objTarget).config = (RegistrationConfigHolder) objValue;
                break;

            case 22:
                ((RequestCodeDialogFragment) objTarget).presenter = (RequestCodeDialogPresenter) objValue;
                break;

            // Ids 23 and 24 likewise store LoadingIndicator and ViewReferences in presenter
            // fields.
            case 23:
                ((RequestCodeFragment) objTarget).presenter = (LoadingIndicator) objValue;
                break;

            case 24:
                ((RegistrationIoMFragment) objTarget).presenter = (ViewReferences) objValue;
                break;

            case 25:
                ((PersonalDetailsIoMFragment) objTarget).presenter = (app.registrationiom.RegistrationPresenter) objValue;
                break;

            case 26:
                ((ResetPasswordStep1Fragment) objTarget).presenter = (ResetPasswordStepPresenter) objValue;
                break;

            case 27:
                ((SettingsFragment) objTarget).presenter = (SettingsPresenter) objValue;
                break;

            // Id 28 writes the presenter into the fragment's betsController field.
            case 28:
                ((DraveNorFragment) objTarget).betsController = (DraveNorPresenter) objValue;
                break;

            // As in createPresenter, id 29 and every unlisted id land here and need a
            // TransferChipsTaxesConfirmFragment target.
            default:
                ((TransferChipsTaxesConfirmFragment) objTarget).presenter = (TransferPresenter) objValue;
                break;
        }
    }
}
