/*
 * Keeps a form's views in final fields, all set once by the single constructor: eighteen
 * SettingsEditText inputs, an AvatarBinding, sessionHolder, an optional-fields LinearLayout and an
 * overlay RelativeLayout. Seventeen of the inputs can also be reached through a second set of
 * names. Each second name is set from the same constructor parameter as its partner field, so both
 * names always refer to one object. The second names do not match the first ones; only the
 * assignments at the end of the constructor fix the pairing.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bindings.AvatarBinding;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

public final class FormFieldsBinding {
    public final SettingsEditText nameField;

    public final SettingsEditText surnameField;

    public final SettingsEditText emailField;

    public final SettingsEditText phoneField;

    public final SettingsEditText birthField;

    public final SettingsEditText addressField;

    public final SettingsEditText cityField;

    public final SettingsEditText postcodeField;

    public final SettingsEditText countryField;

    public final SettingsEditText stateField;

    public final SettingsEditText mobileField;

    public final SettingsEditText passwordField;

    public final SettingsEditText confirmField;

    public final SettingsEditText promoField;

    public final SettingsEditText referralField;

    public final SettingsEditText cardField;

    public final SettingsEditText expiryField;

    public final SettingsEditText cvvField;

    /**
     * Held as an AvatarBinding, not as a View, so callers reach its views through that object.
     */
    public final AvatarBinding termsHolder;

    public final android.support.v4.media.session.j_2 sessionHolder;

    public final android.widget.LinearLayout optionalFields;

    public final android.widget.RelativeLayout overlay;

    /**
     * The profile form's fields under the names of what they hold (EditAccountClickListener reads
     * these): the same views as the fields above.
     */
    public final SettingsEditText phone1, phone2, addressBlock, email, county, dob, city, idNumber, lastName,
            middleName, firstName, occupation, postalAddress, postalCode, streetNumber, subCounty, streetName;

    // The root layout is accepted but not kept.
    public FormFieldsBinding(FrameLayout root,
                             SettingsEditText nameField,
                             SettingsEditText surnameField,
                             SettingsEditText emailField,
                             SettingsEditText phoneField,
                             SettingsEditText birthField,
                             SettingsEditText addressField,
                             SettingsEditText cityField,
                             SettingsEditText postcodeField,
                             SettingsEditText countryField,
                             SettingsEditText stateField,
                             SettingsEditText mobileField,
                             SettingsEditText passwordField,
                             SettingsEditText confirmField,
                             SettingsEditText promoField,
                             SettingsEditText referralField,
                             SettingsEditText cardField,
                             SettingsEditText expiryField,
                             SettingsEditText cvvField,
                             AvatarBinding termsHolder,
                             android.support.v4.media.session.j_2 sessionHolder,
                             LinearLayout optionalFields,
                             RelativeLayout overlay) {
        // Each parameter is stored as given, with no null check. A view passed as null only shows
        // up when a caller uses the field.
        this.nameField = nameField;
        this.surnameField = surnameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.birthField = birthField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.postcodeField = postcodeField;
        this.countryField = countryField;
        this.stateField = stateField;
        this.mobileField = mobileField;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.promoField = promoField;
        this.referralField = referralField;
        this.cardField = cardField;
        this.expiryField = expiryField;
        this.cvvField = cvvField;
        this.termsHolder = termsHolder;
        this.sessionHolder = sessionHolder;
        this.optionalFields = optionalFields;
        this.overlay = overlay;
        // The aliases follow parameter positions, not meanings: phone1 gets nameField, email gets
        // phoneField and firstName gets mobileField. Both names lead to the same object, so anyone
        // renaming or reordering one side has to update the other.
        this.phone1 = nameField;
        this.phone2 = surnameField;
        this.addressBlock = emailField;
        this.email = phoneField;
        this.county = birthField;
        this.dob = addressField;
        this.city = cityField;
        this.idNumber = postcodeField;
        this.lastName = countryField;
        this.middleName = stateField;
        this.firstName = mobileField;
        // confirmField gets no alias. After occupation takes passwordField, the next alias,
        // postalAddress, takes promoField.
        this.occupation = passwordField;
        this.postalAddress = promoField;
        this.postalCode = referralField;
        this.streetNumber = cardField;
        this.subCounty = expiryField;
        this.streetName = cvvField;
    }
}
