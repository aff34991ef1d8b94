/*
 * Shows a full-screen notice with contact and social links, and its onItemClick turns a tapped
 * item's id into a dial, email or web action. Other screens reach it through createIntent, whose
 * flags clear the task so that this screen stands alone. onCreate runs the base setup, then
 * inflates the layout itself, binds each required view and fails at once if any is absent. The
 * stored app config is read once into appConfig and supplies the help number, the support email
 * and the social account ids, and every use of it checks for null.
 */
package com.evtario.sportpesa.commonmodule.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;

import logging.Logger;

import databinding.FingerprintDialogBinding;

import app.menu.ShutdownClickListener;

import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import text.StringUtils;

import views.ViewFinder;

public class TemporalyShutdownActivity extends CommonBaseActivity {

    public FingerprintDialogBinding binding;
    public AppConfigResponse appConfig;

    /**
     * NEW_TASK with CLEAR_TASK finishes every activity already in the task, so this screen becomes
     * its only one and Back cannot return to earlier screens; NO_ANIMATION skips the transition.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TemporalyShutdownActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so that every view can be looked up and checked before the tree
        // becomes the content view.
        View rootView = getLayoutInflater().inflate(LayoutIds.activity_temporaly_shutdown, null, false);
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        // Binds the layout's views; leaves the block on the first missing one
        missingId:
        {
            id = ViewIds.img_sportpesa_logo;
            ImageView imgSportpesaLogo = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (imgSportpesaLogo == null) {
                break missingId;
            }
            id = ViewIds.ll_call;
            LinearLayout llCall = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llCall == null) {
                break missingId;
            }
            id = ViewIds.ll_email;
            LinearLayout llEmail = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }
            id = ViewIds.ll_fb;
            LinearLayout llFb = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llFb == null) {
                break missingId;
            }
            id = ViewIds.ll_ins;
            LinearLayout llIns = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llIns == null) {
                break missingId;
            }
            id = ViewIds.ll_twitter;
            LinearLayout llTwitter = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (llTwitter == null) {
                break missingId;
            }
            id = ViewIds.tv_account_blocked_desc;
            TextView tvAccountBlockedDesc = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAccountBlockedDesc == null) {
                break missingId;
            }
            id = ViewIds.tv_phone;
            TextView tvPhone = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = ViewIds.tv_thankyou;
            TextView tvThankyou = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvThankyou == null) {
                break missingId;
            }
            id = ViewIds.tv_we_back_soon;
            TextView tvWeBackSoon = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvWeBackSoon == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded, so every view handed to the binding is
            // non-null; the root layout is passed twice.
            binding = new FingerprintDialogBinding(root, root, imgSportpesaLogo, llCall, llEmail, llFb, llIns,
                    llTwitter, tvAccountBlockedDesc, tvPhone, tvThankyou, tvWeBackSoon, 3);
            // Replaces the content view that the base onCreate already set from getLayoutResId, so
            // the base fields such as rootLayout were looked up in that earlier tree, not in this
            // one.
            setContentView((ConstraintLayout) binding.root);

            // appConfig may be null, so the phone text gets an empty argument then; the five links
            // below each get a ShutdownClickListener holding this activity and its own index from
            // 0 to 4.
            appConfig = preferences.getAppConfig();

            ((TextView) binding.phoneText).setText(getString(StringIds.za_call, appConfig != null ? appConfig.getNumber1Help() : ""));
            ((LinearLayout) binding.facebookButton).setOnClickListener(new ShutdownClickListener(this, 0));
            ((LinearLayout) binding.instagramButton).setOnClickListener(new ShutdownClickListener(this, 1));
            ((LinearLayout) binding.twitterButton).setOnClickListener(new ShutdownClickListener(this, 2));
            ((LinearLayout) binding.callButton).setOnClickListener(new ShutdownClickListener(this, 3));
            ((LinearLayout) binding.emailButton).setOnClickListener(new ShutdownClickListener(this, 4));
            // Returning here skips the throw below, which is reached only by a break out of the
            // labelled block.
            return;
        }
        // id still holds the lookup that failed, so the exception names the first missing view; a
        // layout without ll_fb, for example, fails after the logo, call and email views were
        // found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Chooses the action from the clicked view's id and ignores other ids. The social links append
     * the stored account id, call and email the stored number and address; with no config (the
     * first start) they have none.
     */
    public void onItemClick(View view) {
        int id = view.getId();
        if (id == ViewIds.ll_fb) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.newBuilder("http://www.facebook.com/")
                    .append(appConfig != null ? appConfig.getFacebookId() : "").toString())));
        } else if (id == ViewIds.ll_ins) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.newBuilder("http://www.instagram.com/")
                    .append(appConfig != null ? appConfig.getInstagramId() : "").toString())));
        } else if (id == ViewIds.ll_twitter) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils.newBuilder("http://www.twitter.com/")
                    .append(appConfig != null ? appConfig.getTwitterId() : "").toString())));
        } else if (id == ViewIds.ll_call) {
            // Uri.fromParts builds a tel: URI with the number as its scheme-specific part, and
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", appConfig != null ? appConfig.getNumber1Help() : "", null)));
        } else if (id == ViewIds.ll_email) {
            // Unlike the other branches, this one passes null rather than an empty string when
            // there is no config.
            Logger.sendEmail(this, appConfig != null ? appConfig.getEmailSupport() : null);
        }
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Not -1, so the base onCreate also sets this layout as the content before the subclass
     * replaces it.
     */
    @Override
    public final int getLayoutResId() {
        return LayoutIds.activity_temporaly_shutdown;
    }
}
