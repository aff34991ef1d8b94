/*
 * Builds the personal-details step of a registration flow and reports its validation errors back
 * on screen. onCreateView inflates a binding, and onViewCreated uses it to style the consent
 * checkbox text, fill the state dropdown, set up three tooltip builders and attach focus, text and
 * checked listeners. The show…Error methods reveal error labels or set checkbox errors through the
 * same binding, so they depend on onCreateView having run. The host context is cast to
 * RegistrationCallbacks in onAttach and later to RegistrationIoMActivity, so onAttach must run
 * before onViewCreated or saveCredentials.
 */
package app.registration2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.s1_2;

import anim.TooltipAnimation;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.config3.CountryConfig;
import app.password.ui.PasswordTextWatcher;
import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.registration3.RegistrationCallbacks;
import app.ui.list.BaseLayoutFragment;
import app.ui4.DropdownColorAdapter;
import bindings.PersonalDetailsBinding;
import com.evtario.sportpesa.authmodule.data.params.PersonalDetailsRegIoM;
import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;
import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;
import geo.CountyMap;
import listeners.FocusListener;
import signup.RegistrationPresenter;
import signup.RegistrationView;
import registration.ValidationTextWatcher;
import ui.tooltip.TooltipBuilder;

import java.util.ArrayList;
import java.util.Collection;

@SuppressLint("NonConstantResourceId")
public class PersonalDetailsIoMFragment extends BaseLayoutFragment implements RegistrationView {

    /**
     * onViewCreated appends builders in a fixed order: first name, last name, then document id.
     * Nothing here clears the list, so every run of onViewCreated adds three more.
     */
    public ArrayList<TooltipBuilder> tooltips = new ArrayList<>();

    /**
     * Used as index 0 for the dropdown prompt and the res arrays. It is also passed to listener
     * classes as a selector, where INITIAL_INDEX + 1 picks a second behaviour.
     */
    public static final int INITIAL_INDEX = 0;


