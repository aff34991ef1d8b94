/*
 * An account-editing screen that inflates its layout and binds a fixed set of required child
 * views, failing fast if any is absent. Profile data reaches it through the AccountView callbacks:
 * populateFields fills the fields, derives a display country name from the server's country code,
 * and adjusts the document-id row and county text for some countries. Clicks on the toolbar,
 * password row and avatar go to listeners created with indices 0 to 4. Saving goes through the
 * presenter, and exiting with unsaved edits goes through a yes/no dialog. A broadcast receiver is
 * registered in onCreate and must be unregistered in the matching onDestroy.
 */
package account.edit;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.c0_2;
import androidx.appcompat.widget.Toolbar;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.conversation.ActionDispatcher;
import app.dialog.listeners.AppDialogs;
import app.events3.BroadcastActions;
import app.password.ui.ChangePasswordFragment;
import app.resources2.ColorRes;
import app.resources2.StringIds;
import app.ui.list.BaseLayoutFragment;
import app.ui3.ValueUtils;

import android.support.v4.media.session.j_2;

import bindings.AvatarBinding;
import compat.ColorUtils;
import app.account.AccountPresenter;
import presenter.AccountView;
import logging.Logger;
import views.ViewFinder;
import regions.CountyMap;
import holders.EditAccountBinding;

import java.util.Locale;

/**
 * The AccountView methods below are the callbacks through which profile data, save results and
 * exit decisions reach this screen.
 */
@SuppressLint("NonConstantResourceId")
public class EditAccountFragment2 extends BaseLayoutFragment implements AccountView {
    public static final int ZERO = 0;
    /**
     * Assigned only in onCreateView. Every later method reads views through it, so none of them
     * may run before the view is created.
     */
    public EditAccountBinding binding;
    public AccountPresenter presenter;

    /**
     * Created in onViewCreated and used by onConfirmExit to ask before discarding edits.
     */
    public AppDialogs confirmDialog;

    /**
     * These dialog texts are loaded once in onCreate and reused each time the exit confirmation is
     * shown.
     */
    public String loseChangesText;
    public String closeWarningText;
    public String yesLabel, noLabel;
    /**
     * Holds the profile's phone from the last populateFields call. It stays null until then and is
     * passed on when opening the password screen.
     */
    public String phone;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired on the
     * same activity, or the receiver leaks or unregistering fails.
     */
    public final c0_2 closeReceiver = new c0_2(this, 3);


    @Override
    public final int getLayoutResId() {
        return LayoutRes.fragment_edit_account_iom;
    }

