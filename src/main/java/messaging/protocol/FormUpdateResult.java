package messaging.protocol;

/**
 * The one-time keys the tokenizer issued for a secure form: otk to open the form page, formOtk to
 * read its submission.
 */
public final class FormUpdateResult {
    public final String otk;
    public final String formOtk;

    public FormUpdateResult(String otk, String formOtk) {
        this.otk = otk;
        this.formOtk = formOtk;
    }
}
