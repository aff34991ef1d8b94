package emoji;

import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Small helpers of the conversation's rows: emoji-only texts (shown larger), whether a text is a
 * link, and the spinners shown while a form or a file is busy.
 */
public final class ReportListener {
    private ReportListener() {
    }

    /** How many emojis the text holds when it is made of emojis only (spaces aside), else 0. */
    public static int countEmojis(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        int count = 0;
        boolean joined = false;
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            if (Character.isWhitespace(codePoint)) {
                continue;
            }
            if (codePoint == 0x200D) {
                // A zero-width joiner glues the next emoji to the previous one.
                joined = true;
                continue;
            }
            if (isJoiner(codePoint)) {
                continue;
            }
            if (!isEmoji(codePoint)) {
                return 0;
            }
            if (!joined) {
                count++;
            }
            joined = false;
        }
        return count;
    }

    private static boolean isJoiner(int codePoint) {
        return codePoint == 0xFE0F || codePoint == 0xFE0E
                || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF) || (codePoint >= 0xE0020 && codePoint <= 0xE007F);
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x203C || codePoint == 0x2049
                || codePoint == 0x2122 || codePoint == 0x2139 || (codePoint >= 0x2194 && codePoint <= 0x21AA)
                || codePoint == 0x3030 || codePoint == 0x303D || codePoint == 0x3297 || codePoint == 0x3299;
    }

    /** True when the text holds a web address. */
    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).find();
    }

    /** Shows the spinner drawable in a progress bar, or turning round in an image view. */
    public static void setProgressSpinner(View progressView, int drawableRes) {
        if (progressView instanceof ProgressBar) {
            ProgressBar progressBar = (ProgressBar) progressView;
            progressBar.setIndeterminateDrawable(progressBar.getResources().getDrawable(drawableRes, progressBar.getContext().getTheme()));
        } else if (progressView instanceof ImageView) {
            setAnimatedImage((ImageView) progressView, drawableRes);
        }
    }

    /** Shows the drawable in the view, turning round until the view's animation is cleared. */
    public static void setAnimatedImage(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000L);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotation);
    }
}
