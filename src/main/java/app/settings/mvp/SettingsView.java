package app.settings.mvp;

import mvp.MessageView;

/**
 * The settings screen as its presenter drives it.
 */
public interface SettingsView extends MessageView {
    /** showStatus: the account is not verified (the row offers verification); visible: verified. */
    void updateStatus(boolean showStatus, boolean visible);

    void updateLoginMode(boolean hasFingerprint, boolean fingerPrintEnabled, boolean hasPattern);

    void showPatternDialog();

    void showFingerprintDialog();

    /** The theme changed: the main screen rebuilds its menu. */
    void reloadMenu();

    void bindSettingsItems(boolean showLanguageSupport, boolean isDark);

    void onLoggedOut();
}
