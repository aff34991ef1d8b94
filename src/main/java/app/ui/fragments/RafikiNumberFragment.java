/*
 * Registration step that collects an optional referral phone number. onAttach and onCreate tie the
 * fragment to its host activity, and onCreateView binds the required views. onViewCreated restores
 * the saved text fields, shows the country code and installs listeners; ClickHandler routes the
 * next, skip and help clicks back here. onNextClicked hides the keyboard, validates and normalises
 * the number through the presenter, and the result reaches the host through showAgeWarning.
 * updateButtonStates keeps the input styling in sync with the error view's visibility.
 */
package app.ui.fragments;

import app.auth.support.IdRes;
import app.auth.support.LayoutRes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.m2_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.list.BaseLayoutFragment;

import app.ui3.InputValidator;
import app.ui3.ValueUtils;

import app.events2.RafikiPresenter;
import app.events2.RafikiView;

import bindings.ItemBinding;

import com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import registration.RegistrationHost;
import registration.StepListener;

import logging.Logger;

import views.ViewFinder;

import listeners.FocusListener;

import app.conversation.EditorActionListener;

@SuppressLint("NonConstantResourceId")
public class RafikiNumberFragment extends BaseLayoutFragment implements RafikiView, StepListener {
	public static final int DEFAULT_FLAG = 0;

	public RegistrationHost host;
	public RafikiPresenter presenter;
	public String username, title;
	public String link;
	public boolean darkTheme;

	public ItemBinding binding;

	@Override
	public final void setHelpLink(String link, String theme){
		this.link = link;
		// Only the exact string "t_dark" selects the dark theme; a null theme throws here.
		darkTheme = theme.equals("t_dark");
	}

	@Override
	public final int getLayoutResId() {
		return LayoutRes.fragment_rega_rafiki_tz;
	}

