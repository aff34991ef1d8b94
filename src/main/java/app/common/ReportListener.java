/*
 * Static helpers grouped behind an abstract error-reporting listener. They cover view work (a
 * spinning loading image, custom fonts, edge-effect pulls, list scroll metrics, translation
 * animators), runtime permission and app-op checks, and Base64-wrapped AES and RSA decryption.
 * Further helpers produce resource names and caller locations for logs. Replaceable volatile
 * static hooks are read by mapThrowable, mapEvent and handleUncaughtError, which check for null
 * before use. The reflective lookups cache their result in static fields guarded by resolved
 * flags. Subclasses only have to implement reportErrors.
 */
package app.common;

import text.StringUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.n0_2;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.f_2;
import androidx.core.widget.g_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.g2_2;
import androidx.recyclerview.widget.s1_2;
import androidx.transition.Transition;

import chat.ChatState;

import app.push.PushManager;

import push.notification.LogEvents;

import compat.PermissionUtils;
import compat.AppOpsHelper;

import listeners.Listener;

import sync.ReadWriteLock;

import fenratec.ReportUploader;

import hooks.Mapper;
import hooks.MapperRegistry;

import transitions.ViewHolderInfo;
import transitions.AnimatorListener;
import transitions.ViewIds;

import res.ResourceIds;

import logging.Logger;

import support.AppOpsUtils;

import viewtree.TagIds;

import events.Event;
import events.EventSource;

import java.lang.reflect.Field;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import objects.PackageUtils;

public abstract class ReportListener implements Listener, ReportUploader {

    public static final ReadWriteLock lock = new ReadWriteLock();

    public static Logger logger;
    public static final int ACTIVE_FLAG = 0;

    /**
     * Public volatile hooks: any code may swap or null them, and a write from one thread is
     * visible to readers on others.
     */
    public volatile static ChatState sideEffectHook = new ChatState(4);
    public volatile static ChatState eventHook = new ChatState(6);
    public volatile static ChatState spinnerHook = new ChatState(7);

    /**
     * mapEvent switches on singleMapper.type, and mapThrowable runs throwableMapper; setting
     * either field to null makes that method pass its input through unchanged.
     */
    public volatile static Mapper singleMapper = new Mapper(4);
    public volatile static Mapper eventHookMapper = new Mapper(2);
    public volatile static Mapper nullEventMapper = new Mapper(3);
    public volatile static Mapper throwableMapper = new Mapper(7);

    /**
     * handleUncaughtError tries errorHandler before the thread's own uncaught-exception handler.
     */
    public volatile static ChatState errorHandler = new ChatState(3);
    public volatile static ChatState loadingRotateHook = new ChatState(2);

    /**
     * containsHtmlTag looks only for these four exact lowercase strings, so "<B>" or "<b class=x>"
     * is not detected.
     */
    public static final String[] htmlTags = {"<b>", "</b>", "<i>", "</i>"};
    /**
     * Implementations receive the failed entries together with the throwable that ended the
     * report.
     */
    public abstract void reportErrors(List errorEntityList, Throwable throwable);

