/*
 * Handles switch changes on settings rows. Mode 0 is the dark mode switch: it saves the chosen
 * theme, logs an analytics event and asks the view to reload. Any other mode is the login switch:
 * the row's usePattern picks fingerprint or pattern, and turning it on opens the matching dialog
 * while turning it off writes empty strings through the key and IV setters.
 */
package app.settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import app.settings.mvp.SettingsPresenter;
import app.settings.mvp.SettingsView;

import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsRow row;

    public SettingsToggleListener(SettingsRow row, int mode) {
        this.mode = mode;
        this.row = row;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:

                SettingsPresenter presenter = this.row.fragment.presenter;
                // The saved value is "t_dark" when checked and "t_light" otherwise, and the same
                // value goes into the analytics bundle.
                String value = isChecked ? "t_dark" : "t_light";
                AppPreferences preferences = (AppPreferences) presenter.preferences;
                // The write locks on the SharedPreferences object itself, and apply() commits the
                // change asynchronously.
                synchronized (preferences.sharedPreferences) {
                    preferences.sharedPreferences.edit().putString("ltheme", value).apply();
                }

                Bundle bundle = new Bundle();
                bundle.putString("Theme_selected", value);
                presenter.analytics.logEvent("Change_theme", bundle);
                ((SettingsView) presenter.view).reloadMenu();
                break;
            default:
                SettingsPresenter presenter2 = this.row.fragment.presenter;

                // For example, a row with usePattern=true that is switched off leaves the pattern
                // values untouched and writes only the fingerprint key and IV.
                if (this.row.usePattern) {
                    if (isChecked) {
                        ((SettingsView) presenter2.view).showFingerprintDialog();
                    } else {
                        presenter2.securityStore.setFingerprintKey("");
                        presenter2.securityStore.setFingerprintIv("");
                    }
                } else if (isChecked) {
                    ((SettingsView) presenter2.view).showPatternDialog();
                } else {
                    presenter2.securityStore.setPatternKey("");
                    presenter2.securityStore.setPatternIv("");
                }
        }
    }
}
