/*
 * Gates voice recording on the RECORD_AUDIO permission for a ConversationFragment's activity. On
 * API 23 and later, a granted permission calls the callback's k(). Otherwise the dispatcher is
 * told that a voice permission was requested, the system request is made with request code 3, and
 * only a warning is logged. Below API 23, k() is called at once.
 */
package app.conversation;

import android.os.Build;

import androidx.fragment.app.Fragment;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import infra.PermissionCallback;

import listeners.PermissionResultListener;
import listeners.RecordRequestListener;

import logging.Logger;

import permissions.PermissionType;

import support.PermissionChecks;

public final class VoicePermissionListener implements PermissionResultListener, RecordRequestListener {
    public final ConversationFragment fragment;

    public VoicePermissionListener(ConversationFragment conversationFragment) {
        this.fragment = conversationFragment;
    }

    public final void requestRecordPermission(PermissionCallback permissionCallback) {
        if (Build.VERSION.SDK_INT >= 23) {
            Fragment hostFragment = this.fragment;
            boolean z;
            // A check result of 0 is Android's granted value. After a request is made, k() is not
            // called on this path.
            if (PermissionChecks.check(hostFragment.getActivity(), "android.permission.RECORD_AUDIO") == 0) {
                z = true;
            } else {
                ((AppContext) ChatDispatcher.getInstance().owner).dispatcher.onPermissionRequested(PermissionType.VOICE_RECORDING);
                hostFragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 3);
                z = false;
            }
            if (z) {
                permissionCallback.k();
            } else {
                Logger.INSTANCE.warn("AmsEnterMessage", "onPermissionsDenied: Record voice permissions denied by user");
            }
        } else {
            permissionCallback.k();
        }
    }
}
