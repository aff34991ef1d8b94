package app.pattern;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public abstract class PatternStrings {
    // Encodes each dot as a single grid index and joins them into one string.
    public static String dotsToString(PatternLockView pattern, List dots) {
        if (dots == null) return "";
        int N = dots.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < N; i++) {
            PatternLockView.Dot dot = (PatternLockView.Dot) dots.get(i);
            int lvl = dot.b;
            builder.append(lvl * pattern.getDotCount() + dot.j);
        }
        return builder.toString();
    }

}
