/*
 * Collects whichever of first name, last name and date of birth the loaded profile still lacks,
 * checks the entries and sends only those fields in an account update through
 * EditAccountPresenter. onAttach keeps the host, onCreateView binds the layout, and onViewCreated
 * loads the picker colors and routes every click through ProfileClickListener into handleClick,
 * which branches on the clicked view's id. Errors found while saving are reported through the
 * presenter's EditAccountView, whose field-error methods here set the message on the matching
 * input.
 */
package app.authui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtario.sportpesa.authmodule.data.models.UserProfile;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.resources2.ColorRes;
import app.resources2.StringIds;
import app.ui.list.BaseDialogFragment;
import app.ui3.DateUtils;
import app.ui3.InputValidator;
import app.ui3.ValueUtils;
import bindings.ProfileBinding;
import callbacks.DatePickerCallback;
import editaccount.EditAccountCallback;
import editaccount.EditAccountListener;
import app.account.EditAccountPresenter;
import editaccount.EditAccountView;
import logging.Logger;
import views.ViewFinder;

import java.util.Calendar;
import java.util.Date;

@SuppressLint({"NonConstantResourceId"})
public class CompleteProfileFragment extends BaseDialogFragment implements EditAccountView {
	public static final int DEFAULT_INT;
	public int cancelColor;
	public ProfileBinding binding;
	public int headerColor;
	// Set in onAttach only when the context implements SettingsHost, otherwise it stays null.
	public SettingsHost host;
	// When non-null it seeds the date picker in handleClick; when null the picker opens on today.
	public Date dob;
	public EditAccountPresenter presenter;
	
	static {
		DEFAULT_INT = 0;
	}
	
	@Override
	public final void onAccountUpdated() {
	}
	
	@Override
	public final void onProfileSaved() {
		// Relies on host having been set and being a CasinoMainActivity; after the message the
		// host opens the page typed pt_transfer_chips, and a task is posted to run 100 ms later on
		// this thread's Handler.
		Logger.showMessage(this.getContext(), this.getString(StringRes.msg_profile_saved));
		((CasinoMainActivity)this.host).openPageByType("pt_transfer_chips");
		(new Handler()).postDelayed(new androidx.activity.c_2(this, 27), 100L);
	}
	
	// This and the other empty callbacks mean email, phone, general and username errors, progress,
	// confirmation and profile display cause no change in this dialog.
	@Override
	public final void showEmailError(int errorRes) {
	}
	
	@Override
	public final void showPhoneError(int errorRes) {
	}
	
	@Override
	public final void showError(int errorRes) {
	}
	
	@Override
	public final void showUsernameError(int errorRes) {
	}
	
	@Override
	public final void showProgress(boolean show) {
	}
	
	@Override
	public final void onDetailsConfirmed() {
	}
	
	@Override
	public final void showProfile(UserProfile profile, boolean flag, String first, String second) {
	}
	
