package results;

/** The merged callback (account.edit.ActivityResultCallback) under the name RegistrationZaFragment uses (kind 4). */
public class FragmentResultCallback extends account.edit.ActivityResultCallback {
    public FragmentResultCallback(Object target, int kind) {
        super(target, kind);
    }
}
