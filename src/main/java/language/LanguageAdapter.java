/*
 * Feeds the language settings list: position 0 is a header row, and each later position shows
 * items[position - 1] as a radio button. Language names are string resources found by name at bind
 * time. The row at selectedPosition is drawn checked and selected. The two view types are layout
 * resource ids, so onCreateViewHolder inflates whichever type it is given.
 */
package language;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseAdapter;
import base.BaseViewHolder;

import app.auth.support.LayoutRes;

import checks.CheckedChangeListener;

import app.conversation.ActionClickListener;

import com.evtario.sportpesa.commonmodule.data.models.app_config.Language;

import app.resources2.ColorRes;
import app.resources2.LayoutIds;
import app.resources2.StringIds;

import compat.ColorUtils;

public final class LanguageAdapter extends BaseAdapter {

  /**
   * Put in front of the language code when looking up a name string; for example, prefix ke with
   * language EN looks for ke_en.
   */
  public final String resourcePrefix;
  public static final int ITEM_TYPE_LANGUAGE = LayoutIds.inc_settings_item;
  public static final int ITEM_TYPE_HEADER = LayoutRes.adapter_divider_language;
  public LanguageSelectionListener listener;
  /**
   * An adapter position that counts the header, so the first language is 1; -1 means no row is
   * selected.
   */
  public int selectedPosition = -1;
  public LanguageAdapter(String prefix) {
    this.resourcePrefix = prefix;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    int get = ITEM_TYPE_LANGUAGE;
    BaseViewHolder holder;
    if (viewType == get) {
      holder = new LanguageViewHolder(this, inflate(parent, get));
    } else {
      if (viewType == (get = ITEM_TYPE_HEADER)) {
        holder = new HeaderViewHolder(this, inflate(parent, get));
      } else {
        // Any other view type is rejected with the adapter's own exception.
        throw unknownViewType();
      }
    }
    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseViewHolder viewHolder = (BaseViewHolder) holder;
    if (getItemViewType(position) == ITEM_TYPE_LANGUAGE) {
      LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
      // Subtracting one skips the header, which has no entry in items.
      Language language = (Language) items.get(position - 1);
      languageViewHolder.language = language;
      if (language != null) {
        int languageStringResId = languageViewHolder.adapter.context.getResources()
            .getIdentifier(languageViewHolder.adapter.resourcePrefix + "_" + language.getLanguage().toLowerCase(Locale.ROOT), "string",
                languageViewHolder.adapter.context.getPackageName());

        // If the prefixed name is missing, the lookup falls back to the plain lowercased code,
        // such as en; if both are missing the id stays 0 and the button text is empty.
        if (languageStringResId == 0)
          languageStringResId = languageViewHolder.adapter.context.getResources().getIdentifier(language.getLanguage().toLowerCase(Locale.ROOT), "string",
              languageViewHolder.adapter.context.getPackageName());

        if(languageStringResId != 0)
          languageViewHolder.binding.verifiedText.setText(languageStringResId != 0 ? languageViewHolder.adapter.context.getString(languageStringResId) : "");

        // Checked and selected share one tint, and all other rows take btn_loading; the states are
        // tried in order and the first match wins.
        final int[][] states = new int[][] {
            new int[]{ android.R.attr.checked}, // checked
            new int[]{android.R.attr.state_selected},
            new int[]{-android.R.attr.state_selected},
        };

        final int[] colors = new int[] {
            ColorUtils.getColor(((RadioButton)languageViewHolder.binding.languageButton).getContext(), ColorRes.dravenor_won_state),
            ColorUtils.getColor(((RadioButton)languageViewHolder.binding.languageButton).getContext(), ColorRes.dravenor_won_state),
            ColorUtils.getColor(((RadioButton)languageViewHolder.binding.languageButton).getContext(), ColorRes.btn_loading),
        };
        ColorStateList myList = new ColorStateList(states, colors);
        ((RadioButton)languageViewHolder.binding.languageButton).setButtonTintList(myList);
        ((RadioButton)languageViewHolder.binding.languageButton).invalidate();

        ((RadioButton)languageViewHolder.binding.languageButton).setVisibility(View.VISIBLE);
        ((RadioButton)languageViewHolder.binding.languageButton).setChecked(languageViewHolder.getAdapterPosition() == languageViewHolder.adapter.selectedPosition);
        ((RadioButton)languageViewHolder.binding.languageButton).setSelected(languageViewHolder.getAdapterPosition() != languageViewHolder.adapter.selectedPosition ? false : true);
        ((RadioButton)languageViewHolder.binding.languageButton).setText(languageStringResId != 0 ? languageViewHolder.adapter.context.getText(languageStringResId) : "");

        // The separate text view and icon are hidden, so the name shows only as the radio button's
        // own text.
        languageViewHolder.binding.verifiedText.setVisibility(View.GONE);
        ((ImageView)languageViewHolder.binding.verifiedIcon).setVisibility(View.INVISIBLE);

        ((RadioButton)languageViewHolder.binding.languageButton).setOnCheckedChangeListener(new CheckedChangeListener(languageViewHolder, 2));
        ((RadioButton)languageViewHolder.binding.languageButton).setOnClickListener(new ActionClickListener(languageViewHolder, 7));
      }
    } else if (getItemViewType(position) == ITEM_TYPE_HEADER) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
      // The header always shows the same language_header string, whatever the items are.
      int headerStringResId = StringIds.language_header;
      ((TextView) headerViewHolder.binding.k).setText(headerViewHolder.adapter.context.getString(headerStringResId));
    }
  }

  /**
   * 1 for the header
   *
   * @return number of total items
   */
  @Override public int getItemCount() {
    // An empty items list still gives one row, the header.
    return items.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // Only position 0 is the header; every other position is a language row.
    return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_LANGUAGE;
  }

  @Override public int getLoadingMessageRes() {
    return StringIds.loading_more_items;
  }
}
