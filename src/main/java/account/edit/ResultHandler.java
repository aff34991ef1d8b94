package account.edit;

/** The merged callback (ActivityResultCallback) under the name RegaCodeConfirmFragment uses (kind 5). */
public class ResultHandler extends ActivityResultCallback {
    public ResultHandler(Object target, int kind) {
        super(target, kind);
    }
}
