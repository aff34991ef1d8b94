package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable;

import funds.ui2.FundsTooltip;

/**
 * The views of activity_registration_iom: the two step marks with the line between them, the
 * pager of the two steps, the next and back buttons and the live chat button. The page-change
 * listener reads the back button as imgBack and the second step's mark as tvStepTwo, vStepLine
 * and imgStepTwoOval; the account step reads the pager as viewPager.
 */
public final class ActivityRegistrationIomBinding {
    public final ConstraintLayout root;
    public final View contentRoot;
    public final FrameLayout webViewLayout;
    public final View navIcon;
    public final View imgBack;
    public final View firstOval;
    public final View secondOval;
    public final View imgStepTwoOval;
    public final View nextLayout;
    public final View scrollView;
    public final Toolbar toolbar;
    public final View personalDetailsText;
    public final View tvStepTwo;
    public final View lineView;
    public final View vStepLine;
    public final Object buttons;
    public final View pager;
    public final View viewPager;

    public ActivityRegistrationIomBinding(ConstraintLayout root, ConstraintLayout contentRoot, FrameLayout webViewLayout,
            ImageView navIcon, ImageView firstOval, ImageView secondOval, LinearLayout nextLayout, ScrollView scrollView,
            Toolbar toolbar, TextView personalDetailsText, View lineView, FundsTooltip buttons, ViewPagerNonSwipeable pager) {
        this.root = root;
        this.contentRoot = contentRoot;
        this.webViewLayout = webViewLayout;
        this.navIcon = navIcon;
        this.imgBack = navIcon;
        this.firstOval = firstOval;
        this.secondOval = secondOval;
        this.imgStepTwoOval = secondOval;
        this.nextLayout = nextLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.personalDetailsText = personalDetailsText;
        this.tvStepTwo = personalDetailsText;
        this.lineView = lineView;
        this.vStepLine = lineView;
        this.buttons = buttons;
        this.pager = pager;
        this.viewPager = pager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