	@Override
	public final void updateFieldVisibility(UserProfile profile, String message) {
		// A field already filled on the profile is hidden, and a blank one is shown.
		boolean hasFirstName = ValueUtils.isNotBlank(profile.getfName());
		boolean hasLastName = ValueUtils.isNotBlank(profile.getlName());
		boolean hasDob;
		// Example: fName "Ann", blank lName and dob "Invalid date" give hasFirstName true,
		// hasLastName false and hasDob false, so only the last-name and date inputs stay visible;
		// the literal "Invalid date" counts as no date.
		if(ValueUtils.isNotBlank(profile.getDob()) && !profile.getDob().equals("Invalid date")) {
			hasDob = true;
		}
		else {
			hasDob = false;
		}
		((SettingsEditText)this.binding.row).setVisibility(hasFirstName ? View.GONE : View.VISIBLE);
		((SettingsEditText)this.binding.verifiedText).setVisibility(hasLastName ? View.GONE : View.VISIBLE);
		((SettingsEditText)this.binding.preVerifiedIcon).setVisibility(hasDob ? View.GONE : View.VISIBLE);
	}
	
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		if(context instanceof SettingsHost) {
			this.host = (SettingsHost)context;
		}
		
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root is returned as the dialog's content rather than
		// attached to container, and it must be a FrameLayout for the cast below.
		View root = this.getLayoutInflater().inflate(LayoutRes.fragment_complete_profile, (ViewGroup)null, false);
		// viewId always holds the id currently being looked up, so when any lookup returns null
		// the nested checks fall through and the exception names that id; a missing et_first_name,
		// for example, yields a message with its resource name.
		int viewId = IdRes.btn_action;
		Button actionButton = (Button)ViewFinder.findChildViewById(root, viewId);
		if(actionButton != null) {
			viewId = IdRes.et_dob;
			SettingsEditText dobInput = (SettingsEditText)ViewFinder.findChildViewById(root, viewId);
			if(dobInput != null) {
				viewId = IdRes.et_first_name;
				SettingsEditText firstNameInput = (SettingsEditText)ViewFinder.findChildViewById(root, viewId);
				if(firstNameInput != null) {
					viewId = IdRes.et_last_name;
					SettingsEditText lastNameInput = (SettingsEditText)ViewFinder.findChildViewById(root, viewId);
					if(lastNameInput != null) {
						FrameLayout frame = (FrameLayout)root;
						viewId = IdRes.img_close;
						ImageView closeImage = (ImageView)ViewFinder.findChildViewById(root, viewId);
						if(closeImage != null) {
							viewId = IdRes.rl_dialog;
							RelativeLayout dialogLayout = (RelativeLayout)ViewFinder.findChildViewById(root, viewId);
							if(dialogLayout != null) {
								viewId = IdRes.tv_desc;
								TextView descText = (TextView)ViewFinder.findChildViewById(root, viewId);
								if(descText != null) {
									viewId = IdRes.tv_title;
									TextView titleView = (TextView)ViewFinder.findChildViewById(root, viewId);
									if(titleView != null) {
										this.binding = new ProfileBinding(frame, actionButton, dobInput, firstNameInput, lastNameInput, frame, closeImage, dialogLayout, descText, titleView);
										return this.binding.getFrame();
									}
								}
							}
						}
					}
				}
			}
		}
		
