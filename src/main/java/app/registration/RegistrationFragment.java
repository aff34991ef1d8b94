/*
 * Builds and runs the account step of registration. It inflates the account layout by hand into an
 * AccountBinding. It then shapes the form by country: the South African ID fields, the
 * already-have-code link, the terms text with clickable policy links, and the password rules
 * checked while typing. Clicks reach the fragment through the nested ClickHandler by integer code.
 * The RegistrationView and LoginView callbacks show field errors, toggle the rafiki rows, forward
 * prefilled params to the hosting RegistrationActivity, or open a success screen. onAttach must
 * run before any of these, because the host is cast there and used later.
 */
package app.registration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.w_2;

import bindings.AccountBinding;

import app.auth.support.AuthDrawableIds;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.bootstrap.CrashlyticsComponent;
import app.config3.CountryConfig;
import app.flows.LoginPresenter;
import app.flows.LoginView;
import listeners.FocusListener;
import app.password.ui.PasswordTextWatcher;
import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.conversation.EditorActionListener;
import app.ui.list.BaseLayoutFragment;
import app.ui3.InputValidator;
import app.ui3.ThemeUtils;
import views.ViewFinder;
import compat.ColorUtils;
import session.events.RegistrationPresenter;
import session.events.RegistrationView;
import ui.tooltip.TooltipBuilder;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.SuccessfullySetActivity;
import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;
import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

