package account;

/**
 * Form notices (scrolling, settings, height, progress) as the change-language screen names them;
 * that screen ignores them.
 */
public interface FormListener {
    void onScrollChanged(int state);

    void onSettingsChanged(int settingsType);

    void onHeightChanged(int height);

    void onProgressChanged(int state);
}
