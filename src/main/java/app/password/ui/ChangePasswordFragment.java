/*
 * Shows a form where a user enters an old, a new and a repeated password, then wires the listeners
 * that validate and submit it. newInstance stores the user id in the arguments, onCreate reads it
 * back, and onCreateView builds the binding that onViewCreated and every later callback depend on.
 * onViewCreated sets up the password-rules tooltip builder, a text watcher, a focus listener, a
 * scroll listener and the click listeners. The fragment is also the ResultListener for
 * AccountPresenter and turns each callback into a field error or an error panel.
 * PasswordClickListener, PasswordTextWatcher and ScrollListener read and replace the shared
 * tooltip and tooltipBuilder fields.
 */
package app.password.ui;

import app.auth.support.AuthDrawableIds;
import app.auth.support.IdRes;
import app.auth.support.LayoutRes;
import app.auth.support.StringRes;
import app.auth2.AccountPresenter;
import app.auth2.ResultListener;
import app.bootstrap.CrashlyticsComponent;
import app.config3.CountryConfig;
import app.resources2.LayoutIds;
import app.ui.list.BaseLayoutFragment;
import bindings.ChangePasswordBinding;
import listeners.FocusListener;
import ui.tooltip.TooltipBuilder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.utils.tooltip.Tooltip;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;

import logging.Logger;

import views.ViewFinder;

/**
 * Suppresses the lint check on non-constant resource ids; IdRes values are compared in if chains
 * in onShowPasswordClicked.
 */
@SuppressLint({"NonConstantResourceId"})
public class ChangePasswordFragment extends BaseLayoutFragment implements ResultListener {
    public static final int defaultTag = 0;
    // Null until onCreateView succeeds; onViewCreated, the ResultListener callbacks and the
    // listeners all dereference it, so they must run only after view creation.
    public ChangePasswordBinding binding;
    public AccountPresenter presenter;
    public Tooltip tooltip;
    public TooltipBuilder tooltipBuilder;
    // Stays null when the fragment has no "id" argument; it is only displayed in phoneText.
    public String userId;