    /**
     * On API 31 and up the value returned by g_2.c is passed back; below that, f_2.a is called and
     * the caller's deltaDistance is returned as is.
     */
    public static float pullEdgeEffect(EdgeEffect edge, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return g_2.c(edge, deltaDistance, displacement);
        }
        f_2.a(edge, deltaDistance, displacement);
        return deltaDistance;
    }

    public static final byte[] BASE64_ALPHABET = {(byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+', (byte) '/'};

    /**
     * The themed cache class and its field are each paired with a resolved flag, so the reflective
     * lookup runs once and a failed lookup stays null instead of being retried.
     */
    public static Class themedResourceCacheClass = null;
    public static boolean themedResourceCacheClassResolved = false;

    public static Field unthemedEntriesField = null;
    public static boolean unthemedEntriesFieldResolved = false;

    public static Field cachedField;
    public static boolean cachedFieldResolved = false;

    public static Field cachedField2;
    public static boolean cachedField2Resolved = false;

    /**
     * Replaces the image and starts an endless clockwise spin on the view; the animation runs
     * until the caller clears it from the view.
     */
    public static void showLoadingSpinner(ImageView src, int imgResId) {
        // Pivot type 1 with 0.5 on both axes rotates around the view's own centre.
        Animation rotation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setFillEnabled(true);
        rotation.setFillAfter(true);
        rotation.setDuration(1000L);
        // A repeat count of -1 repeats forever, one full turn per 1000 ms at constant speed from
        // the linear interpolator.
        rotation.setRepeatCount(-1);
        src.setImageResource(imgResId);
        src.startAnimation(rotation);
    }

    /**
     * Appends "null" for a null object, otherwise the class name, an opening brace and the
     * identity hash in hex; no closing brace is appended here.
     */
    public static void appendObjectSummary(Object object, StringBuilder sb) {
        if (object == null) {
            sb.append("null");
        } else {
            String className = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is used and cut after
            // lastIndexOf(46) when that index is above 0.
            if (className.length() <= 0) {
                className = object.getClass().getName();
                int i = className.lastIndexOf(46);
                if (i > 0) {
                    className = className.substring(i + 1);
                }
            }
            sb.append(className);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(object)));
        }
    }

    /**
     * Reads a font name from the given styled attribute and applies it, keeping the view's current
     * style; edit-mode previews and empty names leave the view untouched.
     */
    public static void applyCustomFont(TextView textView, Context context, AttributeSet attributeSet, int[] attrs, int attrIndex) {
        String customFontName;
        TypedArray a = context.getTheme().obtainStyledAttributes(attributeSet, attrs, 0, 0);
        try {
            customFontName = a.getString(attrIndex);
        } finally {
            // Recycling in finally returns the TypedArray even when getString throws.
            a.recycle();
        }
        if (!textView.isInEditMode() && !TextUtils.isEmpty(customFontName)) {
            try {
                // A name containing "." is loaded as an asset file; any other name is resolved as
                // a font family through Typeface.create.
                Typeface customFont = !customFontName.toLowerCase().contains(".") ? Typeface.create(customFontName, textView.getTypeface().getStyle()) : Typeface.createFromAsset(context.getAssets(), customFontName);
                textView.setTypeface(customFont, textView.getTypeface().getStyle());
            } catch (Exception e) {
                // Any failure while loading or applying the font is logged, and the view keeps its
                // previous typeface.
                logging.Logger.instance.error("a", "applyCustomFont: Error setting custom font: " + customFontName, e);
            }
        }
    }

    /**
     * Returns 0 when the permission and its app op are both allowed, -1 when the permission is
     * denied or no package can be found for this uid, and -2 when the permission is granted but
     * the app op is not allowed.
     */
    public static int checkPermissionStatus(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String myPkgName = context.getPackageName();
        // Only the permission check comes first; the app op is consulted only after it passes.
        if (context.checkPermission(str, myPid, myUid) != -1) {
            String opStr = Build.VERSION.SDK_INT >= 23 ? PermissionUtils.permissionToOp(str) : null;
            // Permissions with no matching app op, or any check below API 23, count as granted
            // here.
            if (opStr == null) {
                return 0;
            }
            // Without a package name from the context, the first package registered for this uid
            // is used instead.
            if (myPkgName == null) {
                String[] pkgNames = context.getPackageManager().getPackagesForUid(myUid);
                if (pkgNames == null || pkgNames.length <= 0) {
                    return -1;
                }
                myPkgName = pkgNames[0];
            }
            int i = android.os.Process.myUid();
            String myPkgName2 = context.getPackageName();
            int mode;
            if (i == myUid && PackageUtils.areEqual(myPkgName2, myPkgName)) {
                // From API 29 the op is checked for the binder calling uid first, and only if that
                // is allowed is it checked again for this uid with the context's op package name.
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager appOpsManager = AppOpsHelper.getManager(context);
                    mode = AppOpsHelper.checkOpNoThrow(appOpsManager, opStr, Binder.getCallingUid(), myPkgName);
                    if (mode == 0) {
                        mode = AppOpsHelper.checkOpNoThrow(appOpsManager, opStr, myUid, AppOpsHelper.getOpPackageName(context));
                    }
                } else {
                    // When the package differs from this context's own, or below API 29,
                    // noteProxyOp decides the mode instead.
                    mode = AppOpsUtils.noteProxyOp(context, opStr, myPkgName);
                }
            } else {
                mode = AppOpsUtils.noteProxyOp(context, opStr, myPkgName);
            }
            // A mode of 0 counts as allowed; any other mode collapses to -2.
            return mode == 0 ? 0 : -2;
        }
        return -1;
    }

    /**
     * Returns 0 when layoutManager.z() or state.b() is 0 or either boundary view is null. Example:
     * positions 10 and 19 give actualStart 10, so the result is 10 when isVertical is false.
     */
    public static int computeScrollOffsetHelper(g2_2 state, b1_2 helper, View startView, View endView, s1_2 layoutManager, boolean isVertical, boolean isReverseLayoutVertical) {
        int scrollVector;
        int childCount = layoutManager.z();
        if (childCount == 0 || state.b() == 0 || startView == null || endView == null) {
            return 0;
        }
        int actualStart = Math.min(layoutManager.P(startView), layoutManager.P(endView));
        int actualEnd = Math.max(layoutManager.P(startView), layoutManager.P(endView));
        // When reversed, the count runs from the far end: with state.b() of 100 and actualEnd 19
        // the value is 100 - 19 - 1 = 80.
        if (isReverseLayoutVertical) {
            scrollVector = Math.max(0, (state.b() - actualEnd) - 1);
        } else {
            scrollVector = Math.max(0, actualStart);
        }
        if (!isVertical) {
            return scrollVector;
        }
        // Scales the position count by the average of helper.b(endView) - helper.e(startView) per
        // position, then adds helper.k() - helper.e(startView); a difference of 500 over positions
        // 10..19 gives 50 each, so 10 * 50 = 500 plus that term.
        return Math.round(scrollVector * (Math.abs(helper.b(endView) - helper.e(startView)) / ((float) (Math.abs(layoutManager.P(startView) - layoutManager.P(endView)) + 1))) + (helper.k() - helper.e(startView)));
    }

    /**
     * Same zero cases as the offset helper; when isVertical is false the result is simply
     * state.b().
     */
    public static int computeScrollRangeHelper(g2_2 state, b1_2 helper, View startView, View endView, s1_2 layoutManager, boolean isVertical) {
        int childCount = layoutManager.z();
        if (childCount == 0 || state.b() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!isVertical) {
            return state.b();
        }
        // Averages helper.b(endView) - helper.e(startView) over the inclusive position span and
        // multiplies by state.b(), truncated to int: 500 over 10 positions with state.b() of 100
        // gives 5000.
        return (int) ((float) (helper.b(endView) - helper.e(startView)) / (Math.abs(layoutManager.P(startView) - layoutManager.P(endView)) + 1) * state.b());
    }

    public static boolean containsHtmlTag(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        for (String tag : htmlTags) {
            if (!source.contains(tag)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Places itemView at its starting translation and returns an animator toward the next
     * translation, or null when start and end are equal so there is nothing to animate.
     */
    public static Animator createTranslationAnimator(View itemView, ViewHolderInfo info, int color, int color2, float translationX, float translationY, float nextTranslationX, float nextTranslationY, TimeInterpolator timeInterpolator, Transition transition) {
        float translationXWas = itemView.getTranslationX();
        float translationYWas = itemView.getTranslationY();
        Object originalPos = info.view.getTag(ViewIds.transition_position);
        // A stored int[] position tag overrides the given start: tag {120, 40} with color 100,
        // color2 30 and zero previous translation gives a start of 20 and 10.
        if (originalPos != null) {
            translationX = ((int[]) originalPos)[0] - color + translationXWas;
            translationY = ((int[]) originalPos)[1] - color2 + translationYWas;
        }
        int i = Math.round(translationX - translationXWas);
        // left and top are the integer positions the start corresponds to: 100 + 20 = 120 and 30 +
        // 10 = 40 in the example above.
        int left = color + i;
        int top = color2 + Math.round(translationY - translationYWas);
        itemView.setTranslationX(translationX);
        itemView.setTranslationY(translationY);
        if (translationX != nextTranslationX || translationY != nextTranslationY) {
            Animator pair = ObjectAnimator.ofPropertyValuesHolder((Object) itemView, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX, nextTranslationX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY, nextTranslationY));
            AnimatorListener animatorListener = new AnimatorListener(itemView, info.view, left, top, translationXWas, translationYWas);
            // The same listener is registered with the transition and as both end and pause
            // listener of the animator, so it sees the whole lifecycle.
            transition.a(animatorListener);
            pair.addListener(animatorListener);
            pair.addPauseListener(animatorListener);
            pair.setInterpolator(timeInterpolator);
            return pair;
        }
        return null;
    }

    /**
     * Base64-decodes the input and decrypts it with AES in ECB mode with PKCS5 padding, returning
     * the UTF-8 text.
     */
    public static String decryptAes(String inputBase64Data, String key) {
        String data;
        try {
            // The key string's bytes in the platform default charset are the raw AES key, so their
            // length must be a valid AES key size or init throws.
            byte[] b = key.getBytes();
            SecretKeySpec ks = new SecretKeySpec(b, 0, b.length, "AES");
            byte[] toDecode = Base64.decode(inputBase64Data, 0);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, ks);
            byte[] decodeByte = cipher.doFinal(toDecode);
            data = new String(decodeByte, "UTF-8");
        } catch (Exception e) {
            data = "";
            LogEvents.log("a", e.toString());
        }
        return data;
    }

    /**
     * Decrypts Base64 data with a Base64 PKCS#8 RSA private key using OAEP with SHA-1; returns an
     * empty string on any failure.
     */
    public static String decryptRsa(String data, String privateKeyString) {
        String str = "";
        try {
            byte[] decodedMessage = Base64.decode(data.getBytes(), Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKeyString.getBytes(), Base64.DEFAULT));
            // If key parsing fails the key stays null, so cipher.init throws and the inner catch
            // below handles it.
            PrivateKey privateKey = null;
            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                privateKey = keyFactory.generatePrivate(keySpec);
            } catch (NoSuchAlgorithmException e) {
                LogEvents.log("a", e.getMessage());
            } catch (InvalidKeySpecException e) {
                LogEvents.log("a", e.getMessage());
            }
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                byte[] decryptedBytes = cipher.doFinal(decodedMessage);
                str = new String(decryptedBytes);
            } catch (Exception e) {
                LogEvents.log("a", e.getMessage());
                // Any decryption failure, including an unusable key, also asks PushManager to
                // generate a new key pair.
                PushManager.instance.generateKeyPair();
            }
        } catch (Exception e) {
            LogEvents.log("a", e.getMessage());
        }
        return str;
    }

    /**
     * Returns 0 unless the whole string matches the emoji pattern and is shorter than 5 UTF-16
     * units; a 5-unit string returns 0 even if every part matches.
     */
    public static int countEmoji(String str) {
        int len = str.length();
        if ((!str.matches("(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)+")) || len >= 5) {
            return 0;
        }
        int count = 0;
        // Characters that match alone count once; otherwise a surrogate pair counts once and its
        // second half is skipped through the extra i++.
        for (int i = 0; i < len; i++) {
            if (("" + str.charAt(i)).matches("(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)+")) {
                count++;
            } else if (i < len - 1 && Character.isSurrogatePair(str.charAt(i), str.charAt(i + 1))) {
                count++;
                i++;
            }
        }
        return count;
    }

    /**
     * Below API 31 this always reports 0; from 31 on the value comes from g_2.b.
     */
    public static float fetchEdgeEffectDistance(EdgeEffect edge) {
        return Build.VERSION.SDK_INT >= 31 ? g_2.b(edge) : 0.0F;
    }

    // Clears the unthemed entries of a ThemedResourceCache, looked up by reflection once.
    public static void flushThemedResourceCache(Object themedResourceCache) {
        Field field;
        // Class.forName is attempted only on the first call; a missing class leaves the cache
        // null, so this and every later call return early.
        if (!themedResourceCacheClassResolved) {
            try {
                themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            themedResourceCacheClassResolved = true;
        }
        Class cls = themedResourceCacheClass;
        if (cls == null) {
            return;
        }
        // The field is looked up and made accessible once; a missing field ends this and every
        // later call here.
        if (!unthemedEntriesFieldResolved) {
            try {
                field = cls.getDeclaredField("mUnthemedEntries");
                unthemedEntriesField = field;
                field.setAccessible(true);
            } catch (NoSuchFieldException e2) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e2);
            }
            unthemedEntriesFieldResolved = true;
        }
        if (unthemedEntriesField == null) {
            return;
        }
        LongSparseArray<Object> unthemedEntries = null;
        try {
            unthemedEntries = (LongSparseArray) unthemedEntriesField.get(themedResourceCache);
        } catch (IllegalAccessException e3) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e3);
        }
        // A failed read leaves the array null, so n0_2.a is called only with an array actually
        // read from the cache.
        if (unthemedEntries != null) {
            n0_2.a(unthemedEntries);
        }
    }

    /**
     * Falls back to the built-in default host when context or brandId is missing or the chosen
     * resource string is empty.
     */
    public static String getCsdsDomain(Context context, String brandId) {
        String defaultDomain = "adminlogin.evdedex.net";
        if (context == null || TextUtils.isEmpty(brandId)) {
            logging.Logger.instance.warn("DomainBuilder", "getCsdsDomain: context or brandId is empty. Using default domain");
            return defaultDomain;
        }
        String csdsUrlResource;
        // Brand ids starting with "qa" or "le" read the QA URL resource; all others read the
        // regular one.
        if (brandId.startsWith("qa") || brandId.startsWith("le")) {
            csdsUrlResource = context.getResources().getString(ResourceIds.csds_qa_url);
        } else {
            csdsUrlResource = context.getResources().getString(ResourceIds.csds_url);
        }
        if (TextUtils.isEmpty(csdsUrlResource)) {
            logging.Logger.instance.warn("DomainBuilder", "getCsdsDomain: could not get domain from resources. Using default domain");
            return defaultDomain;
        }
        return csdsUrlResource;
    }

    public static String getCallerLocation() {
        // Index 0 is this method itself, so index 1 is its caller; the result looks like
        // ".(Foo.java:42) bar()".
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String callerLocation = StringUtils.newBuilder(".(").append(caller.getFileName()).append(":").append(caller.getLineNumber()).append(") ").append(caller.getMethodName())
                .append("()").toString();
        return callerLocation;
    }

    public static String getCallerLocationShort() {
        // Same caller frame as getCallerLocation, but without the method name, for example
        // ".(Foo.java:42)".
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String callerLocation = StringUtils.newBuilder(".(").append(caller.getFileName()).append(":").append(caller.getLineNumber()).append(")").toString();
        return callerLocation;
    }

    public static String getResourceName(Context context, int resId) {
        try {
            // An id of -1 gives "UNKNOWN"; a failed lookup gives StringUtils.concat of "?" and the
            // id instead of throwing.
            return resId != -1 ? context.getResources().getResourceEntryName(resId) : "UNKNOWN";
        } catch (Exception e) {
            return StringUtils.concat("?", resId);
        }
    }

    public static String getViewResourceName(View view) {
        try {
            // Views whose id cannot be resolved, such as views without an id, give "UNKNOWN".
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String getLayoutResourceName(MotionLayout layout, int layoutRes) {
        // Unlike the helpers above, a failed lookup for an id other than -1 is not caught and
        // propagates to the caller.
        return layoutRes == -1 ? "UNDEFINED" : layout.getContext().getResources().getResourceEntryName(layoutRes);
    }

    /**
     * The mapper's result is cast to Throwable, so a mapper returning another type raises
     * ClassCastException here.
     */
    public static Throwable mapThrowable(Throwable throwable) {
        Throwable throwable1;
        if (throwableMapper != null) {
            throwable1 = (Throwable) throwableMapper.call(throwable);
        } else {
            throwable1 = throwable;
        }
        return throwable1;
    }

    /**
     * Returns the given event unchanged; when singleMapper is set, only the registry object chosen
     * by its type is checked for null.
     */
    public static Event mapEvent(EventSource source, Event event) {
        int typeId;
        Mapper hook;
        if (singleMapper != null) {
            hook = singleMapper;
            typeId = hook.type;
            switch (typeId) {
                case 4:
                    Objects.requireNonNull(MapperRegistry.registry.createFromEvent());
                    break;
                default:
                    Objects.requireNonNull(MapperRegistry.registry.createFromSource());
                    break;
            }
        }
        return event;
    }

    /**
     * Uses errorHandler when present and returns if it completes; otherwise the throwable goes to
     * the current thread's uncaught-exception handler.
     */
    public static void handleUncaughtError(Throwable throwable) {
        if (errorHandler != null) {
            try {
                errorHandler.call(throwable);
                return;
            } catch (Throwable throwable1) {
                System.err.println(StringUtils.newBuilder("The onError handler threw an Exception. It shouldn't. => ").append(throwable1.getMessage()).toString());
                throwable1.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable1);
            }
        }
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }

    /**
     * Same zero cases as the scroll helpers; when isVertical is false this counts positions
     * inclusively, so 10 and 19 give 10.
     */
    public static int countItemsInRange(g2_2 state, b1_2 helper, View startView, View endView, s1_2 layoutManager, boolean isVertical) {
        int childCount = layoutManager.z();
        if (childCount == 0 || state.b() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!isVertical) {
            return Math.abs(layoutManager.P(startView) - layoutManager.P(endView)) + 1;
        }
        // Otherwise the difference helper.b(endView) - helper.e(startView) is capped at
        // helper.l().
        return Math.min(helper.l(), helper.b(endView) - helper.e(startView));
    }

    /**
     * Stores the owner as a view tag under view_tree_view_model_store_owner, replacing any owner
     * set before.
     */
    public static void setViewModelStoreOwner(View view, ViewModelStoreOwner viewModelStoreOwner) {
        view.setTag(TagIds.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    /**
     * Keeps a within [b, c]: (15, 0, 10) gives 10 and (-3, 0, 10) gives 0; when b is greater than
     * c, values below b still return b.
     */
    public static float clampFloat(float a, float b, float c) {
        return a < b ? b : a > c ? c : a;
    }

    public static int clampInt(int a, int b, int c) {
        return a < b ? b : a > c ? c : a;
    }

    /**
     * Makes classes in the bundle load through this class's loader; a null bundle is ignored.
     */
    public static void applyBundleClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(ReportListener.class.getClassLoader());
        }
    }

}
