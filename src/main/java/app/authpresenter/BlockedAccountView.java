package app.authpresenter;

/**
 * View of BlockedAccountPresenter: the blocked-account screen.
 */
public interface BlockedAccountView {

    /** The customer care contacts to write or call. */
    void showSupportContacts(String email, String phone);
}
