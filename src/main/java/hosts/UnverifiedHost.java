package hosts;

/**
 * The activity hosting the "account not verified" screens; asked to open a page by its type
 * (e.g. "pt_ver_id", the identity verification page).
 */
public interface UnverifiedHost {
    void openPageByType(String type);
}