@SuppressLint("NonConstantResourceId")
public class RegistrationFragment extends BaseLayoutFragment
		implements RegistrationView, LoginView {

	/**
	 * Set only in onCreateView; every view-touching method depends on it, so none may run before
	 * the view exists.
	 */
	public AccountBinding binding;
	/**
	 * The host activity cast in onAttach; attaching to an activity that is not a
	 * SecondaryStepFragment throws ClassCastException.
	 */
	public SecondaryStepFragment callback;
	public RegistrationPresenter presenter;
	/**
	 * Must be set before submitCredentials is called, which dereferences it.
	 */
	public LoginPresenter loginPresenter;

	/**
	 * Binding over the v_error block, filled in by showErrors.
	 */
	public w_2 errorBinding;
	/**
	 * True when the ID field expects a South African ID rather than a passport. It starts from the
	 * country check in onViewCreated and is flipped by onIdTypeSelected.
	 */
	public boolean isZaId;

	/**
	 * Configured once in onViewCreated; the help button builds tooltips from it.
	 */
	public TooltipBuilder tooltipBuilder;
	/**
	 * Null until the help button is first clicked, then holds the last tooltip built.
	 */
	public Tooltip tooltip;
	public static final int NONE = 0;

	@Override
	public int getLayoutResId() {
		return LayoutRes.fragment_rega_account;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		callback = (SecondaryStepFragment) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated with a null parent and attachToRoot false, so the container's layout params are
		// not applied; the root is later cast to FrameLayout.
		View view = getLayoutInflater().inflate(getLayoutResId(), null, false);
		// id is reassigned before each lookup, so when a lookup fails it still names the missing
		// view for the exception at the end.
		int id = IdRes.cb_remember;
		CheckBox cbRemember = (CheckBox) ViewFinder.findChildViewById(view, id);
		if (cbRemember != null) {
			id = IdRes.et_confirm_pwd;
			SettingsEditText etConfirmPwd = (SettingsEditText) ViewFinder.findChildViewById(view, id);
			if (etConfirmPwd != null) {
				id = IdRes.et_id_number;
				SettingsEditText etIdNumber = (SettingsEditText) ViewFinder.findChildViewById(view, id);
				if (etIdNumber != null) {
					id = IdRes.et_phone;
					SettingsEditText etPhone = (SettingsEditText) ViewFinder.findChildViewById(view, id);
					if (etPhone != null) {
						id = IdRes.et_pwd;
						SettingsEditText etPwd = (SettingsEditText) ViewFinder.findChildViewById(view, id);
						if (etPwd != null) {
							id = IdRes.et_rafiki_number;
							SettingsEditText etRafikiNumber = (SettingsEditText) ViewFinder.findChildViewById(view, id);
							if (etRafikiNumber != null) {
								// The root of this layout must be a FrameLayout or this cast
								// throws ClassCastException.
								FrameLayout root = (FrameLayout) view;
								id = IdRes.img_help_rfiki_btn;
								ImageView imgHelpRafiki = (ImageView) ViewFinder.findChildViewById(view, id);
								if (imgHelpRafiki != null) {
									id = IdRes.img_show_confirm_pwd;
									ImageView imgShowConfirmPwd = (ImageView) ViewFinder.findChildViewById(view, id);
									if (imgShowConfirmPwd != null) {
										id = IdRes.img_show_pwd;
										ImageView imgShowPwd = (ImageView) ViewFinder.findChildViewById(view, id);
										if (imgShowPwd != null) {
											id = IdRes.ll_id_number;
											LinearLayout llIdNumber = (LinearLayout) ViewFinder.findChildViewById(view, id);
											if (llIdNumber != null) {
												id = IdRes.ll_rafiki_field;
												LinearLayout llRafikiField = (LinearLayout) ViewFinder.findChildViewById(view, id);
												if (llRafikiField != null) {
													id = IdRes.ll_rafiki_title;
													LinearLayout llRafikiTitle = (LinearLayout) ViewFinder.findChildViewById(view, id);
													if (llRafikiTitle != null) {
														id = IdRes.ll_type_id_number;
														LinearLayout llTypeIdNumber = (LinearLayout) ViewFinder.findChildViewById(view,
																id);
														if (llTypeIdNumber != null) {
															id = IdRes.rb_passport;
															RadioButton rbPassport = (RadioButton) ViewFinder.findChildViewById(view,
																	id);
															if (rbPassport != null) {
																id = IdRes.rb_za_id;
																RadioButton rbZaId = (RadioButton) ViewFinder.findChildViewById(view,
																		id);
																if (rbZaId != null) {
																	id = IdRes.tv_already_have;
																	TextView tvAlreadyHave = (TextView) ViewFinder.findChildViewById(view,
																			id);
																	if (tvAlreadyHave != null) {
																		id = IdRes.tv_passport_advertisement;
																		TextView tvPassportAdvertisement = (TextView) ViewFinder.findChildViewById(view,
																				id);
																		if (tvPassportAdvertisement != null) {
																			id = IdRes.v_error;
																			View vError = ViewFinder.findChildViewById(view, id);
																			if (vError != null) {
																				w_2.b(vError);
																				id = IdRes.v_separator_id_number;
																				View vSeparatorIdNumber = ViewFinder.findChildViewById(view, id);
																				if (vSeparatorIdNumber != null) {
																					binding = new AccountBinding(root, cbRemember, etConfirmPwd,
																							etIdNumber, etPhone, etPwd, etRafikiNumber,
																							imgHelpRafiki, imgShowConfirmPwd, imgShowPwd,
																							llIdNumber, llRafikiField, llRafikiTitle, llTypeIdNumber,
																							rbPassport, rbZaId, tvAlreadyHave, tvPassportAdvertisement,
																							vSeparatorIdNumber);
																					// The error block is bound from the same v_error
																					// view and kept for showErrors.
																					errorBinding = w_2.b(vError);
																					return binding.root;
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
		// Reached only when a lookup returned null. For example, if et_phone is absent, id still
		// holds IdRes.et_phone and the message names that resource.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// South Africa shows the ID number row, its type selector and separator, with its own
		// already-have text. Other countries hide those three, and Tanzania also hides the
		// already-have link.
		if (CountryConfig.isSouthAfrica()) {
			binding.ll_id_number.setVisibility(View.VISIBLE);
			binding.ll_type_id_number.setVisibility(View.VISIBLE);
			binding.v_separator_id_number.setVisibility(View.VISIBLE);
			binding.tv_already_have.setText(getString(StringRes.have_rega_code_za));
		} else {
			binding.ll_id_number.setVisibility(View.GONE);
			binding.ll_type_id_number.setVisibility(View.GONE);
			binding.v_separator_id_number.setVisibility(View.GONE);

			if (CountryConfig.isTanzania()) {
				binding.tv_already_have.setVisibility(View.GONE);
			} else {
				binding.tv_already_have.setVisibility(View.VISIBLE);
				binding.tv_already_have.setText(getString(StringRes.have_rega_code));
			}
		}

		isZaId = CountryConfig.isSouthAfrica();
		// Requests both SMS permissions together, with request code 0, when either one is not
		// granted.
		if (ColorUtils.checkSelfPermission(getContext(), Manifest.permission.READ_SMS)
				!= PackageManager.PERMISSION_GRANTED ||
				ColorUtils.checkSelfPermission(getContext(), Manifest.permission.RECEIVE_SMS)
						!= PackageManager.PERMISSION_GRANTED) {
			// Permission is not granted
			ColorUtils.requestPermissions(getActivity(),
					new String[] { Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS },
					0);
		}

		// TermsLinkSpan codes: 0 covers age2, 1 covers Kenya's age9, and 2 to 4 cover South
		// Africa's cookie link and its two privacy links.
		TermsLinkSpan policySpan = new TermsLinkSpan(this, 0);
		String age1 = getString(StringRes.privacy_policy_age1);
		String age2 = getString(StringRes.privacy_policy_age2);
		String age3 = getString(StringRes.pp_cookie);
		String age4 = getString(StringRes.pp_space_and_space);
		String age5 = getString(StringRes.label_only_privacy);
		String age6 = getString(StringRes.label_only_policy);
		String age7 = getString(StringRes.privacy_policies_of_sportpesa_and);
		String age8 = getString(StringRes.privacy_policy_age3);
		String age9 = getString(StringRes.privacy_policy_age4);
		String age10 = getString(StringRes.privacy_policy_age5);
		int color = ThemeUtils.resolveThemeData(getContext(), ColorIds.all_set);

		// The text always begins with age1 followed by age2. The link over age2, from start to
		// end, is applied after the country part has been appended.
		SpannableStringBuilder builder = new SpannableStringBuilder(age1);
		builder.append(age2);
		int start = age1.length();
		int end = start + age2.length();

		if (CountryConfig.isKenya()) {
			builder.append(age8);
			builder.append(age9);
			builder.append(age10);

			// The Kenya link skips age8 and covers age9. With age1 of 10 characters, age2 of 8,
			// age8 of 5 and age9 of 12: start is 10, end is 18, and the link spans 23 to 35.
			int currentEnd = end + age8.length();
			TermsLinkSpan span = new TermsLinkSpan(this, 1);
			applyLinkSpan(builder, currentEnd, currentEnd + age9.length(), color, span);
		} else if (CountryConfig.isSouthAfrica()) {
			TermsLinkSpan cookieSpan = new TermsLinkSpan(this, 2);
			builder.append(", ");
			builder.append(age3);
			builder.append(age4);
			builder.append(age5);
			builder.append(age7);
			builder.append(age5);
			builder.append(age6);
			builder.append(".");

			// The + 2 skips ", ", and each later offset adds the lengths of the pieces between
			// links. With end 18, age3 of 6, age4 of 5, age5 of 7 and age7 of 20, the cookie link
			// spans 20 to 26, the first privacy link 31 to 38, and the second 58 to 65. That
			// second link covers the second copy of age5.
			int currentEnd = end + 2;
			applyLinkSpan(builder, currentEnd, currentEnd + age3.length(), color, cookieSpan);
			currentEnd = currentEnd + age3.length() + age4.length();

			TermsLinkSpan privacySpan = new TermsLinkSpan(this, 3);
			applyLinkSpan(builder, currentEnd, currentEnd + age5.length(), color, privacySpan);
			currentEnd = currentEnd + age5.length() + age7.length();

			TermsLinkSpan privacySpan2 = new TermsLinkSpan(this, 4);
			applyLinkSpan(builder, currentEnd, currentEnd + age5.length(), color, privacySpan2);
		} else {
			builder.append(age10);
		}

		// Setting the age2 link last is safe because offsets before end are fixed once age1 and
		// age2 are appended.
		applyLinkSpan(builder, start, end, color, policySpan);

		binding.cb_remember.setText(builder);
		// Without LinkMovementMethod, taps on the ClickableSpans in the checkbox text would not
		// reach them.
		binding.cb_remember.setMovementMethod(LinkMovementMethod.getInstance());

		// The tooltip is only configured here. The help button shows it later, anchored to the
		// password field inside parentLayout, and it closes on outside touches but not on touches
		// inside it.
		View toolTipLayout = getLayoutInflater().inflate(LayoutIds.custom_tooltip_layout, null);

		TooltipBuilder tooltipConfig = new TooltipBuilder(getContext());
		tooltipConfig.touchListener = new CrashlyticsComponent();
		tooltipConfig.visible = true;
		tooltipConfig.dismissOnOutsideTouch = true;
		tooltipConfig.contentView = toolTipLayout;
		tooltipConfig.dismissOnTouch = false;
		tooltipConfig.rootView = parentLayout;
		tooltipConfig.debug = CountryConfig.isRegionThree();
		tooltipConfig.anchorView = binding.et_pwd;
		tooltipConfig.gravity = 1;
		tooltipBuilder = tooltipConfig;

		FocusListener focusListener = new FocusListener(this, 6);

		// Countries other than the four checked below keep an empty rule list.
		int[] rules = new int[0];

		if (CountryConfig.isIom()) {
			rules = new int[] {StringRes.character_long, StringRes.uppercase_letter,
					StringRes.lowercase_letter, StringRes.add_number};
		} else if (CountryConfig.isSouthAfrica()) {
			rules = new int[] {StringRes.character_long, StringRes.uppercase_letter,
					StringRes.lowercase_letter, StringRes.add_number,
					StringRes.add_symbol};
		} else if (CountryConfig.isTanzania()) {
			rules = new int[] {StringRes.character_long_tz};
		} else if (CountryConfig.isKenya()) {
			rules = new int[] {StringRes.character_long_ke};
		}

		// The watcher on the password field receives the rule strings chosen for the current
		// country.
		binding.et_pwd.addTextChangedListener(new PasswordTextWatcher(this,
				binding.et_pwd, rules));
		binding.et_pwd.setOnFocusChangeListener(focusListener);

		// ClickHandler codes: 0 and 1 toggle password visibility, 2 calls the host's
		// handleNavigationClick, 3 shows the help tooltip, and 4 and 5 switch the ID type.
		ClickHandler handler = new ClickHandler(this, 0);
		binding.img_show_pwd.setOnClickListener(handler);

		handler = new ClickHandler(this, 1);
		binding.img_show_confirm_pwd.setOnClickListener(handler);

		handler = new ClickHandler(this, 2);
		binding.tv_already_have.setOnClickListener(handler);

		handler = new ClickHandler(this, 3);
		binding.img_help_rfiki_btn.setOnClickListener(handler);

		handler = new ClickHandler(this, 4);
		binding.rb_za_id.setOnClickListener(handler);

		handler = new ClickHandler(this, 5);
		binding.rb_passport.setOnClickListener(handler);

		EditorActionListener actionListener = new EditorActionListener(this, 9);
		binding.et_confirm_pwd.setOnEditorActionListener(actionListener);
	}

	/**
	 * Puts a click span, bold style and theme color on the same start to end range; all three use
	 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside them.
	 */
	public void applyLinkSpan(SpannableStringBuilder builder, int start, int end,
							  int color, ClickableSpan clickableSpan) {
		builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
		builder.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * img_show_pwd toggles the password field, and any other image toggles the confirm field. A
	 * field with any transformation method becomes plain text and gets the hide icon. A field
	 * without one gets a PasswordTransformationMethod and the show icon.
	 */
	public void togglePasswordVisibility(ImageView imgView) {
		int imgResource;
		TransformationMethod transformationMethod = null;
		SettingsEditText et_pwd;

		if (imgView.getId() == IdRes.img_show_pwd) {
			et_pwd = binding.et_pwd;
		} else {
			et_pwd = binding.et_confirm_pwd;
		}
		if (et_pwd.getTransformationMethod() != null) {
			imgResource = AuthDrawableIds.ic_pwd_hide;
		} else {
			transformationMethod = new PasswordTransformationMethod();
			imgResource = AuthDrawableIds.ic_pwd_show;
		}

		et_pwd.setTransformationMethod(transformationMethod);
		imgView.setImageResource(imgResource);
		// Places the cursor at the end of the text after the switch.
		et_pwd.setSelection(et_pwd.getTxt().length());
	}

	/**
	 * Sends the number and password to loginPresenter and starts a "password" login with a null
	 * first argument and true as the last.
	 */
	@Override
	public void submitCredentials(String number, String password) {
		loginPresenter.setUsername(number);
		loginPresenter.setPassword(password);
		loginPresenter.login(null, "password", true);
	}

	/**
	 * Keeps the two radio buttons exclusive by unchecking the other one by hand. SA ID uses the
	 * phone keypad with at most ID_LENGTH characters. Passport uses the text keyboard, allows one
	 * character fewer, and shows the passport notice. Any error on the field is cleared, and any
	 * other view id changes nothing.
	 */
	public void onIdTypeSelected(View v) {
		if (v.getId() == IdRes.rb_za_id) {
			isZaId = true;
			binding.rb_passport.setChecked(false);
			binding.et_id_number.setHint(StringRes.sa_id_hint);
			binding.et_id_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(InputValidator.ID_LENGTH)});
			binding.tv_passport_advertisement.setVisibility(View.GONE);
			binding.et_id_number.setError(null);
			binding.et_id_number.setInputType(InputType.TYPE_CLASS_PHONE);
		} else if (v.getId() == IdRes.rb_passport) {
			isZaId = false;
			binding.rb_za_id.setChecked(false);
			binding.et_id_number.setHint(StringRes.passport_hint);
			binding.et_id_number.setInputType(InputType.TYPE_CLASS_TEXT);
			binding.et_id_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(InputValidator.ID_LENGTH - 1)});
			binding.et_id_number.setError(null);
			binding.tv_passport_advertisement.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean[] getChatFlags() {
		return new boolean[] {true, false, true, true, true};
	}

	@Override
	public void onPreSubmit() {

	}

	@Override
	public void onSubmitSuccess(String phoneNumber, String userId, String isPhoneCode, String password) {

	}

	/**
	 * Ignores all of its arguments and opens SuccessfullySetActivity with the registration title
	 * and message.
	 */
	@Override
	public void openCasino(String phoneNumber, boolean isFresh, String email, boolean isEmailVerified) {
		startActivity(SuccessfullySetActivity.createIntent(
				getContext(), StringRes.title_register, StringRes.now_u_can_start));
	}

	@Override
	public void setLoadingVisible(boolean visible) {
		// The rafiki title and field are shown or hidden together; nothing else on the screen
		// changes.
		binding.ll_rafiki_title.setVisibility(visible ? View.VISIBLE : View.GONE);
		binding.ll_rafiki_field.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void closeScreen() {
		// getActivity() returns null once the fragment is detached, so a call after that throws
		// NullPointerException.
		getActivity().finish();
	}

	@Override
	public void forwardRegistration(RegistrationParams params) {
		// The host must also be a RegistrationActivity; otherwise this cast throws
		// ClassCastException.
		RegistrationActivity activity = (RegistrationActivity) callback;
		activity.prefillFields(params);
	}

	@Override
	public void onCodeError(int resId) {

	}

	@Override
	public void onCheckboxesChanged(boolean pp, boolean tc, boolean ns) {

	}

	@Override
	public void onFieldsPrefilled(String email, String pwd, String code) {

	}

	@Override
	public void onPasswordSaved(String number, String password) { }

	@Override
	public void showErrors(int resId) {
		((TextView) errorBinding.n).setVisibility(View.VISIBLE);
		((TextView) errorBinding.n).setText(getString(StringRes.please_review_the_following_err));
		((TextView) errorBinding.o).setText(resId);
		((RelativeLayout) errorBinding.m).setVisibility(View.VISIBLE);
	}

	@Override
	public void showIdError(int resId) {
		binding.et_id_number.setError(getString(resId));
	}

	@Override
	public void showIdNumberAgeError() {
		// The age error is a long toast centered on screen instead of an error on the field.
		Toast t = Toast.makeText(getContext(), StringRes.err_id_number_age, Toast.LENGTH_LONG);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}

	@Override
	public void showPhoneError(int resId) {
		binding.et_phone.setError(getString(resId));
	}

	@Override
	public void showRafikiError(int resId) {
		binding.et_rafiki_number.setError(getString(resId));
	}

	@Override
	public void showConfirmPasswordError(int resId) {
		binding.et_confirm_pwd.setError(getString(resId));
	}

	/**
	 * One listener class for all the fragment's buttons, dispatching on the what code fixed at
	 * construction; codes outside 0 to 5 do nothing.
	 */
	private static class ClickHandler implements View.OnClickListener {

		private RegistrationFragment owner;
		private int what;

		public ClickHandler(RegistrationFragment owner, int what) {
			this.owner = owner;
			this.what = what;
		}

		@Override
		public void onClick(View v) {
			if (what == 0) {
				owner.togglePasswordVisibility((ImageView) v);
			} else if (what == 1) {
				owner.togglePasswordVisibility((ImageView) v);
			} else if (what == 2) {
				owner.callback.handleNavigationClick();
			} else if (what == 3) {
				// A new tooltip is built through tooltipBuilder only when none exists or the
				// current one is not showing; show() is then called on whichever tooltip is held.
				if (owner.tooltip == null || !owner.tooltip.isShowing()) {
					owner.tooltip = owner.tooltipBuilder.show();
				}
				owner.tooltip.show();
			} else if (what == 4) {
				owner.onIdTypeSelected(v);
			} else if (what == 5) {
				owner.onIdTypeSelected(v);
			}
		}
	}

}
