/*
 * Pairs a SupportFragment with the row number, 0 to 8, that showContactInfo assigns.
 */
package app.more;

public final class ContactClickAction implements ContactCallback {
    public final int kind;
    public final SupportFragment owner;

    public ContactClickAction(SupportFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
