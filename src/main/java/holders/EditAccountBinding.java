package holders;

import android.view.View;
import android.widget.FrameLayout;

/**
 * View binding of the Isle of Man edit-account screen (fragment_edit_account_iom): the profile
 * fields, the avatar include, the document id row with its separator and the save toolbar.
 */
public final class EditAccountBinding {
    public final FrameLayout root;
    public final View city;
    public final View country;
    public final View county;
    public final View dob;
    public final View documentId;
    public final View email;
    public final View lastName;
    public final View firstName;
    public final View phone;
    public final View postalCode;
    public final View residentialAddress;
    public final View username;
    public final Object avatar;
    /** The separator include above the document id row (its dispatcher's target is the view). */
    public final Object separator;
    public final View imgPenOccupation;
    public final View imgPwd;
    public final View llChangePwd;
    public final View llDocumentId;
    public final View rlDob;
    public final Object toolbar;

    public EditAccountBinding(FrameLayout root, View city, View country, View county, View dob, View documentId,
            View email, View lastName, View firstName, View phone, View postalCode, View residentialAddress,
            View username, FrameLayout frame, Object avatar, Object separator, View imgPenOccupation, View imgPwd,
            View llChangePwd, View llDocumentId, View rlDob, Object toolbar) {
        this.root = root;
        this.city = city;
        this.country = country;
        this.county = county;
        this.dob = dob;
        this.documentId = documentId;
        this.email = email;
        this.lastName = lastName;
        this.firstName = firstName;
        this.phone = phone;
        this.postalCode = postalCode;
        this.residentialAddress = residentialAddress;
        this.username = username;
        this.avatar = avatar;
        this.separator = separator;
        this.imgPenOccupation = imgPenOccupation;
        this.imgPwd = imgPwd;
        this.llChangePwd = llChangePwd;
        this.llDocumentId = llDocumentId;
        this.rlDob = rlDob;
        this.toolbar = toolbar;
    }
}