	@Override
	public final boolean[] getChatFlags() {
		return new boolean[]{true, false, true, true, true};
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The attaching context must implement RegistrationHost or this cast throws; host is what
		// proceedToNextStep later calls.
		host = (RegistrationHost) context;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this fragment as a listener on the activity, which must be a
		// RegistrationTZActivity for the cast to succeed.
		if(getActivity() != null) {
			((RegistrationTZActivity) getActivity()).addListener(this);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = getLayoutInflater().inflate(this.getLayoutResId(),
				null, false);
		// Each lookup reassigns i before searching, so if any returns null the exception below
		// names exactly the view that was missing.
		int i = IdRes.btn_next_step;
		Button nextbutton = (Button) ViewFinder.findChildViewById(rootView, i);
		if(nextbutton != null) {
			i = IdRes.cl_input_rafiki;
			ConstraintLayout parentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, i);
			if(parentLayout != null) {
				i = IdRes.et_rafiki_number;
				SettingsEditText editText = (SettingsEditText) ViewFinder.findChildViewById(rootView, i);
				if(editText != null) {
					FrameLayout frame = (FrameLayout) rootView;
					i = IdRes.img_help_rfiki_btn;
					ImageView imgbutton = (ImageView) ViewFinder.findChildViewById(rootView, i);
					if(imgbutton != null) {
						i = IdRes.tv_country_code;
						TextView countryTitle = (TextView) ViewFinder.findChildViewById(rootView, i);
						if(countryTitle != null) {
							i = IdRes.tv_input_hint_rafiki;
							TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, i);
							if(titleText != null) {
								i = IdRes.tv_rafiki;
								TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, i);
								if(subtitleText != null) {
									i = IdRes.tv_rafiki_err;
									TextView errView = (TextView) ViewFinder.findChildViewById(rootView, i);
									if(errView != null) {
										i = IdRes.tv_skip_step;
										TextView toolbar = (TextView) ViewFinder.findChildViewById(rootView, i);
										if(toolbar != null) {
											binding = new ItemBinding(frame, nextbutton, parentLayout,
													editText, imgbutton, countryTitle, titleText, subtitleText, errView, toolbar, 1);
											return binding.getFrame();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: "
				.concat(rootView.getResources().getResourceName(i)));
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones checked in onViewCreated.
		outState.putString("kusername", username);
		outState.putString("title", title);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Each key is read only if present, so a field keeps its prior value when its key is
		// absent.
		if(savedInstanceState != null) {
			if(savedInstanceState.containsKey("kusername")) {
				username = savedInstanceState.getString("kusername");
			}
			if(savedInstanceState.containsKey("title")) {
				title = savedInstanceState.getString("title");
			}
		}
		String code = Logger.getCountryCode();
		// A blank country code leaves the field as laid out; otherwise it shows, for example,
		// "+12" for code "12".
		if (ValueUtils.isNotBlank(code)) {
			binding.titleText.setText("+" + code);
			binding.titleText.setVisibility(View.VISIBLE);
		}

		((SettingsEditText) binding.editView).setOnFocusChangeListener(new FocusListener(this, 4));

		((SettingsEditText) binding.editView).setOnEditorActionListener(new EditorActionListener(this, 6));

		((SettingsEditText) binding.editView).addTextChangedListener(new m2_2(this, 6));

		((Button) binding.leftView).setOnClickListener(new ClickHandler(this, 0));

		((TextView) binding.toolbarView).setOnClickListener(new ClickHandler(this, 1));

		((ImageView) binding.rowView).setOnClickListener(new ClickHandler(this, 2));
	}

	/**
	 * Handles both next and skip clicks: the branch depends on the clicked view's id, not on
	 * ClickHandler's kind.
	 */
	public final void onNextClicked(View view) {
		ViewFinder.reset(parentLayout);
		Context context = getContext();
		if(context != null) {
			// The keyboard is hidden first, whichever path follows; the context is cast to
			// Activity to find the focused window.
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				//Find the currently focused view, so we can grab the correct window token from it.
				View focusedView = ((Activity) context).getCurrentFocus();
				if (focusedView != null) {
					imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
				}
			}
		}
		if((SettingsEditText) binding.editView == null) return;

		if(view.getId() == IdRes.btn_next_step){
			RafikiPresenter presenter = this.presenter;
			String username = this.username;
			String title = this.title;
			String rafikiNumber = ((SettingsEditText) binding.editView).getTxt();
			// validateRafikiNumber takes no argument, so the raw text is stored in
			// registrationData before it runs.
			presenter.registrationData.setReferral(rafikiNumber);
			int validationResult = presenter.registrationData.validateRafikiNumber();
			// A nonzero result is passed to showError, whose parameter is a string resource id,
			// and also triggers onValidationFailed; zero means valid.
			if (validationResult != 0) {
				((RafikiView) presenter.view).showError(validationResult);
			}
			if (validationResult != 0) {
				((RafikiView) presenter.view).onValidationFailed(RafikiPresenter.class.getSimpleName());
			} else {
				// An empty entry passes validation here too; it is logged as a skip yet still
				// proceeds with the empty string.
				if (ValueUtils.isNotBlank(rafikiNumber)) {
					presenter.logEvent("step3_rafikinumber");
				} else {
					presenter.logEvent("step3_skip_rafikinumber");
				}
				// A number of local length gets the country code in front
				if (rafikiNumber.length() == InputValidator.phoneLength.intValue()) {
					rafikiNumber = Logger.getCountryCode() + rafikiNumber;
				}
				// Stored a second time so the registration data holds the prefixed form.
				presenter.registrationData.setReferral(rafikiNumber);
				((RafikiView) presenter.view).proceedToNextStep(username, title, rafikiNumber);
			}
		}else{
			// The skip path sets no referral and passes null instead of a number.
			this.presenter.logEvent("step3_skip_rafikinumber");
			proceedToNextStep(this.username, this.title, null);
		}
	}

	@Override
	public final void proceedToNextStep(String username, String title, String rafikiNumber) {
		host.showAgeWarning(username, title, rafikiNumber);
	}

	public final void updateButtonStates() {
		// Error state is inferred from the error text's visibility, which showError sets to
		// VISIBLE.
		boolean hasError = ((TextView) binding.imageView).getVisibility() == View.VISIBLE;
		((ConstraintLayout) binding.rightView).setPressed(hasError);
		((ConstraintLayout) binding.rightView).setHovered(!hasError && ((SettingsEditText) binding.editView).hasFocus());

		// Pressed marks the error and hovered marks activity, so an error always suppresses hover;
		// subtitleText also counts non-blank text as active, unlike the input container.
		binding.subtitleText.setPressed(hasError);
		binding.subtitleText.setHovered(!hasError && (((SettingsEditText) binding.editView).hasFocus()
				|| ValueUtils.isNotBlank(((SettingsEditText) binding.editView).getTxt())));
	}

	@Override
	public final void showError(int messageResId) {
		ViewFinder.highlightError((SettingsEditText) binding.editView);
		((TextView) binding.imageView).setVisibility(View.VISIBLE);
		((TextView) binding.imageView).setText(getString(messageResId));
		// Runs after the error view is made visible, so the refresh sees the error.
		updateButtonStates();
	}

	@Override
	public final void onStepDone() {
		updateButtonStates();
	}
}
