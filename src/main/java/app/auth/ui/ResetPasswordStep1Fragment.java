/*
 * First page of a two-page password reset flow. It builds its view binding by hand, shapes the
 * form for the current country, and prepares the second page once params arrive. The host activity
 * becomes listener in onAttach. bindForm and showStepError both fill the message area made of
 * pageHolder, subtitleText and contentLayout. ResetPasswordNavClickListener reads this fragment's
 * binding fields and presenter to send the reset-code request. onParamsReady fills the second
 * fragment and moves the pager to page 1. openSuccessScreen relies on title, which is set in
 * onViewCreated.
 */
package app.auth.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtario.sportpesa.authmodule.data.params.ResetPasswordParams;
import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;
import com.evtario.sportpesa.authmodule.ui.reset_password.SuccessfullyResetActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

import auth.AuthIds;
import auth.AuthLayouts;
import auth.AuthStrings;
import bindings.MainBinding;
import compat.ColorUtils;
import app.config3.CountryConfig;
import app.ui.list.BaseLayoutFragment;
import app.conversation.ActionClickListener;
import app.conversation.EditorActionListener;
import resources.CommonColors;
import resources.CommonFonts;
import reset.ResetPasswordStepPresenter;
import reset.ResetPasswordStepView;
import app.ui.color.FontResources;
import app.ui3.ValueUtils;
import views.ViewFinder;

@SuppressLint("NonConstantResourceId")
public class ResetPasswordStep1Fragment extends BaseLayoutFragment implements ResetPasswordStepView {

