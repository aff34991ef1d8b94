/*
 * Renders LoggedMenuItem entries as rows of the logged menu layout through an ArrayAdapter.
 * getView reuses or creates a LoggedMenuViewHolder, then sets a position-based background, the
 * title, balance text, lock dimming, bonus styling, a tinted icon, languageSwitch visibility and a
 * click listener. The lock rule reads lockEnabled and the balance of item 0. Apart from the title,
 * each visual property is set in both branches of its check, so recycled rows do not carry over
 * earlier state.
 */
package app.menu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.MenuClickListener;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.ColorIds;
import app.resources2.FontRes;
import app.resources2.LayoutIds;
import app.ui.color.FontResources;
import app.ui3.ThemeUtils;
import app.ui3.ValueUtils;
import views.ViewFinder;

import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;
import com.evtario.sportpesa.commonmodule.utils.views.ProgressWheel;

import java.util.List;

public final class LoggedMenuAdapter extends ArrayAdapter {
    public static final int itemLayout = LayoutIds.inc_logged_menu_item;

    public Activity activity;
    public boolean lockEnabled;
    public TextWatcherListener menuListener;

    public LoggedMenuAdapter(Activity context, List<LoggedMenuItem> data) {
        super(context, itemLayout, data);
        this.activity = context;

        ViewFinder.dpToPx(context, 15.0f);
    }

    @Override
    public int getItemViewType(int position) {
        return itemLayout;
    }

    /**
     * Row ids are the items' icon ids, reported as stable; two items with the same icon id share
     * an id.
     */
    @Override
    public long getItemId(int position) {
        return ((LoggedMenuItem) getItem(position)).getIconId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LoggedMenuViewHolder views;
        View view = convertView;

        // Inflated without a parent; the holder kept in the tag carries the looked-up child views,
        // so later binds skip the lookups.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            view = inflater.inflate(itemLayout, null);
            views = new LoggedMenuViewHolder(this, view);
            view.setTag(views);
        } else
            views = (LoggedMenuViewHolder) view.getTag();

        LoggedMenuItem item = (LoggedMenuItem) getItem(position);
        views.item = item;
        views.itemId = item.getId();

        // With five rows, position 0 gets the top background, position 4 the bottom one and
        // positions 1 to 3 the middle one; a single row gets top.
        if (position == 0)
            ((RelativeLayout) views.views.verifiedText).setBackgroundResource(ThemeUtils.resolveThemeResourceId(views.adapter.activity, ColorIds.btn_logged_menu_top));
        else if (position == views.adapter.getCount() - 1)
            ((RelativeLayout) views.views.verifiedText).setBackgroundResource(ThemeUtils.resolveThemeResourceId(views.adapter.activity, ColorIds.btn_logged_menu_bottom));
        else
            ((RelativeLayout) views.views.verifiedText).setBackgroundResource(ThemeUtils.resolveThemeResourceId(views.adapter.activity, ColorIds.btn_logged_menu_rect));

        // A null label leaves a recycled row's previous title in place.
        if (item.getLabel() != null) views.views.titleText.setText(item.getLabel());

        boolean showBalance = false;

        // A balance counts as present only when it is non-null and non-empty; such rows are always
        // full opacity and enabled, and show the balance with the progress wheel hidden.
        if (((LoggedMenuItem) views.adapter.getItem(position)).getBalanceValue() != null && !((LoggedMenuItem) views.adapter.getItem(position)).getBalanceValue().isEmpty()) {
            showBalance = true;
        }

