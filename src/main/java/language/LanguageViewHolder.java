/*
 * Holds one language row: the adapter it belongs to, the Language bound on each bind, and the
 * ProfileBinding views from the row layout. LanguageAdapter fills these in onBindViewHolder.
 */
package language;

import android.view.View;

import base.BaseViewHolder;

import bindings.ProfileBinding;

import com.evtario.sportpesa.commonmodule.data.models.app_config.Language;

public final class LanguageViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;
    public final LanguageAdapter adapter;

    public Language language;
    public ProfileBinding binding;

    public LanguageViewHolder(LanguageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        binding = ProfileBinding.bind(itemView);
    }
}