		String resourceName = root.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Read once the view exists, so both colors are ready before any click can open the date
		// picker.
		this.headerColor = this.getResources().getColor(ColorRes.calendar_header_light);
		this.cancelColor = this.getResources().getColor(ColorRes.cancel_calendar_light);
		((Button)this.binding.verifiedIcon).setOnClickListener(new ProfileClickListener(this, 0));
		((ImageView)this.binding.arrowIcon).setOnClickListener(new ProfileClickListener(this, 1));
		((SettingsEditText)this.binding.preVerifiedIcon).setOnClickListener(new ProfileClickListener(this, 2));
	}
	
	public final void handleClick(View view) {
		int id = view.getId();
		int closeId = IdRes.img_close;
		boolean isValid = false;
		// The close image calls F3 only while the dialog is visible.
		if(id == closeId) {
			if(this.isVisible()) {
				this.F3(false, false);
			}
		}
		else if(id == IdRes.et_dob) {
			// The picker starts on the stored dob, or today, using Calendar fields 1, 2 and 5
			// (YEAR, MONTH, DAY_OF_MONTH); 15 March 1990 gives 1990, 2, 15 because months count
			// from zero.
			Calendar calendar;
			if(this.dob != null) {
				calendar = DateUtils.toCalendar(this.dob);
			}
			else {
				calendar = Calendar.getInstance();
			}
			
			DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerCallback(this, 29), calendar.get(1), calendar.get(2), calendar.get(5));
			dialog.k();
			dialog.i(this.cancelColor);
			dialog.l(Calendar.getInstance());
			dialog.h(this.headerColor);
			dialog.n(this.headerColor);
			// Uses the activity's platform fragment manager, so an activity must be attached when
			// the date input is clicked.
			dialog.show(this.getActivity().getFragmentManager(), "DatePicker");
		}
		else {
			// Any other id, such as the action button's, starts a save; focus and keyboard are
			// dropped before the inputs are read.
			ViewFinder.clearFocus(this.parentLayout);
			ViewFinder.hideKeyboard(this.parentLayout);
			EditAccountPresenter presenter = this.presenter;
			String firstName = ((SettingsEditText)this.binding.row).getTxt();
			String lastName = ((SettingsEditText)this.binding.verifiedText).getTxt();
			String birthDate = ((SettingsEditText)this.binding.preVerifiedIcon).getTxt();
			// With no loaded profile nothing is validated or sent.
			UserProfile profile = presenter.profile;
			if(profile != null) {
				// These flags repeat updateFieldVisibility's rule, so only inputs that were shown
				// are checked and sent.
				boolean hasFirstName = ValueUtils.isNotBlank(profile.getfName());
				boolean hasLastName = ValueUtils.isNotBlank(presenter.profile.getlName());
				boolean hasDob;
				if(ValueUtils.isNotBlank(presenter.profile.getDob()) && !presenter.profile.getDob().equals("Invalid date")) {
					hasDob = true;
				}
				else {
					hasDob = false;
				}
				
				// The first-name check sets namesValid and the last-name check can only lower it
				// to false, so both name errors can show at once.
				boolean namesValid;
				if(!hasFirstName) {
					if(!ValueUtils.isNotBlank(firstName)) {
						((EditAccountView)presenter.viewState).showFirstNameError(StringIds.err_input_empty);
						namesValid = false;
					}
					else if(InputValidator.isValidName(firstName)) {
						namesValid = true;
					}
					else {
						((EditAccountView)presenter.viewState).showFirstNameError(StringRes.err_name_contains_invalid_characters);
						namesValid = false;
					}
				}
				else {
					namesValid = true;
				}
				
				if(!hasLastName) {
					if(!ValueUtils.isNotBlank(lastName)) {
						((EditAccountView)presenter.viewState).showLastNameError(StringIds.err_input_empty);
						namesValid = false;
					}
					else if(!InputValidator.isValidName(lastName)) {
						((EditAccountView)presenter.viewState).showLastNameError(StringRes.err_last_name_contains_invalid_characters);
						namesValid = false;
					}
				}
				
				// Blank text, or a parse that yields null, shows the empty-input error; a date
				// under 18 years shows the age error; only a valid adult date lets isValid take
				// namesValid.
				if(!hasDob) {
					if(ValueUtils.isNotBlank(birthDate)) {
						presenter.birthDate = DateUtils.parseBirthDate(birthDate);
					}
					else {
						presenter.birthDate = null;
						((EditAccountView)presenter.viewState).showDobError(false);
					}
					
					Date parsedDate = presenter.birthDate;
					if(parsedDate == null) {
						((EditAccountView)presenter.viewState).showDobError(false);
					}
					else if(!DateUtils.isAtLeastAge(parsedDate, 18)) {
						((EditAccountView)presenter.viewState).showDobError(true);
					}
					else {
						isValid = namesValid;
					}
				}
				else {
					isValid = namesValid;
				}
				
				// Example: the profile lacks only a last name and the user types "Lee"; the
				// request carries null for first name and date and "Lee" for last name, so filled
				// fields are never resent. The date goes as the typed text, not the parsed Date.
				if(isValid) {
					presenter.subscriptions.a(presenter.api.updateAccount(ApiVersionDetector.getApiVersion(), ((AppPreferences)presenter.preferences).getAccessToken(), ((AppPreferences)presenter.preferences).getUserId(), (String)null, !hasFirstName && ValueUtils.isNotBlank(firstName) ? firstName : null, (String)null, !hasLastName && ValueUtils.isNotBlank(lastName) ? lastName : null, (String)null, !hasDob ? birthDate : null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null).a(new EditAccountCallback(presenter, 4)).b(new EditAccountCallback(presenter, 5)).e(new EditAccountListener(presenter, 2)));
				}
			}
		}
	}
	
	@Override
	public final void showDobError(boolean underAge) {
		int messageRes;
		// true marks an age failure, false a missing or unreadable date.
		if(underAge) {
			messageRes = StringRes.err_be_over_18_years_old;
		}
		else {
			messageRes = StringIds.err_input_empty;
		}
		
		((SettingsEditText)this.binding.preVerifiedIcon).setError(this.getString(messageRes));
	}
	
	@Override
	public final void showFirstNameError(int errorRes) {
		((SettingsEditText)this.binding.row).setError(this.getString(errorRes));
	}
	
	@Override
	public final void showLastNameError(int errorRes) {
		((SettingsEditText)this.binding.verifiedText).setError(this.getString(errorRes));
	}
	
	@Override
	public final int getDialogLayoutId() {
		// Same layout that onCreateView inflates.
		return LayoutRes.fragment_complete_profile;
	}
}