        if (showBalance) {
            views.views.titleText.setAlpha(1f);
            ((AppCompatImageView) views.views.arrowIcon).setAlpha(1f);
            ((RelativeLayout) views.views.verifiedText).setEnabled(true);
            if (showBalance) {
                views.views.preVerifiedText.setText(item.getBalanceValue());
                views.views.preVerifiedText.setVisibility(View.VISIBLE);
                ((ProgressWheel) views.views.row).setVisibility(View.GONE);
            } else {
                ((ProgressWheel) views.views.row).setVisibility(View.VISIBLE);
            }
        } else {
            views.views.preVerifiedText.setVisibility(View.GONE);
            ((ProgressWheel) views.views.row).setVisibility(View.GONE);

            // getItem(0) always exists here because a row of this list is being bound; hasBalance
            // asks whether item 0 has a non-blank balance.
            boolean hasBalance = ((LoggedMenuItem) views.adapter.getItem(0)).getBalanceValue() != null &&
                    ValueUtils.isNotBlank(((LoggedMenuItem) views.adapter.getItem(0)).getBalanceValue());
            // When locked and item 0 has no balance, rows 3 and 4 are dimmed to half opacity and
            // disabled. Rows that show a balance skip this branch and are set to full opacity and
            // enabled above.
            if (views.adapter.lockEnabled && !hasBalance &&
                    (position == 3 || position == 4)) {
                // Disabling the row layout stops its clicks even though the click listener is
                // still set at the end of getView.
                views.views.titleText.setAlpha(.5f);
                ((AppCompatImageView) views.views.arrowIcon).setAlpha(.5f);
                ((RelativeLayout) views.views.verifiedText).setEnabled(false);

            } else {
                views.views.titleText.setAlpha(1f);
                ((AppCompatImageView) views.views.arrowIcon).setAlpha(1f);
                ((RelativeLayout) views.views.verifiedText).setEnabled(true);
            }
        }

        // Bonus rows use the holder's preloaded bonus drawable, show subtitleText and
        // verifiedIcon, and draw the balance in white medium type; other rows reset each of these,
        // so a reused row drops bonus styling.
        if (views.item.isBonusItem()) {
            ((LinearLayout) views.views.preVerifiedIcon).setBackground(views.background);
            views.views.subtitleText.setVisibility(View.VISIBLE);
            ((ImageView) views.views.verifiedIcon).setVisibility(View.VISIBLE);
            views.views.preVerifiedText.setTypeface(FontResources.getFont(views.adapter.activity, FontRes.roboto_medium));
            views.views.preVerifiedText.setTextColor(Color.WHITE);
        } else {
            ((LinearLayout) views.views.preVerifiedIcon).setBackground(new ColorDrawable(Color.TRANSPARENT));
            views.views.subtitleText.setVisibility(View.GONE);
            ((ImageView) views.views.verifiedIcon).setVisibility(View.GONE);
            views.views.preVerifiedText.setTypeface(FontResources.getFont(views.adapter.activity, FontRes.roboto_regular));
            views.views.preVerifiedText.setTextColor(ThemeUtils.resolveThemeData(views.adapter.activity, ColorIds.logged_menu_text));
        }

        // A non-zero icon id is loaded first, then the image is replaced with
        // ThemeUtils.tintDrawable applied to it in the theme text colour; the order matters
        // because the tint reads getDrawable.
        if (item.getIconId() != 0) {
            ((AppCompatImageView) views.views.arrowIcon).setImageResource(item.getIconId());
            ((AppCompatImageView) views.views.arrowIcon).setVisibility(View.VISIBLE);
            AppCompatImageView iconView = (AppCompatImageView) views.views.arrowIcon;
            iconView.setImageDrawable(ThemeUtils.tintDrawable(iconView.getDrawable(), ThemeUtils.resolveThemeData(views.adapter.activity, ColorIds.logged_menu_text)));
        } else
            ((AppCompatImageView) views.views.arrowIcon).setVisibility(View.GONE);

        // languageSwitch is visible on all rows but the last; with five rows, only position 4
        // hides it.
        if (position != views.adapter.getCount() - 1)
            ((View) views.views.languageSwitch).setVisibility(View.VISIBLE);
        else
            ((View) views.views.languageSwitch).setVisibility(View.GONE);

        ((RelativeLayout) views.views.verifiedText)
                .setOnClickListener(new MenuClickListener(views, 12));
        return view;
    }
}