    // Puts the id in the argument bundle under "id", the key onCreate looks up, so the value comes
    // back when the fragment is recreated.
    public static ChangePasswordFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        bundle.putString("id", str);
        changePasswordFragment.setArguments(bundle);
        return changePasswordFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // The containsKey check leaves userId unchanged for a fragment built without newInstance.
        if (arguments != null && arguments.containsKey("id")) {
            this.userId = arguments.getString("id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The passed inflater and container are not used; the layout is inflated with no parent,
        // and its root is later cast to FrameLayout.
        View inflate = getLayoutInflater().inflate(LayoutRes.fragment_change_password, (ViewGroup) null, false);
        // i always holds the id of the view being looked up, so the exception at the end names the
        // first missing one; for example, if img_save is absent, i equals IdRes.img_save when the
        // throw runs.
        int i = IdRes.et_new_password;
        SettingsEditText settingsEditText = (SettingsEditText) ViewFinder.findChildView(inflate, i);
        if (settingsEditText != null) {
            i = IdRes.et_old_password;
            SettingsEditText settingsEditText2 = (SettingsEditText) ViewFinder.findChildView(inflate, i);
            if (settingsEditText2 != null) {
                i = IdRes.et_repeat_new_password;
                SettingsEditText settingsEditText3 = (SettingsEditText) ViewFinder.findChildView(inflate, i);
                if (settingsEditText3 != null) {
                    // The layout root must be a FrameLayout or this cast throws
                    // ClassCastException.
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    i = IdRes.img_lock;
                    // img_lock and img_phone must exist for creation to succeed, but neither is
                    // passed to the binding.
                    ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, i);
                    if (imageView != null) {
                        i = IdRes.img_phone;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildView(inflate, i);
                        if (imageView2 != null) {
                            i = IdRes.img_save;
                            ImageView imageView3 = (ImageView) ViewFinder.findChildView(inflate, i);
                            if (imageView3 != null) {
                                i = IdRes.img_show_new_pwd;
                                ImageView imageView4 = (ImageView) ViewFinder.findChildView(inflate, i);
                                if (imageView4 != null) {
                                    i = IdRes.img_show_pwd;
                                    ImageView imageView5 = (ImageView) ViewFinder.findChildView(inflate, i);
                                    if (imageView5 != null) {
                                        i = IdRes.img_show_repeat_new_pwd;
                                        ImageView imageView6 = (ImageView) ViewFinder.findChildView(inflate, i);
                                        if (imageView6 != null) {
                                            i = IdRes.ll_err;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(inflate, i);
                                            if (linearLayout != null) {
                                                i = IdRes.ll_repeat_pwd;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(inflate, i);
                                                if (linearLayout2 != null) {
                                                    i = IdRes.sv_change_pwd;
                                                    ScrollView scrollView = (ScrollView) ViewFinder.findChildView(inflate, i);
                                                    if (scrollView != null) {
                                                        i = IdRes.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewFinder.findChildView(inflate, i);
                                                        if (toolbar != null) {
                                                            i = IdRes.tv_desc_err;
                                                            TextView textView = (TextView) ViewFinder.findChildView(inflate, i);
                                                            if (textView != null) {
                                                                i = IdRes.tv_phone;
                                                                TextView textView2 = (TextView) ViewFinder.findChildView(inflate, i);
                                                                if (textView2 != null) {
                                                                    i = IdRes.tv_title_err;
                                                                    TextView textView3 = (TextView) ViewFinder.findChildView(inflate, i);
                                                                    if (textView3 != null) {
                                                                        i = IdRes.v_error;
                                                                        View m = ViewFinder.findChildView(inflate, i);
                                                                        if (m != null) {
                                                                            // Argument order must match the
                                                                            // ChangePasswordBinding constructor; the v_error
                                                                            // view is passed through w_2.b before it is stored.
                                                                            this.binding = new ChangePasswordBinding(frameLayout, settingsEditText, settingsEditText2, settingsEditText3, imageView3, imageView4, imageView5, imageView6, linearLayout, linearLayout2, scrollView, toolbar, textView, textView2, textView3, w_2.b(m));
                                                                            return frameLayout;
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
        // Reached only when one lookup returned null; getResourceName turns the numeric id in i
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Dropping both references means the next onViewCreated builds a fresh builder, and later
        // watcher calls on a null builder throw inside PasswordTextWatcher's catch.
        super.onDestroyView();
        if (this.tooltipBuilder != null) {
            this.tooltipBuilder = null;
        }
        Tooltip tooltip2 = this.tooltip;
        if (tooltip2 != null) {
            this.tooltip = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The repeat field is hidden under isIom, the same condition under which
        // PasswordClickListener skips the repeat-password check.
        this.binding.repeatPwdLayout.setVisibility(CountryConfig.isIom() ? View.GONE : View.VISIBLE);
        this.binding.phoneText.setText(this.userId);
        this.binding.toolbar.setNavigationOnClickListener(new PasswordClickListener(this, 0));
        // The tooltip content view is inflated once; a click on it dismisses the tooltip through
        // PasswordClickListener type 1, wired below.
        View inflate = getLayoutInflater().inflate(LayoutIds.custom_tooltip_layout, (ViewGroup) null);
        TooltipBuilder tooltipBuilder2 = new TooltipBuilder(getContext());
        tooltipBuilder2.touchListener = new CrashlyticsComponent();
        tooltipBuilder2.visible = true;
        tooltipBuilder2.dismissOnOutsideTouch = true;
        tooltipBuilder2.contentView = inflate;
        tooltipBuilder2.dismissOnTouch = false;
        // The tooltip is laid out inside the fragment's parentLayout and anchored to the
        // new-password field.
        tooltipBuilder2.rootView = this.parentLayout;
        tooltipBuilder2.debug = CountryConfig.isRegionThree();
        tooltipBuilder2.anchorView = this.binding.newPassword;
        tooltipBuilder2.gravity = 1;
        this.tooltipBuilder = tooltipBuilder2;
        FocusListener focusListener = new FocusListener(this, 1);
        // Rule messages shown in the tooltip are picked by the first matching country check;
        // isSouthAfrica yields five ids, isIom the same first four without add_symbol, and no
        // match leaves an empty array.
        int[] iArr = new int[0];
        if (CountryConfig.isIom()) {
            iArr = new int[]{StringRes.character_long, StringRes.uppercase_letter, StringRes.lowercase_letter, StringRes.add_number};
        } else if (CountryConfig.isSouthAfrica()) {
            iArr = new int[]{StringRes.character_long, StringRes.uppercase_letter, StringRes.lowercase_letter, StringRes.add_number, StringRes.add_symbol};
        } else if (CountryConfig.isTanzania()) {
            iArr = new int[]{StringRes.character_long_tz};
        } else if (CountryConfig.isKenya()) {
            iArr = new int[]{StringRes.character_long_ke};
        }
        SettingsEditText settingsEditText = this.binding.newPassword;
        // On each change to the new-password text, the watcher shows the tooltip again and
        // refreshes the rule list.
        settingsEditText.addTextChangedListener(new PasswordTextWatcher(this, settingsEditText, iArr));
        this.binding.newPassword.setOnFocusChangeListener(focusListener);
        inflate.setOnClickListener(new PasswordClickListener(this, 1));
        // Any scroll of the form dismisses the tooltip through ScrollListener type 0.
        this.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(this, 0));
        // Types 2 to 5 map to save and the three show/hide icons; PasswordClickListener switches
        // on these numbers, so they must stay in step with it.
        this.binding.saveImage.setOnClickListener(new PasswordClickListener(this, 2));
        this.binding.showOldPwdImage.setOnClickListener(new PasswordClickListener(this, 3));
        this.binding.showNewPwdImage.setOnClickListener(new PasswordClickListener(this, 4));
        this.binding.showRepeatPwdImage.setOnClickListener(new PasswordClickListener(this, 5));
    }

    @Override
    public final int getLayoutResId() {
        return LayoutRes.fragment_change_password;
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false, false, false, false, false};
    }

    // Shows the message and leaves the screen; sessionCallback must be a BaseNavActivity or the
    // cast throws.
    @Override
    public final void onError(String str) {
        Logger.showMessage(getContext(), str);
        ((BaseNavActivity) this.sessionCallback).navigateBack();
    }

    // onInfo, onStatus and onCount each set an error on a different field: the old, the new and
    // the repeated password; onCount takes a string resource id.
    @Override
    public final void onInfo(String str) {
        this.binding.oldPassword.setError(str);
    }

    @Override
    public final void onStatus(String str) {
        this.binding.newPassword.setError(str);
    }

    @Override
    public final void onCount(int i) {
        this.binding.repeatPassword.setError(getString(i));
    }

    // Fills errorDialog with a fixed title and the message for resource id i, then makes it
    // visible; PasswordClickListener calls this for local validation failures.
    @Override
    public final void onProgress(int i) {
        ((TextView) this.binding.errorDialog.n).setVisibility(View.VISIBLE);
        ((TextView) this.binding.errorDialog.n).setText(getString(StringRes.please_review_the_following_err));
        ((TextView) this.binding.errorDialog.o).setText(i);
        ((TextView) this.binding.errorDialog.o).setVisibility(View.VISIBLE);
        ((RelativeLayout) this.binding.errorDialog.m).setVisibility(View.VISIBLE);
    }

    // Uses the separate errorLayout panel; a save click hides both this panel and errorDialog
    // before a new attempt.
    @Override
    public final void showRequestUnknownErrorWithMessage(String str, int i) {
        this.binding.titleError.setText(str);
        this.binding.descError.setText(getString(i));
        this.binding.errorLayout.setVisibility(View.VISIBLE);
    }

    // Picks the field from the clicked icon's id: img_show_pwd toggles the old password,
    // img_show_new_pwd the new one, img_show_repeat_new_pwd the repeat; any other id does nothing.
    public final void onShowPasswordClicked(ImageView imageView) {
        int id = imageView.getId();
        if (id == IdRes.img_show_pwd) {
            togglePasswordVisibility(this.binding.oldPassword, imageView);
        } else if (id == IdRes.img_show_new_pwd) {
            togglePasswordVisibility(this.binding.newPassword, imageView);
        } else if (id == IdRes.img_show_repeat_new_pwd) {
            togglePasswordVisibility(this.binding.repeatPassword, imageView);
        }
    }

    // A non-null transformation method means the text is masked, so removing it reveals the text
    // and shows the hide icon; otherwise a new PasswordTransformationMethod masks it again and
    // shows the show icon.
    public final void togglePasswordVisibility(SettingsEditText settingsEditText, ImageView imageView) {
        if (settingsEditText.getTransformationMethod() != null) {
            settingsEditText.setTransformationMethod(null);
            imageView.setImageResource(AuthDrawableIds.ic_pwd_hide_white);
        } else {
            settingsEditText.setTransformationMethod(new PasswordTransformationMethod());
            imageView.setImageResource(AuthDrawableIds.ic_pwd_show_white);
        }
        // Puts the cursor after the last character once the transformation has been swapped.
        settingsEditText.setSelection(settingsEditText.getTxt().length());
    }
}
