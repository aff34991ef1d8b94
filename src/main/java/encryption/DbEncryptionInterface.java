package encryption;

import android.content.Context;

import crypto.Encryptor;
import infra.InfraManager;

/**
 * The Android side of the messaging database encryption: holds nothing itself, and clearing it
 * drops this install's stored key (crypto.Encryptor makes a new one when next needed).
 */
public final class DbEncryptionInterface {
    public void clearEncryption() {
        Context context = InfraManager.instance.appContext;
        if (context != null) {
            context.getSharedPreferences("lp_encryption", Context.MODE_PRIVATE).edit().remove("key_v1").apply();
        }
        synchronized (Encryptor.class) {
            Encryptor.key = null;
        }
    }
}
