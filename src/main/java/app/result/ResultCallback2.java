/*
 * Single-method callback receiving a Play services Status, so a lambda can implement it.
 */
package app.result;

import com.google.android.gms.common.api.Status;

public interface ResultCallback2 {

    void onResult(Status result);
}
