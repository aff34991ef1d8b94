/*
 * Callback that receives a broadcast's context and intent; ConnectionCallback is passed as one.
 */
package infra;

import android.content.Context;
import android.content.Intent;

public interface BroadcastCallback {
    void onReceive(Context context, Intent intent);
}
