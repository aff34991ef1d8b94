package account;

/**
 * The edit-account presenter's notices as the change-language screen names them (limits,
 * messages, dialog results, navigation); that screen ignores them.
 */
public interface ConfirmListener {
    void onLimitChanged(int delayType);

    void onMessageCode(int messageCode);

    void onDialogResult(int delayType);

    void onNavigate(int id);
}
