/*
 * Holds the views of the main screen's layout, each found once by id under the root given to the
 * constructor, so callers reach them as fields. It covers the app bar and toolbar with the back,
 * logo and header icon images, and the balance, login and register buttons. It also covers the
 * profile picture with its arrow, the tab bar, the content frame, a bottom divider and the shadow
 * layout.
 */
package com.evtario.sportpesa.casino.ui.base.fragment_nav;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.casino.iom.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the main screen (activity_main): the app bar with the logo, balance, login and
 * register buttons and the profile picture with its menu arrow, the tab bar, the content
 * container, and the shadow shown behind the signed-in menu.
 */
public final class ActivityMainBinding {

    public final ConstraintLayout root;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final ImageView imgBack;
    public final ImageView imgLogo;
    public final ImageView imgHeaderIcon;
    public final Button btnBalance;
    public final Button btnLoginBetslip;
    public final Button btnRegisterBetslip;
    public final ImageView imgProfilePicture;
    public final ImageView imgProfileArrow;
    public final TabLayout tabLayout;
    public final FrameLayout flContent;
    public final View bottomDivider;
    public final LinearLayout llShadow;

    /**
     * Each lookup searches only root's own view tree. An id missing from that layout leaves its
     * field null, since findViewById returns null when nothing matches.
     */
    public ActivityMainBinding(ConstraintLayout root) {
        this.root = root;
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        toolbar = root.findViewById(R.id.toolbar);
        imgBack = root.findViewById(R.id.img_back);
        imgLogo = root.findViewById(R.id.img_logo);
        imgHeaderIcon = root.findViewById(R.id.img_header_icon);
        btnBalance = root.findViewById(R.id.btn_balance);
        btnLoginBetslip = root.findViewById(R.id.btn_login_betslip);
        btnRegisterBetslip = root.findViewById(R.id.btn_register_betslip);
        imgProfilePicture = root.findViewById(R.id.img_profile_picture);
        imgProfileArrow = root.findViewById(R.id.img_profile_arrow);
        tabLayout = root.findViewById(R.id.tab_layout);
        flContent = root.findViewById(R.id.fl_content);
        bottomDivider = root.findViewById(R.id.bottom_divider);
        llShadow = root.findViewById(R.id.ll_shadow);
    }

    public ConstraintLayout getRoot() {
        // Returns the same root layout that was passed to the constructor.
        return root;
    }
}