    @Override
    public final boolean[] getChatFlags() {
        // Five flags, all false.
        return new boolean[]{false, false, false, false, false};
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeWarningText = getString(StringRes.warn_close_without_saving);
        loseChangesText = getString(StringRes.warn_lose_changes);
        yesLabel = getString(StringIds.label_yes);
        noLabel = getString(StringIds.label_no);

        ColorUtils.resolveColor(getContext(), ColorRes.white);
        ColorUtils.resolveColor(getContext(), ColorRes.calendar_header_light);
        ColorUtils.resolveColor(getContext(), ColorRes.cancel_calendar_light);

        // Listens for the AVATAR_HAS_CHANGED broadcast for the whole life of the fragment, not
        // just while it is visible.
        getActivity().registerReceiver(closeReceiver, new IntentFilter(BroadcastActions.AVATAR_HAS_CHANGED));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and is not attached, so the returned view is what
        // the fragment framework attaches.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_edit_account_iom, null, false);
        int id;
        // Each lookup first stores its resource id in id, and a null result ends the nested chain.
        // Only full success reaches the labelled break, which skips the throw. For example, if
        // et_email is absent, id still holds IdRes.et_email and the exception names that resource.
        missingId:{
        id = IdRes.et_city;
        SettingsEditText city = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (city != null) {
        id = IdRes.et_country_res;
        SettingsEditText country = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (country != null) {
        id = IdRes.et_county;
        SettingsEditText county = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (county != null) {
        id = IdRes.et_dob;
        SettingsEditText dob = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (dob != null) {
        id = IdRes.et_document_id;
        SettingsEditText documentId = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (documentId != null) {
        id = IdRes.et_email;
        SettingsEditText email = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (email != null) {
        id = IdRes.et_last_name;
        SettingsEditText lastName = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (lastName != null) {
        id = IdRes.et_name;
        SettingsEditText firstName = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (firstName != null) {
        id = IdRes.et_phone;
        SettingsEditText phone = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (phone != null) {
        id = IdRes.et_postal_code;
        SettingsEditText postalCode = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (postalCode != null) {
        id = IdRes.et_residential_address;
        SettingsEditText residentialAddress = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (residentialAddress != null) {
        id = IdRes.et_username;
        SettingsEditText username = (SettingsEditText) ViewFinder.findChildViewById(view, id);
        if (username != null) {
            // The inflated root must be a FrameLayout. It is passed twice to the binding
            // constructor below.
            FrameLayout root = (FrameLayout) view;
        id = IdRes.i_create_edit_avatar;
        View iCreateEditAvatar = ViewFinder.findChildViewById(view, id);
        if (iCreateEditAvatar != null) {
            AvatarBinding avatarBinding = AvatarBinding.bind(iCreateEditAvatar);
        id = IdRes.i_document_id_separator;
        View iDocumentIdSeparator = ViewFinder.findChildViewById(view, id);
        if (iDocumentIdSeparator != null) {
            ActionDispatcher separatorDispatcher = new ActionDispatcher(iDocumentIdSeparator, 9);
        id = IdRes.img_pen_occupation;
        ImageView imgPenOccupation = (ImageView) ViewFinder.findChildViewById(view, id);
        if (imgPenOccupation != null) {
        id = IdRes.img_pwd;
        ImageView imgPwd = (ImageView) ViewFinder.findChildViewById(view, id);
        if (imgPwd != null) {
        id = IdRes.ll_change_pwd;
        LinearLayout llChangePwd = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (llChangePwd != null) {
        id = IdRes.ll_document_id;
        LinearLayout llDocumentId = (LinearLayout) ViewFinder.findChildViewById(view, id);
        if (llDocumentId != null) {
        id = IdRes.rl_dob;
        RelativeLayout rlDob = (RelativeLayout) ViewFinder.findChildViewById(view, id);
        if (rlDob != null) {
        id = IdRes.toolbar_update;
        View toolbarUpdate = ViewFinder.findChildViewById(view, id);
        if (toolbarUpdate != null) {
            j_2 toolbarBinding = j_2.l(toolbarUpdate);
            binding = new EditAccountBinding(root, city, country, county, dob, documentId, email, lastName, firstName, phone, postalCode, residentialAddress, username, root, avatarBinding, separatorDispatcher, imgPenOccupation, imgPwd, llChangePwd, llDocumentId, rlDob, toolbarBinding);
            break missingId;
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached only when some lookup returned null. The id left in id identifies the missing
        // view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        getActivity().unregisterReceiver(closeReceiver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is built before the click listeners below are attached. Those listeners cover
        // toolbar navigation (0), the password row (1), a toolbar image (2), the avatar image (3)
        // and the avatar label (4).
        confirmDialog = new AppDialogs(getContext());

        ((Toolbar) ((j_2) binding.toolbar).l).setNavigationOnClickListener(new ToolbarClickListener(this, 0));
        ((LinearLayout) binding.llChangePwd).setOnClickListener(new ToolbarClickListener(this, 1));
        ((ImageView) ((j_2) binding.toolbar).k).setOnClickListener(new ToolbarClickListener(this, 2));
        ((ImageView) ((AvatarBinding) binding.avatar).imgAvatar).setOnClickListener(new ToolbarClickListener(this, 3));
        ((TextView) ((AvatarBinding) binding.avatar).tvCreateEditAvatar).setOnClickListener(new ToolbarClickListener(this, 4));
    }

    /**
     * Hides the keyboard and clears focus on parentLayout, which is inherited from the base
     * fragment.
     */
    public final void hideKeyboard() {
        ViewFinder.hideKeyboard(parentLayout);
        ViewFinder.resetFocus(parentLayout);
    }

    /**
     * Dispatches on the clicked view's id. Ids other than the four handled here are ignored.
     */
    public final void onItemClick (View view) {
        int viewId = view.getId();
        if (viewId == IdRes.ll_change_pwd) {
        // The password screen receives the phone stored by populateFields, which is null if no
        // profile has been shown yet.
        hideKeyboard();
        ((BaseNavActivity) sessionCallback).addFragment(ChangePasswordFragment.newInstance(phone));
    } else if (viewId == IdRes.img_save) {
        hideKeyboard();
        // Only the email text is passed to updateProfile. The presenter reports back through
        // onProfileSaved, showFieldError or onNoChanges.
        presenter.updateProfile(((SettingsEditText) binding.email).getTxt(), true, null);
    } else if (viewId == IdRes.img_avatar || viewId == IdRes.tv_create_edit_avatar) {
        ((BaseNavActivity) sessionCallback).addFragment(new EditAvatarFragment());
    }

    }

    @Override
    public final void showAvatar(UserProfile profile, boolean showAvatar, String avatarType, String userId) {
        ((LinearLayout) ((AvatarBinding) binding.avatar).avatarLayout).setVisibility(showAvatar ? View.VISIBLE : View.GONE);
        // A non-blank avatarType means an avatar exists, so the label offers editing; a blank one
        // offers creating.
        int avatarImage = ValueUtils.isNotBlank(avatarType) ? StringRes.edit_avatar: StringRes.create_avatar;
        ((TextView) ((AvatarBinding) binding.avatar).tvCreateEditAvatar).setText(getString(avatarImage));
        Logger.loadAvatar(profile, avatarType, userId, (ImageView) ((AvatarBinding) binding.avatar).imgAvatar);
    }

    @Override
    public final void populateFields(UserProfile profile, String profileUsername) {
        // Kept for the change-password screen opened from onItemClick.
        phone = profile.getPhone();


        ((SettingsEditText) binding.username).setText(profileUsername);

        ((SettingsEditText) binding.firstName).setText(profile.getfName());

        ((SettingsEditText) binding.lastName).setText(profile.getlName());

        ((SettingsEditText) binding.dob).setText(profile.getDob());

        ((SettingsEditText) binding.email).setText(profile.getMail());

        ((SettingsEditText) binding.phone).setText(profile.getPhone());

        ((SettingsEditText) binding.residentialAddress).setText(profile.getAddress());

        ((SettingsEditText) binding.city).setText(profile.getCity());

        ((SettingsEditText) binding.postalCode).setText(profile.getPostalCode());
        // The server sends a country code, which is matched against each available Locale's
        // country code.
        String countryFromServer = profile.getCountry();

        // The name stays empty when no locale matches. When several match, the last one in the
        // loop wins. getDisplayCountry uses the device's default locale, so the same code can
        // yield "Brazil" or "Brasil".
        String countryName = "";
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().equals(countryFromServer)) {
                countryName = locale.getDisplayCountry();
            }
        }

        ((SettingsEditText) binding.country).setText(countryName);

        // Both English and local spellings are listed because the display name depends on the
        // device language. For any other name the document-id row's visibility is left as it is.
        boolean isSouthAmerican = false;
        switch (countryName) {
            case "Mexico":
            case "México":
            case "Argentina":
            case "Peru":
            case "Perú":
            case "Chile":
            case "Uruguay":
            case "Brasil":
            case "Brazil":
                isSouthAmerican = true;
                break;
        }
        if (isSouthAmerican) {
            ((LinearLayout) binding.llDocumentId).setVisibility(View.VISIBLE);
            ((View) ((ActionDispatcher) binding.separator).target).setVisibility(View.VISIBLE);
            if (countryName.equals("Chile")) {

                // A nine-character id is shown as XX.XXX.XXX-X
                String idText = profile.getDocumentId();
                // Only nine-character ids are reformatted. "123456789" becomes "12.345.678-9"; ids
                // of any other length are shown as received.
                if (idText.length() == 9) {
                    StringBuilder formattedId = new StringBuilder();
                    formattedId.append(idText.substring(0, 2)).append(".").append(idText.substring(2, 5)).append(".").append(idText.substring(5, 8)).append("-").append(idText.substring(8, 9));
                    idText = formattedId.toString();
                }
                ((SettingsEditText) binding.documentId).setText(idText);
            } else
            ((SettingsEditText) binding.documentId).setText(profile.getDocumentId());
        }

        // For Brazil, the server's county is replaced by the CountyMap lookup when that lookup
        // gives a non-blank value. Otherwise the raw server value is shown.
        boolean isBrazil = countryName.equals("Brazil") || countryName.equals("Brasil");
        String serverCounty = profile.getCounty();
        if (isBrazil) {
            String normalizedCounty = (String) new CountyMap().get(serverCounty);
            if (ValueUtils.isNotBlank(normalizedCounty)) {
                serverCounty = normalizedCounty;
            }
        }
        ((SettingsEditText) binding.county).setText(serverCounty);
    }

    @Override
    public final void onProfileSaved() {
        // A successful save shows a confirmation and then navigates back through the hosting
        // activity.
        Logger.showSuccess(getContext(), getString(StringRes.msg_profile_saved));
        (( BaseNavActivity ) sessionCallback).goBack();
    }

    @Override
    public final void showFieldError(int resId) {
        ((SettingsEditText) binding.email).setError(getString(resId));
    }

    @Override
    public final void onNoChanges() {
        // Shown when the presenter finds nothing to save.
        Logger.showInfo(getContext(), StringRes.you_didnt_change);
    }

    /**
     * This and the following empty callbacks have no effect on this screen.
     */
    @Override
    public final void onStepChanged(int step) {

    }

    @Override
    public final void onSelected(int index) {

    }

    @Override
    public final void onPageChanged(int index) {

    }

    @Override
    public final void onTabChanged(int index) {

    }


    @Override
    public final void onToggled(boolean isToggled) {

    }

    @Override
    public final void onCountChanged(int itemCount) {

    }

    @Override
    public final void onConfirmExit(boolean exitWithoutSaving) {
        // True leaves at once. False shows the yes/no warning using the texts loaded in onCreate,
        // and the user's answer is routed through the ActionDispatcher callback set on the dialog.
        if (exitWithoutSaving) {
            getActivity().onBackPressed();
        } else {
            confirmDialog.showYesNoDialog(closeWarningText, loseChangesText, yesLabel, noLabel, true, false);
            confirmDialog.callback = new ActionDispatcher(this, 2);
        }
    }


    /**
     * Retry has no effect on this screen.
     */
    @Override
    public final void onRetry() {

    }
}
