/*
 * Base for the app's activities: it picks a locale from the stored preferences and the app config
 * before the context is attached, applies a theme and a layout in onCreate, and answers
 * MessageView calls with snackbars or toasts. attachBaseContext creates the preferences that
 * onCreate and subclasses read, so it has to run first, and Android calls it first. onCreate looks
 * up the toolbar, root layout and progress wheel by fixed ids and loads the error strings that the
 * message methods use. Several MessageView methods do nothing here, and showSslError turns an
 * SslError into a yes/no dialog.
 */
package com.evtario.sportpesa.commonmodule.ui.base;

import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.models.app_config.Language;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.ui.TemporalyShutdownActivity;
import com.evtario.sportpesa.commonmodule.utils.views.ProgressWheel;

import logging.Logger;

import app.config3.CountryConfig;

import app.dialog.listeners.AppDialogs;
import app.dialog.listeners.DialogCallback;

import features.FeatureFlags;

import mvp.MessageView;

import java.util.List;
import java.util.Locale;

import app.resources2.ColorIds;
import app.resources2.ErrorCodes;
import app.resources2.StringIds;
import resources.StyleIds;
import app.resources2.ViewIds;

import responses.ResponseMap;

import text.StringUtils;

import app.ui3.LocaleContextWrapper;
import app.ui3.ThemeUtils;
import app.ui3.ValueUtils;

public abstract class CommonBaseActivity extends MvpAppCompatActivity implements MessageView {

    public Toolbar toolbar;
    public ConstraintLayout rootLayout;
    public ProgressWheel progressWheel;
    public int inactivitySecond;
    public AppPreferences preferences;
    public String[] errorCodes;

    /**
     * Layout that onCreate sets as the content; returning -1 skips that step so the subclass can
     * set its own content.
     */
    public abstract int getLayoutResId();

    @Override
    public final void attachBaseContext(Context newBase) {
        // Created here because attachBaseContext runs before onCreate, which reads preferences for
        // the theme.
        preferences = new AppPreferences(newBase);
        LocaleContextWrapper contextWrapper = new LocaleContextWrapper();

        // Stays empty unless there is a config whose language list is non-empty.
        String locale = "";
        AppConfigResponse appConfig = preferences.getAppConfig();
        if (appConfig != null) {
            // Set only from the config; without one the field keeps its default of 0.
            inactivitySecond = appConfig.getInactivitySecond();

            if (ValueUtils.isNotEmpty(appConfig.getLanguages())) {
                List<Language> languages = appConfig.getLanguages();
                String lang = preferences.getLanguage();
                // A language saved in preferences wins over both the device language and the
                // config's order.
                if (ValueUtils.isNotBlank(lang)) {
                    //we do have the lang in the shared prefs
                    locale = preferences.getLanguage();
                } else {
                    // Finds the first configured locale that matches the device language, ignoring
                    // case; position stays -1 when none matches.
                    String defLang = Locale.getDefault().getLanguage();
                    int position = -1;
                    for (int i = 0; i < languages.size(); i++) {
                        if (languages.get(i).getLocale().equalsIgnoreCase(defLang)) {
                            position = i;
                            break;
                        }
                    }

                    // The device match is used only when CountryConfig.isIom() is true; otherwise,
                    // or when nothing matched, the first configured locale is taken. For example,
                    // device language "sw" with languages [en, sw] gives "sw" under isIom and "en"
                    // otherwise.
                    if (CountryConfig.isIom() && position != -1) {
                        locale = languages.get(position).getLocale();
                    } else {
                        if(ValueUtils.isNotEmpty(languages)) {
                            locale = languages.get(0).getLocale();
                        }
                    }
                }
            }
        }
        super.attachBaseContext(contextWrapper.wrap(newBase, locale));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String theme = preferences.getTheme();
        int darkTheme = Logger.DefaultTheme[0];
        int lightTheme = Logger.DefaultTheme[1];
        TypedValue typedValue = ThemeUtils.sharedTypedValue;
        // The theme must be set before setContentView inflates views so that they resolve its
        // attributes: t_light picks DefaultTheme[1], t_bordeaux a fixed style, and any other value
        // DefaultTheme[0].
        switch (theme) {
            case "t_light":
                setTheme(lightTheme);
                break;
            case "t_bordeaux":
                setTheme(StyleIds.CommonThemeFinix);
                break;
            default:
                setTheme(darkTheme);
                break;
        }

        if (getLayoutResId() != -1)
            setContentView(getLayoutResId());

        // Resolved after setTheme so the status bar takes the toolbarBg colour of the theme just
        // chosen.
        getWindow().setStatusBarColor(ThemeUtils.resolveThemeData(this, ColorIds.toolbarBg));

        // With getLayoutResId at -1, or a layout lacking these ids, the fields stay null, yet
        // setProgressVisible, showSnackbar, showMessage and showErrorCode dereference them.
        toolbar = findViewById(ViewIds.toolbar);
        rootLayout = findViewById(ViewIds.fl_parent);
        progressWheel = findViewById(ViewIds.progressBar);

        errorCodes = getResources().getStringArray(ErrorCodes.error_codes);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity, and the item is still passed to the superclass,
        // whose result is returned.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void hideKeyboard() {
    }

