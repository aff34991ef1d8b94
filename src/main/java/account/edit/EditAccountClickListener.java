/*
 * One click listener class whose fixed index chooses its behaviour. Index 0 hides the keyboard and
 * reads seventeen text fields from the fragment's binding. It compares each against the
 * presenter's stored UserProfile and reports to the presenter's view whether anything differs.
 * Indices 1 to 5, and any other value, forward the click to the fragment's onViewClicked.
 */
package account.edit;

import android.view.View;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;

import app.account.AccountController;
import app.account.ConfirmListener;

/**
 * A separate instance is created per control, and the index given at construction fixes its
 * behaviour for its whole life.
 */
public final class EditAccountClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    /**
     * The index is not range-checked. Any value other than 0 to 4 ends up at the shared
     * onViewClicked call after the switch.
     */
    public EditAccountClickListener (EditProfileFragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    public final int index;

    @Override
    public final void onClick(View view) {
    switch (index) {
        case 0: {

            EditProfileFragment fragment = this.fragment;
            int defaultValue = EditProfileFragment.DEFAULT_VALUE;

            // The keyboard is hidden before the fields are read, so it is not left open over
            // whatever the view shows next.
            fragment.hideKeyboard();

            // The presenter is the source of both the saved profile and the view that receives the
            // result. Its view must implement ConfirmListener, or the cast below throws
            // ClassCastException.
            AccountController accountController = fragment.presenter;
            String firstName = fragment.binding.firstName.getTxt();
            String middleName = fragment.binding.middleName.getTxt();
            String lastName = fragment.binding.lastName.getTxt();
            String idNumber = fragment.binding.idNumber.getTxt();
            String dob = fragment.binding.dob.getTxt();
            String occupation = fragment.binding.occupation.getTxt();
            String streetName = fragment.binding.streetName.getTxt();
            String streetNumber = fragment.binding.streetNumber.getTxt();
            String addressBlock = fragment.binding.addressBlock.getTxt();
            String city = fragment.binding.city.getTxt();
            String county = fragment.binding.county.getTxt();
            String subCounty = fragment.binding.subCounty.getTxt();
            String postalAddress = fragment.binding.postalAddress.getTxt();
            String postalCode = fragment.binding.postalCode.getTxt();
            String email = fragment.binding.email.getTxt();
            String phone1 = fragment.binding.phone1.getTxt();
            String phone2 = fragment.binding.phone2.getTxt();

            // With no loaded profile there is nothing to compare against, so the click does
            // nothing at all.
            UserProfile userProfile = accountController.profile;
            // Each comparison calls equals on the profile's stored value with the field text as
            // argument. The OR stops at the first mismatch, and the outer negation turns "some
            // field differs" into false. For example, if only the email was edited, every check up
            // to getMail matches, getMail differs, and handleBackPressed receives false.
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
            // The return keeps the comparison path from falling through to the shared
            // onViewClicked call after the switch.
            return;
        }
        // Indices 1 to 4 all do the same thing: they hand the clicked view to the fragment, which
        // decides by the view itself what to do.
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
        // Case 5 has no body and breaks out of the switch. It therefore reaches the same
        // onViewClicked call as any index not listed.
        case 5:
    }
    fragment.onViewClicked((View)view);
    }
}
