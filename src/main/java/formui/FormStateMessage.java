package formui;

/** What a secure form's row shows in one form state: its text and its icon (-1 for none). */
public final class FormStateMessage {
    public final String text;
    public final int iconRes;

    public FormStateMessage(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }
}
