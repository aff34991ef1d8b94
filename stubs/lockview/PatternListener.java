// Stand-in for the pattern lock library's listener (PatternLockViewListener) under the name
// lockview.PatternListener: told when drawing starts, as it goes, when the pattern is complete and
// when it is cleared. The dots are PatternLockView.Dot objects.
package lockview;

import java.util.List;

public interface PatternListener {

    default void onStarted() {
    }

    default void onProgress(List progressPattern) {
    }

    void onComplete(List pattern);

    default void onCleared() {
    }
}
