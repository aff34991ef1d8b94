/*
 * Holds a row, a language and that language's list position; on click it passes the language's
 * locale and the position to the row's listener, which must implement LanguageSelectionListener or
 * the cast throws ClassCastException.
 */
package app.more;

import android.view.View;

import com.evtario.sportpesa.commonmodule.data.models.app_config.Language;

import language.LanguageSelectionListener;

public final class LanguageClickListener implements View.OnClickListener {
    public final TermsRow row;
    public final Language language;
    public final int position;

    public LanguageClickListener(TermsRow row, Language language, int position) {
        this.row = row;
        this.language = language;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        TermsRow r0 = row;
        Language l0 = language;
        int p0 = position;
        ((LanguageSelectionListener) r0.listener).onLanguageSelected(l0.getLocale(), p0);
    }
}
