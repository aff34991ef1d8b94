package app.conversation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import java.util.ArrayList;
import java.util.List;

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
        boolean audio = false;
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                camera = true;
            } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                audio = true;
            }
        }
        List<String> missing = new ArrayList<>();
        if (camera && fragment.requireContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        if ((audio || !camera) && fragment.requireContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        if (missing.isEmpty()) {
            request.grant(request.getResources());
        } else {
            fragment.requestPermissions(missing.toArray(new String[0]), missing.contains(Manifest.permission.CAMERA) ? 102 : 101);
        }
    }
}
