package app.conversation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

/**
 * The co-browse page's chrome client: when the page asks for the microphone or the camera, the
 * request is kept and the matching Android permission asked for (101 audio, 102 camera); the
 * screen grants the page's request once the user allowed it.
 */
public final class CheckedChangeListener extends WebChromeClient {
    public final CobrowseFragment fragment;

    public CheckedChangeListener(CobrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        fragment.permissionRequest = request;
        boolean camera = false;
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                camera = true;
            }
        }
        String permission = camera ? Manifest.permission.CAMERA : Manifest.permission.RECORD_AUDIO;
        if (fragment.requireContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            request.grant(request.getResources());
        } else {
            fragment.requestPermissions(new String[]{permission}, camera ? 102 : 101);
        }
    }
}
