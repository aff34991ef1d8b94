/*
 * Handles clicks on the blocked-account screen, choosing one of three behaviours from the code
 * given at construction: broadcast to open the main screen, compose a support email, or dial the
 * support phone.
 */
package app.authui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.events3.BroadcastActions;

import com.evtario.sportpesa.authmodule.ui.BlockedAccountActivity;

public final class BlockedAccountClickListener implements View.OnClickListener {

    public final int action;
    public final BlockedAccountActivity activity;

    public BlockedAccountClickListener(BlockedAccountActivity activity, int i) {
        action = i;
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        switch (action) {
            // Codes 0 and 1 send the same broadcast.
            case 0:
                activity.sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_MAIN_ACTIVITY));
                return;
            case 1:
                activity.sendBroadcast(new Intent().setAction(BroadcastActions.OPEN_MAIN_ACTIVITY));
                return;
            case 2:
                BlockedAccountActivity blockedAccountActivity = activity;
                // ACTION_SENDTO with a mailto URI limits the choice to email apps; the recipient
                // and subject come from the activity's fields.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{blockedAccountActivity.supportEmail});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Acme Android app – "
                        + blockedAccountActivity.subjectSuffix);
                // The mail screen opens only when some app can handle the intent; otherwise the
                // click does nothing.
                if (intent.resolveActivity(blockedAccountActivity.getPackageManager()) != null) {
                    blockedAccountActivity.startActivity(intent);
                    return;
                }
                return;
            // Any code other than 0, 1 or 2 dials the support number.
            default:
                BlockedAccountActivity blockedAccountActivity2 = activity;
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",
                    blockedAccountActivity2.supportPhone, null));
                blockedAccountActivity2.startActivity(intent2);
                return;
        }
    }
}