    public PersonalDetailsBinding binding;
    public RegistrationPresenter presenter;
    public String country;
    public CountyMap documentTypes;
    /**
     * dismissTooltips null-checks these three fields before dismissing them.
     */
    public Tooltip firstTooltip;
    public Tooltip secondTooltip;
    public Tooltip thirdTooltip;
    public RegistrationCallbacks host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement RegistrationCallbacks.
        this.host = (RegistrationCallbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent container. The binding is kept
        // for every later method that touches the views.
        binding = PersonalDetailsBinding.inflate(getLayoutInflater());
        // Selector 0 is used here; the tooltip content view gets the same listener class with
        // selector 1.
        binding.imgArrowState.setOnClickListener(new SpinnerDismissClickListener(this,
                INITIAL_INDEX));
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Resources */
        final int colorId = getResources().getColor(ColorRes.all_set);

        final String firstPart = getString(StringRes.give_permission_pp1);
        final String secondPart = getString(StringRes.give_permission_pp2);
        final String thirdPart = getString(StringRes.give_permission_pp3);

        final LinkSpan clickableSpan = new LinkSpan(this, INITIAL_INDEX);

        final CountyMap map = new CountyMap();
        this.documentTypes = map;

        final SpannableStringBuilder ss = new SpannableStringBuilder(firstPart);

        ss.append(secondPart);
        ss.append(thirdPart);

        /* Clickable link */
        final int spanStart = firstPart.length();
        // The span range covers exactly the second part: with a 10-char first part and an 8-char
        // second part it is [10, 18), end exclusive.
        final int spanEnd = firstPart.length() + secondPart.length();

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary out of the span. The click,
        // bold and colour spans all share this range.
        ss.setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /* Bold link */
        final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

        ss.setSpan(boldSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /* Link color */
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorId);

        ss.setSpan(foregroundColorSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.cbTermsConds.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span, and
        // the link does nothing.
        binding.cbTermsConds.setMovementMethod(LinkMovementMethod.getInstance());

        Collection<String> mapCollection = (map.values());

        ArrayList<String> list = new ArrayList<>(mapCollection);
        // The prompt is inserted ahead of the map values, shifting them all by one: values [A, B]
        // become [prompt, A, B]. Selection position 0 is therefore the prompt, and position 1 is
        // A.
        list.add(INITIAL_INDEX, getString(StringRes.label_state));

        final DropdownColorAdapter adapter = new DropdownColorAdapter(this, getContext(),
                LayoutIds.inc_item_selector, (String[]) list.toArray(new String[0]),
                2);

        binding.sState.setAdapter(adapter);
        binding.sState.setOnItemSelectedListener(new s1_2(this, 3));


        // state dropdown end

        // one tooltip view shared by all three tooltips
        final View tooltipView = getLayoutInflater().inflate(LayoutIds.custom_tooltip_layout,
                null);

        // These builders are only configured and stored here, not shown. They differ only in
        // anchorView. Each casts host to RegistrationIoMActivity to reach its root layout, which
        // throws if the host is some other RegistrationCallbacks.
        final TooltipBuilder customView = new TooltipBuilder(getContext());
        customView.touchListener = new TooltipAnimation();
        customView.visible = true;
        customView.dismissOnOutsideTouch = true;
        // An Android View can have only one parent, so the shared content view can be attached for
        // at most one tooltip at a time.
        customView.contentView = tooltipView;
        customView.dismissOnTouch = false;
        customView.rootView = ((RegistrationIoMActivity) host).getRootLayout();
        customView.debug = CountryConfig.isRegionThree();
        customView.anchorView = binding.etFirstName;
        customView.gravity = 1;

        final TooltipBuilder customView1 = new TooltipBuilder(getContext());
        customView1.touchListener = new TooltipAnimation();
        customView1.visible = true;
        customView1.dismissOnOutsideTouch = true;
        customView1.contentView = tooltipView;
        customView1.dismissOnTouch = false;
        customView1.rootView = ((RegistrationIoMActivity) host).getRootLayout();
        customView1.debug = CountryConfig.isRegionThree();
        customView1.anchorView = binding.etLastName;
        customView1.gravity = 1;

        final TooltipBuilder customView2 = new TooltipBuilder(getContext());
        customView2.touchListener = new TooltipAnimation();
        customView2.visible = true;
        customView2.dismissOnOutsideTouch = true;
        customView2.contentView = tooltipView;
        customView2.dismissOnTouch = false;
        customView2.rootView = ((RegistrationIoMActivity) host).getRootLayout();
        customView2.debug = CountryConfig.isRegionThree();
        customView2.anchorView = binding.etNumberId;
        customView2.gravity = 1;

        // add the tooltip builders to the list
        tooltips.add(customView);
        tooltips.add(customView1);
        tooltips.add(customView2);

        // custom tooltip view click
        tooltipView.setOnClickListener(new SpinnerDismissClickListener(this, INITIAL_INDEX + 1));

        // focus listener instance
        final FocusListener focusListener = new FocusListener(this, 8);

        // on focus change first name
        binding.etFirstName.setOnFocusChangeListener(focusListener);

        // alphabetic characters check
        int[] res = new int[2];
        res[INITIAL_INDEX] = StringRes.alphabetic_chars_name;
        res[INITIAL_INDEX + 1] = StringRes.start_letter;

        binding.etFirstName.addTextChangedListener(new PasswordTextWatcher(this, binding.etFirstName,
                res));

        // on focus change last name
        binding.etLastName.setOnFocusChangeListener(focusListener);

        // alphabetic characters check
        res = new int[2];
        res[INITIAL_INDEX] = StringRes.alphabetic_chars_name;
        res[INITIAL_INDEX + 1] = StringRes.start_letter;

        binding.etLastName.addTextChangedListener(new PasswordTextWatcher(this, binding.etLastName,
                res));

        // on focus change document id
        binding.etNumberId.setOnFocusChangeListener(focusListener);

        final View target = binding.etNumberId;

        // The emails checkbox gets selector 0 and the terms checkbox gets selector 1 of the same
        // listener class.
        binding.cbReceiveEmails.setOnCheckedChangeListener(new CheckedChangeListener(this, INITIAL_INDEX));
        binding.cbTermsConds.setOnCheckedChangeListener(new CheckedChangeListener(this, INITIAL_INDEX + 1));

        final String dateFormat = getString(StringRes.label_dob_mandatory_dd_mm_yyyy);

        final String heading = getString(StringRes.label_dob_mandatory);

        // Each name field now has two watchers. TextView calls watchers in the order they were
        // added, so PasswordTextWatcher runs before this one.
        binding.etFirstName.addTextChangedListener(new ValidationTextWatcher(this,
                binding.etFirstName));

        binding.etLastName.addTextChangedListener(new ValidationTextWatcher(this,
                binding.etLastName));

        binding.etCity.addTextChangedListener(new ValidationTextWatcher(this, binding.etCity));

        binding.etDob.addTextChangedListener(new ValidationTextWatcher(this, binding.etDob));
        // The validation watcher is added first, so it sees each change before the date-of-birth
        // watcher does.
        binding.etDob.addTextChangedListener(new DateOfBirthWatcher(this, binding.etDob));

        // Receives both the dd/mm/yyyy hint text and the plain heading.
        binding.etDob.setOnFocusChangeListener(new HintFocusListener(this, dateFormat, heading));

        binding.etResAddress.addTextChangedListener(new ValidationTextWatcher(this,
                binding.etResAddress));

        binding.etNumberId.addTextChangedListener(new ValidationTextWatcher(this,
                binding.etNumberId));

        binding.etNumberIdChile.addTextChangedListener(new ValidationTextWatcher(this,
                binding.etNumberIdChile));

    }


    @Override
    public int getLayoutResId() {
        // onCreateView inflates through PersonalDetailsBinding rather than by this id.
        return LayoutRes.fragment_rega_personal_dets_iom;
    }

    @Override
    public boolean[] getChatFlags() {
        return new boolean[]{true, false, true, true, true};
    }

    @Override
    public void showFirstNameError() {
        // Like the other show…Error methods, this only makes an error visible; nothing here hides
        // it again.
        binding.tvFirstnameErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTermsError() {
        // setError on the checkbox shows an error icon with the required-field message as its
        // popup text.
        binding.cbTermsConds.setError(getString(StringRes.field_required));
    }

    @Override
    public void showFieldError(int error, int min) {
        binding.llDobErr.setVisibility(View.VISIBLE);
        binding.tvDobErr.setVisibility(View.VISIBLE);
        // The error resource must be a format string taking one integer argument, which min fills
        // in.
        binding.tvDobErr.setText(getString(error, Integer.valueOf(min)));
    }

    public boolean isBrazilCountry()
    {
        // Exact, case-sensitive comparison against two spellings. country must be non-null before
        // this is called, or equals throws.
        return country.equals("Brazil") || country.equals("Brasil");
    }


    /**
     * A null argument means dismiss all. The first and second tooltips are dismissed only when
     * both are non-null, while the third is checked on its own. A non-null argument dismisses just
     * that tooltip.
     */
    public void dismissTooltips(Tooltip last)
    {
        if (last == null) {
            if (firstTooltip != null && secondTooltip != null) {
                firstTooltip.dismiss();
                secondTooltip.dismiss();
            }
            if (thirdTooltip != null) {
                thirdTooltip.dismiss();
            }
        }
        else {
            last.dismiss();
        }
    }

    @Override
    public void saveCredentials(PersonalDetailsRegIoM details) {
        // Casts host to the concrete activity to reach its presenter. Username and password are
        // set before login so login sees them.
        RegistrationIoMActivity activity = (RegistrationIoMActivity) this.host;
        activity.presenter.setUsername(details.getUsr());
        activity.presenter.setPassword(details.getPwd());
        activity.presenter.login(null, "password", true);
    }

    public String getDocumentIdLabel()
    {
        // A switch on a String calls equals, so a null country throws NullPointerException.
        // Accented and unaccented spellings share a case. Chile, unlike in showDocumentIdError,
        // falls to the default empty string.
        switch (country)
        {
            case "Panamá":
            case "Panama":
                return getString(StringRes.document_id_label_pa);
            case "Argentina":
                return getString(StringRes.document_id_label_ar);
            case "Brasil":
            case "Brazil":
                return getString(StringRes.document_id_label_br);
            case "Colombia":
                return getString(StringRes.document_id_label_co);
            case "México":
            case "Mexico":
                return getString(StringRes.document_id_label_mx);
            case "Perú":
            case "Peru":
                return getString(StringRes.document_id_label_pe);
            case "Uruguay":
                return getString(StringRes.document_id_label_ur);



            default:
                return "";
        }
    }

    @Override
    public void showResAddressError() {
        binding.tvResAddressErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void showReferralError() {
        binding.tvReferralErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmailsError() {
        binding.cbReceiveEmails.setError(getString(StringRes.field_required));
    }

    @Override
    public void showSecondaryError() {
        binding.tvLastnameErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStateError() {
        binding.tvStateErr.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDocumentIdError() {
        final String label;

        // Each country maps to fixed abbreviation text that is inserted into the message as-is.
        // Unmatched countries get the generic "document id".
        switch (country) {
            case "Argentina":
                label = "CUIT/CUIL/DNI";
                break;
            case "Brasil":
            case "Brazil":
                label = "CPF";
                break;
            case "Colombia":
                label = "CC/NIT/PASS/CE";
                break;
            case "Chile":
                label = "RUT";
                break;
            case "México":
            case "Mexico":
                label = "CURP/RFC/IFE";
                break;
            case "Peru":
            case "Perú":
                label = "DNI/CE/PSP/RUC";
                break;
            case "Panama":
            case "Panamá":
                label = "CI";
                break;
            case "Uruguay":
                label = "CI";
                break;
            default:
                final String document = "document id";

                label = document;
                break;
        }

        // The label fills the single argument of the resource format before the error view is made
        // visible.
        binding.tvNumberIdErr.setText(getString(StringRes.valid_document_id_err, label));
        binding.tvNumberIdErr.setVisibility(View.VISIBLE);
    }

}
