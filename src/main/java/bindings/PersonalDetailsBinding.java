/*
 * Carries two unrelated groups of views. inflate builds the personal details form: the no-arg
 * constructor sets nothing, each view is found by id, and the references are then copied into
 * second-name fields. The 24-argument constructor fills only the chips transfer fields and root.
 * All fields are mutable, the other group stays null, and no lookup is checked, so any form field
 * can be null when its id is absent from the layout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtario.sportpesa.authmodule.utils.MaskedEditText;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;

/**
 * A merged view binding. {@link #inflate} builds the variant of fragment_rega_personal_dets_iom,
 * the personal details of the IoM registration; the click listener and the account step read
 * several of its views under second names (firstNameField = etFirstName and so on). The chips
 * transfer confirmation has its own constructor and fields. Other layouts add their own constructor
 * and fields.
 */
public final class PersonalDetailsBinding {
    /**
     * The only field that both ways of building set. It is null for an instance made by the no-arg
     * constructor and not filled afterwards.
     */
    public View root;

    public SettingsEditText etFirstName;
    public SettingsEditText etLastName;
    public SettingsEditText etDob;
    public SettingsEditText etNumberId;
    public SettingsEditText etIdDocument;
    public MaskedEditText etNumberIdChile;
    public SettingsEditText etEmail;
    public SettingsEditText etMobile;
    public SettingsEditText etResAddress;
    public SettingsEditText etCity;
    public SettingsEditText etState;
    public Spinner sState;
    public Spinner spDocumentType;
    public LinearLayout splitInput;
    public ImageView imgArrowState;
    public CheckBox cbTermsConds;
    public CheckBox cbReceiveEmails;
    public CheckBox cbMarketing;
    public TextView tvFirstnameErr;
    public TextView tvLastnameErr;
    public TextView tvDobErr;
    public LinearLayout llDobErr;
    public TextView tvNumberIdErr;
    public TextView tvResAddressErr;
    public TextView tvReferralErr;
    public TextView tvStateErr;

    // The second names of the same views.
    public View firstNameField;
    public View lastNameField;
    public View dobField;
    public View dobInput;
    public View optionalInput;
    public View documentNumberField;
    public View singleInput;
    public View documentIdField;
    public View rutField;
    public View maskedInput;
    public View emailField;
    public View phoneField;
    public View stateField;
    public View selectSpinner;
    public View documentTypeSpinner;
    public View splitInputLayout;
    public View termsCheck;
    public View termsCheckBox;
    public View emailsCheckBox;
    public View extraConsentCheck;
    public View marketingCheckBox;


    // The chips transfer confirmation (fragment_chips_transfer_confirm).
    public Button buttonTransfer;
    public CardView cardViewAmount;
    public ImageView imageViewSuccess;
    public ImageView imageViewTo;
    public RelativeLayout relativeLayoutTax;
    public TextView textViewAmount;
    public TextView textViewBalance;
    public TextView textViewDeductedAmount;
    public TextView textViewDescription;
    public TextView textViewSuccess;
    public TextView textViewTaxAmount;
    public TextView textViewTaxType;
    public TextView textViewTitle;
    public Toolbar toolbarCasinoWallet;
    public TextView tvHeaderTitle;
    public View view1;
    public View view2;
    public View view3;
    public View view4;
    public View view5;
    public View view6;
    public View view7;
    public View view8;

    /** The chips transfer confirmation: its views in layout order. */
    public PersonalDetailsBinding(FrameLayout root, Button buttonTransfer, CardView cardViewAmount, ImageView imageViewSuccess, ImageView imageViewTo, RelativeLayout relativeLayoutTax, TextView textViewAmount, TextView textViewBalance, TextView textViewDeductedAmount, TextView textViewDescription, TextView textViewSuccess, TextView textViewTaxAmount, TextView textViewTaxType, TextView textViewTitle, Toolbar toolbarCasinoWallet, TextView tvHeaderTitle, View view1, View view2, View view3, View view4, View view5, View view6, View view7, View view8) {
        this.root = root;
        this.buttonTransfer = buttonTransfer;
        this.cardViewAmount = cardViewAmount;
        this.imageViewSuccess = imageViewSuccess;
        this.imageViewTo = imageViewTo;
        this.relativeLayoutTax = relativeLayoutTax;
        this.textViewAmount = textViewAmount;
        this.textViewBalance = textViewBalance;
        this.textViewDeductedAmount = textViewDeductedAmount;
        this.textViewDescription = textViewDescription;
        this.textViewSuccess = textViewSuccess;
        this.textViewTaxAmount = textViewTaxAmount;
        this.textViewTaxType = textViewTaxType;
        this.textViewTitle = textViewTitle;
        this.toolbarCasinoWallet = toolbarCasinoWallet;
        this.tvHeaderTitle = tvHeaderTitle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }

