/*
 * Marker interface adding nothing beyond the members inherited from BaseCallbacks.
 */
package app.result;

import callback.BaseCallbacks;

public interface ClientCallbacks  extends BaseCallbacks {


}
