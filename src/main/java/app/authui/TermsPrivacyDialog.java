/*
 * Shows a two-page terms and privacy dialog. newInstance packs four strings into the arguments.
 * onCreate reads them back and loads two colors, onCreateView finds each required view and builds
 * the binding, and onViewCreated fills the pager and attaches a PageChangeListener that recolors
 * the indicators with those colors. onCreate must run before onViewCreated, since the pages are
 * built from the fields it sets. The event callbacks call F3 while the dialog is visible, then
 * either restart the hosting activity or broadcast a request to open the main activity.
 */
package app.authui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.commands.EventListener;
import app.commands.TermsPresenter;
import bindings.FingerprintDialogBinding;
import app.events3.BroadcastActions;
import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.list.BaseDialogFragment;
import app.ui.list.TabPagerAdapter;
import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;
import k6.m_2;

public class TermsPrivacyDialog extends BaseDialogFragment implements EventListener {

    public TermsPresenter presenter;
    public FingerprintDialogBinding binding;
    public int mutedColor;
    public int activeColor;
    /**
     * Set in onAttach only when the context implements SettingsHost; otherwise it stays null, and
     * onStartEvent then takes the broadcast path.
     */
    public SettingsHost host;

    public String content;
    public String secondContent;
    public String termsText;
    public String privacyText;

    /**
     * Set true at the end of onCreate, whether or not arguments were present.
     */
    public boolean argsLoaded;

    /**
     * The argument keys here must match the ones onCreate reads; a null string is stored as is and
     * later reaches the page fragments.
     */
    public static TermsPrivacyDialog newInstance(String content, String content2, String termsText, String privacyText) {
        TermsPrivacyDialog fragment = new TermsPrivacyDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("content2", content2);
        args.putString("tc", termsText);
        args.putString("pp", privacyText);
        fragment.setArguments(args);
        return fragment;
    }

    public TermsPrivacyDialog() {
    }

    @Override
    public final int getDialogLayoutId() {
        return LayoutIds.dialog_fragment_tc_pp;
    }

    @Override
    public final Dialog onCreateDialog() {
        // Passes this fragment, the activity, the theme and the value 1 to BackPressDialog.
        return new BackPressDialog(this, getActivity(), getTheme(), 1);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SettingsHost) host = (SettingsHost) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments all four text fields stay null, and onViewCreated builds both pages
        // from nulls.
        if (args != null) {
            content = args.getString("content");
            secondContent = args.getString("content2");
            termsText = args.getString("tc");
            privacyText = args.getString("pp");
        }
        argsLoaded = true;

        // Both colors are read here, before any view exists, so PageChangeListener can use them
        // from its first page callback.
        mutedColor = getResources().getColor(ColorRes.tick_tc_pp_alpha);
        activeColor = getResources().getColor(ColorRes.tick_green);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the container argument is not used.
        View view = getLayoutInflater().inflate(LayoutIds.dialog_fragment_tc_pp, null, false);
        // Look up every required child view; the id of the first missing one is reported below.
        int id = ViewIds.btn_cancel;
        Button btnCancel = (Button) m_2.m(view, id);
        if (btnCancel != null) {
            id = ViewIds.btn_ok;
            Button btnOk = (Button) m_2.m(view, id);
            if (btnOk != null) {
                id = ViewIds.cc_registration;
                ConstraintLayout ccRegistration = (ConstraintLayout) m_2.m(view, id);
                if (ccRegistration != null) {
                    // The layout root is cast directly, so it must be a FrameLayout or this line
                    // throws ClassCastException.
                    FrameLayout rootLayout = (FrameLayout) view;
                    id = ViewIds.img_oval_1;
                    ImageView imgOval1 = (ImageView) m_2.m(view, id);
                    if (imgOval1 != null) {
                        id = ViewIds.img_oval_2;
                        ImageView imgOval2 = (ImageView) m_2.m(view, id);
                        if (imgOval2 != null) {
                            id = ViewIds.sv_tc_pp;
                            NestedScrollView svTcPp = (NestedScrollView) m_2.m(view, id);
                            if (svTcPp != null) {
                                id = ViewIds.tv_privacy_policy;
                                TextView tvPrivacyPolicy = (TextView) m_2.m(view, id);
                                if (tvPrivacyPolicy != null) {
                                    id = ViewIds.tv_terms_and_cond;
                                    TextView tvTermsAndCond = (TextView) m_2.m(view, id);
                                    if (tvTermsAndCond != null) {
                                        id = ViewIds.v_line;
                                        View vLine = m_2.m(view, id);
                                        if (vLine != null) {
                                            id = ViewIds.vp_tc_pp;
                                            ViewPagerNonSwipeable vpTcPp = (ViewPagerNonSwipeable) m_2.m(view, id);
                                            if (vpTcPp != null) {
                                                // OK gets PagerClickListener kind 0 and Cancel gets
                                                // kind 1. The binding must be set here because
                                                // onViewCreated and PageChangeListener read it.
                                                binding = FingerprintDialogBinding.termsPrivacy(rootLayout, btnCancel, btnOk,
                                                        ccRegistration, imgOval1, imgOval2, svTcPp,
                                                        tvPrivacyPolicy, tvTermsAndCond, vLine, vpTcPp);
                                                ((Button) binding.btnOk).setOnClickListener(new PagerClickListener(this, 0));
                                                ((Button) binding.btnCancel).setOnClickListener(new PagerClickListener(this, 1));
                                                return binding.getRoot();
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
        // If img_oval_2 is absent, for example, id still holds img_oval_2 when the chain falls
        // through, so the message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Page 0 shows content and page 1 shows secondContent; both pages receive the same terms
        // and privacy strings.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragmentWithoutTitle(TermsContentFragment.newInstance(content, termsText, privacyText));
        adapter.addFragmentWithoutTitle(TermsContentFragment.newInstance(secondContent, termsText, privacyText));

        ((ViewPagerNonSwipeable) binding.vpTcPp).setPagingEnabled(false);
        ((ViewPagerNonSwipeable) binding.vpTcPp).setAdapter(adapter);
        ((ViewPagerNonSwipeable) binding.vpTcPp).b(new PageChangeListener(this, 0));
        ((ViewPagerNonSwipeable) binding.vpTcPp).setCurrentItem(0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing the dialog while it is hosted by ResetPasswordActivity also finishes that
        // activity; other hosts stay open.
        if (getActivity() instanceof ResetPasswordActivity) {
            getActivity().finish();
        }
    }

    @Override
    public final void onFirstEvent() {
        // F3 is called only while the dialog is visible, so an event that arrives after it is
        // hidden does nothing here.
        if (isVisible()) {
            F3(false, false);
        }
    }

    @Override
    public final void onStartEvent() {
        if (isVisible()) {
            F3(false, false);
        }
        // A non-null host is cast to CasinoMainActivity, so a SettingsHost of any other type
        // throws ClassCastException here. With no host, the activity sends the OPEN_MAIN_ACTIVITY
        // broadcast instead.
        if (host != null) {
            ((CasinoMainActivity) host).restartActivity();
        } else {
            getActivity().sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_MAIN_ACTIVITY));
        }
    }
}
