// Stand-in for androidx.transition's TransitionValues (the view a transition captured values of).
package transitions;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The captured view and its values by name. */
public final class ViewHolderInfo {
    public View view;
    public final Map<String, Object> values = new HashMap<>();
}
