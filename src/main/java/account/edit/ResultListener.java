package account.edit;

/** The merged callback (ActivityResultCallback) under the name VerifyAccountFragment uses (kind 3). */
public class ResultListener extends ActivityResultCallback {
    public ResultListener(Object target, int kind) {
        super(target, kind);
    }
}
