/*
 * Marker interface that adds no members to the BaseListener it extends.
 */
package app.result;

import callback.BaseListener;

public interface StatusCallbacks  extends BaseListener {

}