    @Override
    public final void showErrorCode(int errorCode) {
        // The code indexes errorCodes; 0 and anything past the array are ignored. With ten
        // strings, codes 1 to 9 are shown and 0 or 10 show nothing.
        if (errorCode > 0 && errorCode < errorCodes.length) {
            // Uses a snackbar while rootLayout has a parent and a toast otherwise; showMessage
            // makes the same choice.
            if (rootLayout.getParent() != null) {
                FeatureFlags.showSnackbar(rootLayout, errorCodes[errorCode]);
            } else {
                Logger.showToast(this, errorCodes[errorCode]);
            }

        }
    }

    @Override
    public final void setProgressVisible(boolean visible) {
        progressWheel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setRefreshing(boolean visible) {
    }

    /**
     * The time argument is ignored.
     */
    @Override
    public final void showSnackbar(String s, int time) {
        FeatureFlags.showSnackbar(rootLayout, s);
    }


    @Override
    public void showMessage(int i) {
        if (rootLayout.getParent() != null) {
            FeatureFlags.showSnackbar(rootLayout, getString(i));
        } else {
            Logger.showToastResource(this, i);
        }
    }

    @Override
    public final void logMessage(int res) {
        Logger.log(this, getString(res));
    }

    @Override
    public void showNotice(String s) {

    }

    @Override
    public final void showWarning(String s, int isShowPending) {

    }

    @Override
    public void onResult(boolean b, String s, String s1) {

    }

    @Override
    public final void onRetry() {

    }

    /**
     * The shutdown intent clears the task, so this activity and all others in it finish.
     */
    @Override
    public final void openShutdownScreen() {
        startActivity(TemporalyShutdownActivity.createIntent(this));
    }

    public final void showSslError(SslError sslError, DialogCallback callback) {
        String ssl = getResources().getString(StringIds.ssl_title);
        String sslUntrusted = getResources().getString(StringIds.ssl_untrusted);
        String sslExpired = getResources().getString(StringIds.ssl_expired);
        String sslIdMismatch = getResources().getString(StringIds.ssl_idmismatch);
        String sslNotValid = getResources().getString(StringIds.ssl_not_valid);
        String wannaContinue = getResources().getString(StringIds.do_u_wanna_continue);
        String labelContinue = getResources().getString(StringIds.label_continue);
        String labelCancel = getResources().getString(StringIds.label_cancel);
        String message = "";

        AppDialogs appDialogs = new AppDialogs(this);
        // Errors other than these four leave message empty, so the dialog title is the SSL title
        // followed by a single space.
        switch (sslError.getPrimaryError()) {
            case SslError.SSL_EXPIRED:
                message = sslExpired;
                break;
            case SslError.SSL_IDMISMATCH:
                message = sslIdMismatch;
                break;
            case SslError.SSL_UNTRUSTED:
                message = sslUntrusted;
                break;
            case SslError.SSL_NOTYETVALID:
                message = sslNotValid;
                break;
        }
        appDialogs.showYesNoDialog(StringUtils.concat(ssl, " ", message), wannaContinue, labelContinue,
                labelCancel, true, false);
        // The dialog's answer reaches the caller's callback through a ResponseMap that also holds
        // this activity.
        appDialogs.callback = new ResponseMap(this, callback, 23);
    }
}
