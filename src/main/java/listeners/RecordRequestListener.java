package listeners;

import infra.PermissionCallback;

/** Asked by the message input before it records a voice message: calls back once recording may start. */
public interface RecordRequestListener {
    void requestRecordPermission(PermissionCallback permissionCallback);
}