    /**
     * Leaves every field null. inflate fills the form fields.
     */
    public PersonalDetailsBinding() {
    }

    /** Inflates fragment_rega_personal_dets_iom without a parent and finds its views. */
    public static PersonalDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and its
        // layout parameters are not resolved against a parent. The caller must add it to a
        // container.
        View root = inflater.inflate(LayoutRes.fragment_rega_personal_dets_iom, null, false);
        PersonalDetailsBinding b = new PersonalDetailsBinding();
        b.root = root;
        // findViewById infers its type from the field, so a view of another type under this id
        // throws ClassCastException, while an id absent from the layout leaves the field null
        // without error.
        b.etFirstName = root.findViewById(IdRes.et_first_name);
        b.etLastName = root.findViewById(IdRes.et_last_name);
        b.etDob = root.findViewById(IdRes.et_dob);
        b.etNumberId = root.findViewById(IdRes.et_number_id);
        b.etIdDocument = root.findViewById(IdRes.et_id_document);
        b.etNumberIdChile = root.findViewById(IdRes.et_number_id_chile);
        b.etEmail = root.findViewById(IdRes.et_email);
        b.etMobile = root.findViewById(IdRes.et_mobile);
        b.etResAddress = root.findViewById(IdRes.et_res_address);
        b.etCity = root.findViewById(IdRes.et_city);
        b.etState = root.findViewById(IdRes.et_state);
        b.sState = root.findViewById(IdRes.s_state);
        b.spDocumentType = root.findViewById(IdRes.sp_document_type);
        b.splitInput = root.findViewById(IdRes.ll_split_input);
        b.imgArrowState = root.findViewById(IdRes.img_arrow_state);
        b.cbTermsConds = root.findViewById(IdRes.cb_terms_conds);
        b.cbReceiveEmails = root.findViewById(IdRes.cb_receive_emails);
        b.cbMarketing = root.findViewById(IdRes.cb_marketing);
        b.tvFirstnameErr = root.findViewById(IdRes.tv_firstname_err);
        b.tvLastnameErr = root.findViewById(IdRes.tv_lastname_err);
        b.tvDobErr = root.findViewById(IdRes.tv_dob_err);
        b.llDobErr = root.findViewById(IdRes.ll_dob_err);
        b.tvNumberIdErr = root.findViewById(IdRes.tv_number_id_err);
        b.tvResAddressErr = root.findViewById(IdRes.tv_res_address_err);
        b.tvReferralErr = root.findViewById(IdRes.tv_referral_err);
        b.tvStateErr = root.findViewById(IdRes.tv_state_err);
        // Aliases are copied from the id-named fields, so these lines must follow the lookups. If
        // they ran earlier, every alias would stay null.
        b.firstNameField = b.etFirstName;
        b.lastNameField = b.etLastName;
        b.dobField = b.etDob;
        b.dobInput = b.etDob;
        // optionalInput and documentNumberField are both etNumberId. singleInput and
        // documentIdField are both etIdDocument.
        b.optionalInput = b.etNumberId;
        b.documentNumberField = b.etNumberId;
        b.singleInput = b.etIdDocument;
        b.documentIdField = b.etIdDocument;
        // rutField and maskedInput hold the MaskedEditText, unlike the other inputs, which are
        // SettingsEditText.
        b.rutField = b.etNumberIdChile;
        b.maskedInput = b.etNumberIdChile;
        b.emailField = b.etEmail;
        b.phoneField = b.etMobile;
        b.stateField = b.etState;
        b.selectSpinner = b.sState;
        b.documentTypeSpinner = b.spDocumentType;
        b.splitInputLayout = b.splitInput;
        // termsCheck and termsCheckBox are one checkbox. extraConsentCheck is the receive-emails
        // checkbox, not the marketing one.
        b.termsCheck = b.cbTermsConds;
        b.termsCheckBox = b.cbTermsConds;
        b.emailsCheckBox = b.cbReceiveEmails;
        b.extraConsentCheck = b.cbReceiveEmails;
        b.marketingCheckBox = b.cbMarketing;
        return b;
    }

    /**
     * Returns the inflated layout or the transfer screen's FrameLayout, depending on how the
     * binding was built.
     */
    public View getRoot() {
        return root;
    }
}
