package setup;

import app.bootstrap.View2;

/**
 * The setup screen: given its two parameters.
 */
public interface SetupView extends View2 {
    void setParams(String first, String second);
}