    public static final int DEFAULT_STEP = 0;
    public ResetPasswordView listener;
    public ResetPasswordStepPresenter presenter;
    /**
     * id and content come from the arguments bundle; when id is non-blank, bindForm puts them into
     * pageHolder and subtitleText.
     */
    public String id;
    public String content;
    public MainBinding binding;
    /**
     * Set in onViewCreated and sent as the success screen's "title" extra; it is null before
     * onViewCreated runs.
     */
    public String title;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ResetPasswordView leaves listener null. onParamsReady would
        // then fail when it reads secondFragment.
        if (context instanceof ResetPasswordView) {
            this.listener = (ResetPasswordView) context;
        }
    }

    @Override
    public final int getLayoutResId() {
        return AuthLayouts.fragment_reset_pwd_step1;
    }

    /**
     * A new five-element array is built on each call, so a caller that changes the result does not
     * affect later calls.
     */
    @Override
    public final boolean[] getChatFlags() {

        return new boolean[]{true, false, true, true, true};
    }

    /**
     * With no arguments bundle, or with a key absent from it, id and content stay null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.id = bundle.getString("id");
            this.content = bundle.getString("content");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the root stays detached until this
        // method returns it as the fragment's view.
        View inflate = this.getLayoutInflater().inflate(AuthLayouts.fragment_reset_pwd_step1, null, false);

        // viewId is updated before each lookup, so when any lookup returns null the chain falls
        // through to the throw with viewId naming that view. For example, if et_pin is absent, the
        // exception names et_pin's resource.
        int viewId = AuthIds.et_phone;
        SettingsEditText et_phone = (SettingsEditText) ViewFinder.find(inflate, viewId);
        if (et_phone != null) {
            viewId = AuthIds.et_pin;
            SettingsEditText et_pin = (SettingsEditText) ViewFinder.find(inflate, viewId);
            if (et_pin != null) {
                viewId = AuthIds.et_za_id;
                SettingsEditText et_za_id = (SettingsEditText) ViewFinder.find(inflate, viewId);
                if (et_za_id != null) {
                    // The root view is cast to FrameLayout and passed to MainBinding as both the
                    // first and the fifth constructor argument.
                    FrameLayout parent = (FrameLayout) inflate;
                    viewId = AuthIds.ll_err;
                    LinearLayout ll_err = (LinearLayout) ViewFinder.find(inflate, viewId);
                    if (ll_err != null) {
                        viewId = AuthIds.ll_et;
                        LinearLayout ll_et = (LinearLayout) ViewFinder.find(inflate, viewId);
                        if (ll_et != null) {
                            viewId = AuthIds.ll_pin;
                            LinearLayout ll_pin = (LinearLayout) ViewFinder.find(inflate, viewId);
                            if (ll_pin != null) {
                                viewId = AuthIds.ll_za_id;
                                LinearLayout ll_za_id = (LinearLayout) ViewFinder.find(inflate, viewId);
                                if (ll_za_id != null) {
                                    viewId = AuthIds.tv_already_have;
                                    TextView tv_already_have = (TextView) ViewFinder.find(inflate, viewId);
                                    if (tv_already_have != null) {
                                        viewId = AuthIds.tv_desc_err;
                                        TextView tv_desc_err = (TextView) ViewFinder.find(inflate, viewId);
                                        if (tv_desc_err != null) {
                                            viewId = AuthIds.tv_introduce_text;
                                            TextView tv_introduce_text = (TextView) ViewFinder.find(inflate, viewId);
                                            if (tv_introduce_text != null) {
                                                viewId = AuthIds.tv_reg_det_title;
                                                TextView tv_reg_det_title = (TextView) ViewFinder.find(inflate, viewId);
                                                if (tv_reg_det_title != null) {
                                                    viewId = AuthIds.tv_sms_will_send;
                                                    TextView tv_sms_will_send = (TextView) ViewFinder.find(inflate, viewId);
                                                    if (tv_sms_will_send != null) {
                                                        viewId = AuthIds.tv_title_err;
                                                        TextView tv_title_err = (TextView) ViewFinder.find(inflate, viewId);
                                                        if (tv_title_err != null) {
                                                            viewId = AuthIds.v_separator;
                                                            View v_separator = ViewFinder.find(inflate, viewId);
                                                            if (v_separator != null) {
                                                                viewId = AuthIds.v_separator_za_id;
                                                                View v_separator_za_id = ViewFinder.find(inflate, viewId);
                                                                if (v_separator_za_id != null) {
                                                                    // Reached only when all fifteen lookups succeeded;
                                                                    // the binding is kept for every later method that
                                                                    // reads binding.
                                                                    this.binding = new MainBinding(parent,
                                                                            et_phone,
                                                                            et_pin,
                                                                            et_za_id,
                                                                            parent,
                                                                            ll_err,
                                                                            ll_et,
                                                                            ll_pin,
                                                                            ll_za_id,
                                                                            tv_already_have,
                                                                            tv_desc_err,
                                                                            tv_introduce_text,
                                                                            tv_reg_det_title,
                                                                            tv_sms_will_send,
                                                                            tv_title_err
                                                                            ,
                                                                            v_separator,
                                                                            v_separator_za_id);
                                                                    return (this.binding).getFrame();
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
        // getResourceName turns the numeric id of the missing view into its resource name for the
        // exception message.
        String missingId = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.title = this.getString(AuthStrings.reset_pwd_title);
        // The request is made if either SMS permission is missing, and it asks for both together
        // with request code 0; the result is not handled in this class.
        if (ColorUtils.checkSelfPermission(this.getContext(), "android.permission.READ_SMS") != PackageManager.PERMISSION_GRANTED || ColorUtils.checkSelfPermission(this.getContext(), "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED) {
            ColorUtils.requestPermissions(this.getActivity(), new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"}, 0);
        }
        this.binding.titleText.setOnClickListener(new ActionClickListener(this,14));
        ((SettingsEditText)this.binding .phoneField).setOnEditorActionListener(new EditorActionListener(this,12));
    }

    // Fills the second step with the received params and moves the pager to it.
    @Override
    public final void onParamsReady(ResetPasswordParams params) {
        // The cast needs the host to be a ResetPasswordActivity itself, not just any
        // ResetPasswordView.
        ResetPasswordActivity activity = (ResetPasswordActivity) this.listener;
        // The only case that changes nothing is South Africa with null params. For example, a null
        // params call in Kenya still clears errors, resets the second page and switches the pager
        // to it.
        if (params != null || !CountryConfig.isSouthAfrica()) {
            ResetPasswordStep2Fragment secondFragment = activity.secondFragment;
            // With params, Kenya hides the description and shows the code layout. In every country
            // the username is filled from params, disabled and recoloured with the second
            // fragment's colours.
            if (params != null) {
                if (CountryConfig.isKenya()) {
                    secondFragment.binding.descriptionText.setVisibility(View.GONE);
                    ((RelativeLayout) secondFragment.binding.codeLayout).setVisibility(View.VISIBLE);
                }
                ((SettingsEditText) secondFragment.binding.usernameField).setText(params.getUsr());
                ((SettingsEditText) secondFragment.binding.usernameField).setEnabled(false);
                ((LinearLayout) secondFragment.binding.usernameLayout).setBackgroundColor(secondFragment.bgUserViewColor);
                ((SettingsEditText) secondFragment.binding.usernameField).setTextColor(secondFragment.blackColor);
                // zaId is copied only in South Africa and only when it is non-blank, so a blank
                // value leaves any earlier zaId on the second fragment.
                if (CountryConfig.isSouthAfrica() && ValueUtils.isNotBlank(params.getZaID())) {
                    secondFragment.zaId = params.getZaID();
                }
            } else if (params == null && CountryConfig.isKenya()) {
                ((SettingsEditText) secondFragment.binding.usernameField).setEnabled(true);
                ((SettingsEditText) secondFragment.binding.usernameField).setText("");
                // With no params in Kenya the username field is enabled and emptied for typing,
                // and the code layout and hint are hidden.
                secondFragment.binding.descriptionText.setText(AuthStrings.descript_reset_pass);
                ((RelativeLayout) secondFragment.binding.codeLayout).setVisibility(View.GONE);
                ((TextView) secondFragment.binding.hintText).setVisibility(View.GONE);
            }
            // Params reach the presenter before the code-sent state and the SMS receiver. The page switch
            // comes last.
            secondFragment.clearErrors();
            secondFragment.step2Presenter.setParams(params);
            secondFragment.showCodeSentState();
            activity.secondFragment.registerSmsReceiver();
            ((ViewPagerNonSwipeable) activity.binding.p).setCurrentItem(1);
        }
    }

    /**
     * isRerequestClicked hides titleText and switches counterText to the sms_will_be_sent_url
     * message; the remaining switches depend only on the country.
     */
    @Override
    public final void bindForm(boolean isRerequestClicked) {
        // When id is blank, contentLayout keeps whatever visibility it already had.
        if (ValueUtils.isNotBlank(this.id)) {
            ((TextView) this.binding.pageHolder).setText(this.id);
            this.binding.subtitleText.setText(this.content);
            this.binding.contentLayout.setVisibility(View.VISIBLE);
        }
        String descriptRecover = CountryConfig.isIom() ?
                getString(AuthStrings.descript_reset_pass_iom) :
                getString(AuthStrings.descript_reset_pass);
        ((TextView) this.binding.footerText).setText(descriptRecover);
        // For example, Kenya on first entry shows titleText, Kenya on re-request hides it, and
        // South Africa always hides it.
        this.binding.titleText.setVisibility(CountryConfig.isSouthAfrica() || isRerequestClicked ?
                View.GONE : View.VISIBLE);
        // secondRow shows only for IoM, and counterText hides only for IoM. fieldsFrame and
        // extraView show only for South Africa. firstRow is made visible for IoM here but hidden
        // again in the IoM block below, so it ends hidden in every country.
        this.binding.secondRow.setVisibility(CountryConfig.isIom() ? View.VISIBLE : View.GONE);
        ((LinearLayout) this.binding.firstRow).setVisibility(CountryConfig.isIom() ? View.VISIBLE : View.GONE);
        ((TextView) this.binding.counterText).setVisibility(CountryConfig.isIom() ?
                View.GONE : View.VISIBLE);
        ((TextView) this.binding.counterText).setText(isRerequestClicked ?
                AuthStrings.sms_will_be_sent_url : AuthStrings.sms_will_be_sent);
        ((LinearLayout) this.binding.fieldsFrame).setVisibility(CountryConfig.isSouthAfrica() ?
                View.VISIBLE : View.GONE);
        this.binding.extraView.setVisibility(CountryConfig.isSouthAfrica() ? View.VISIBLE : View.GONE);
        // IoM turns emailField into a plain-text field hinted as the username.
        if (CountryConfig.isIom()) {
            ((SettingsEditText) this.binding.emailField).setHint(AuthStrings.label_username);
            ((SettingsEditText) this.binding.emailField).setInputType(InputType.TYPE_CLASS_TEXT);
            ((LinearLayout) this.binding.firstRow).setVisibility(View.GONE);
        }
        // Kenya restyles titleText with balance_color, MATCH_PARENT in both dimensions, a 20 dp
        // top margin converted to pixels, horizontal centring and the roboto_bold typeface.
        if (CountryConfig.isKenya()) {
            this.binding.titleText.setTextColor(getResources().getColor(CommonColors.balance_color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0,
                    ViewFinder.dpToPx(getContext(), 20), 0, ViewFinder.dpToPx(getContext(), 0));
            this.binding.titleText.setLayoutParams(params);
            this.binding.titleText.setGravity(Gravity.CENTER_HORIZONTAL);
            this.binding.titleText.setTypeface(
                    FontResources.getTypeface(getContext(), CommonFonts.roboto_bold));
        }
    }

    /**
     * No-op for this step.
     */
    @Override
    public final void refreshForm() {
    }

    /**
     * Both arguments are string resource ids, shown in the same message area that bindForm fills
     * from the bundle.
     */
    @Override
    public final void showStepError(int code, int idStringRes) {
        ((TextView) this.binding.pageHolder).setText(this.getString(code));
        this.binding.subtitleText.setText(this.getString(idStringRes));
        this.binding.contentLayout.setVisibility(View.VISIBLE);
    }

      /**
       * Username errors go to emailField, the field IoM relabels as the username.
       */
      @Override
    public final void showUsernameErrorRes(int resId) {
        ((SettingsEditText)this.binding.emailField).setError(this.getString(resId));
    }

    /**
     * No-op here; the second fragment's showCodeSentState is called from onParamsReady instead.
     */
    @Override
    public final void showCodeSent() {
    }

    /**
     * Password errors go to passwordField, whose text is sent with the request only in South
     * Africa.
     */
    @Override
    public final void showPasswordError(int resId) {
        ((SettingsEditText)this.binding.passwordField).setError(this.getString(resId));
    }

    /**
     * Starts SuccessfullyResetActivity without finishing the host, passing only the title extra.
     */
    @Override
    public final void openSuccessScreen() {
        Context context = this.getContext();
        String title = this.title;
        int state = SuccessfullyResetActivity.DEFAULT_VALUE;
        Intent intent = new Intent(context, SuccessfullyResetActivity.class);
        intent.putExtra("title", title);
        this.startActivity(intent);
    }
}
