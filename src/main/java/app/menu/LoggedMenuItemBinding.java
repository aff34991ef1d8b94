package app.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evtario.sportpesa.commonmodule.utils.views.ProgressWheel;

/**
 * The views of a signed-in menu row (inc_logged_menu_item), under the names LoggedMenuAdapter reads:
 * the row, its label, icon, balance with its progress wheel, the bonus badge (icon, label and
 * background) and the separator.
 */
public final class LoggedMenuItemBinding {

    /** The row (the root RelativeLayout). */
    public final View verifiedText;
    public final TextView titleText;
    public final TextView preVerifiedText;
    public final View row;
    /** The bonus balance background. */
    public final View preVerifiedIcon;
    public final TextView subtitleText;
    /** The bonus icon. */
    public final View verifiedIcon;
    /** The row's icon. */
    public final View arrowIcon;
    public final Object languageSwitch;

    public LoggedMenuItemBinding(RelativeLayout root, ImageView bonusIcon, AppCompatImageView menuIcon,
            LinearLayout bonusBalance, ProgressWheel progress, RelativeLayout row, TextView balanceValue,
            TextView bonusLabel, TextView label, View separator) {
        this.verifiedText = row;
        this.titleText = label;
        this.preVerifiedText = balanceValue;
        this.row = progress;
        this.preVerifiedIcon = bonusBalance;
        this.subtitleText = bonusLabel;
        this.verifiedIcon = bonusIcon;
        this.arrowIcon = menuIcon;
        this.languageSwitch = separator;
    }
}
