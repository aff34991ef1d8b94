/*
 * Turns stored text into AES/GCM cipher text and back with a key made once per install, and also
 * runs background work. encrypt and decrypt both need getKey, which creates a random 16-byte key
 * on first use, saves it Base64-encoded in private preferences and caches it in a static field;
 * later calls and later launches reuse that key. Text whose version is not VERSION_1 passes
 * through both ways unchanged.
 */
package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import infra.InfraManager;

/**
 * Encrypts stored messaging values. VERSION_1 is AES/GCM with a per-install key kept in the
 * app's private preferences; NONE passes text through. Also holds the background executors the
 * messaging layer hands work to.
 */
public final class Encryptor {
    /**
     * execute, submit and runAsync all feed this single-thread executor, so their tasks run one at
     * a time in the order they were handed in.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public static ScheduledThreadPoolExecutor scheduledExecutor;
    public static SecretKey key;

    public static void execute(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    public static void submit(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    public static void runAsync(Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    /**
     * Synchronized so that two threads cannot each create and save a different key on first use.
     * InfraManager.instance.appContext must be set before the first call.
     */
    public static synchronized SecretKey getKey() {
        if (key == null) {
            Context context = InfraManager.instance.appContext;
            SharedPreferences preferences = context.getSharedPreferences("lp_encryption", Context.MODE_PRIVATE);
            String stored = preferences.getString("key_v1", null);
            byte[] raw;
            if (stored == null) {
                raw = new byte[16];
                new SecureRandom().nextBytes(raw);
                preferences.edit().putString("key_v1", Base64.encodeToString(raw, Base64.NO_WRAP)).apply();
            } else {
                raw = Base64.decode(stored, Base64.NO_WRAP);
            }
            key = new SecretKeySpec(raw, "AES");
        }
        return key;
    }

    /**
     * Null stays null. With VERSION_1 the result is Base64 of the 12-byte IV followed by the
     * cipher text.
     */
    public static String encrypt(EncryptionVersion version, String text) {
        if (text == null || version != EncryptionVersion.VERSION_1) {
            return text;
        }
        try {
            // A fresh random IV is drawn on each call, so encrypting the same text twice gives
            // different strings.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // For "hello": 5 bytes of cipher text plus the 16-byte tag make 21 bytes; with the
            // 12-byte IV that is 33 bytes, which Base64 turns into 44 characters.
            ByteBuffer buffer = ByteBuffer.allocate(iv.length + encrypted.length);
            buffer.put(iv).put(encrypted);
            return Base64.encodeToString(buffer.array(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    /**
     * Returns null when the value cannot be decrypted with this install's key.
     */
    public static String decrypt(EncryptionVersion version, String text) {
        if (text == null || version != EncryptionVersion.VERSION_1) {
            return text;
        }
        try {
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read back from the first 12 bytes, and the rest is cipher text and tag.
            // Input shorter than that, a different key or altered bytes make the cipher throw,
            // which ends in the null return.
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, data, 0, 12));
            byte[] plain = cipher.doFinal(data, 12, data.length - 12);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
