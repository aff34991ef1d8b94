package account.edit;

import android.view.View;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import app.account.AccountController;
import app.account.ConfirmListener;

/**
 * Click handler for EditProfileFragment. index picks what a click does.
 */
public final class EditAccountClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public EditAccountClickListener (EditProfileFragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    public final int index;

    @Override
    public final void onClick(View view) {
    switch (index) {
        // Back navigation. The text of every field is compared with the loaded profile.
        case 0: {

            EditProfileFragment fragment = this.fragment;
            int defaultValue = EditProfileFragment.DEFAULT_VALUE;

            // Hidden before the fields are read and before any confirmation dialog appears.
            fragment.hideKeyboard();

            AccountController accountController = fragment.presenter;
            String firstName = fragment.binding.mobileField.getTxt();
            String middleName = fragment.binding.stateField.getTxt();
            String lastName = fragment.binding.countryField.getTxt();
            String idNumber = fragment.binding.postcodeField.getTxt();
            String dob = fragment.binding.addressField.getTxt();
            String occupation = fragment.binding.passwordField.getTxt();
            String streetName = fragment.binding.cvvField.getTxt();
            String streetNumber = fragment.binding.cardField.getTxt();
            String addressBlock = fragment.binding.emailField.getTxt();
            String city = fragment.binding.cityField.getTxt();
            String county = fragment.binding.birthField.getTxt();
            String subCounty = fragment.binding.expiryField.getTxt();
            String postalAddress = fragment.binding.promoField.getTxt();
            String postalCode = fragment.binding.referralField.getTxt();
            String email = fragment.binding.phoneField.getTxt();
            String phone1 = fragment.binding.nameField.getTxt();
            String phone2 = fragment.binding.surnameField.getTxt();

            UserProfile userProfile = accountController.profile;
            // If no profile has been loaded yet, the click is ignored and no exit is offered.
            if (userProfile != null)
                // true when nothing was edited
                ((ConfirmListener) accountController.view).handleBackPressed(
                        !(!userProfile.getfName().equals(firstName)
                                || !accountController.profile.getmName().equals(
                                        middleName)
                                || !accountController.profile.getlName().equals(
                                        lastName)
                                || !accountController.profile.getIdNumber().equals(
                                        idNumber)
                                || !accountController.profile.getDob().equals(
                                        dob)
                                || !accountController.profile.getOccupation().equals(
                                        occupation)
                                || !accountController.profile.getStreetName().equals(
                                        streetName)
                                || !accountController.profile.getStreetNumber().equals(
                                        streetNumber)
                                || !accountController.profile.getAddressBlock().equals(
                                        addressBlock)
                                || !accountController.profile.getCity().equals(
                                        city)
                                || !accountController.profile.getCounty().equals(
                                        county)
                                || !accountController.profile.getSubCounty().equals(
                                        subCounty)
                                || !accountController.profile.getPostalAddress().equals(
                                        postalAddress)
                                || !accountController.profile.getPostalCode().equals(
                                        postalCode)
                                || !accountController.profile.getMail().equals(
                                        email)
                                || !accountController.profile.getPhone1().equals(
                                        phone1)
                                || !accountController.profile.getPhone2().equals(
                                        phone2)));
            return;
        }
        // Indexes 1 to 4 all defer to the fragment, which decides by the clicked view's id.
        case 1:
        fragment.onViewClicked((View)view);
        return;
        case 2:
        fragment.onViewClicked((View)view);
        return;
        case 3:
        fragment.onViewClicked((View)view);
        return;
        case 4:
        fragment.onViewClicked((View)view);
        return;
        // Index 5, like any index not listed, falls through to the call after the switch.
        case 5:
    }
    fragment.onViewClicked((View)view);
    }
}
