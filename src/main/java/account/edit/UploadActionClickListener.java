/*
 * One click handler type for many controls of VerifyIdentityFragment. The action code chosen at
 * construction decides what a click does: go back, open a file picker, show info, upload, close,
 * choose an upload slot, hide the upload options, or ask for camera permission. Picker results
 * return to the fragment with request code 251, and the permission request uses code 555.
 */
package account.edit;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.evtario.sportpesa.authmodule.data.models.UploadFilesRequest;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import presenters.UploadCallback;
import presenters.UploadFinallyCallback;
import app.account.UploadPresenter;

public final class UploadActionClickListener implements View.OnClickListener {
    public final VerifyIdentityFragment owner;
    /**
     * Codes 3 and 4, codes 6 to 8, and codes 9 to 11 each lead to one shared fragment method,
     * which receives the clicked view.
     */
    public final int action;

    public UploadActionClickListener(VerifyIdentityFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.getActivity().onBackPressed();
                return;
            case 1:
                VerifyIdentityFragment fragment = this.owner;
                // Any type is requested, but the MIME-types extra limits the choice to PDFs and
                // images.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                fragment.startActivityForResult(intent.setType("*/*").putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "image/*"}), 251);
                return;
            case 2:
                fragment = this.owner;
                // This picker starts from the shared image collection and accepts images only.
                intent = new Intent("android.intent.action.GET_CONTENT", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addCategory("android.intent.category.OPENABLE");
                fragment.startActivityForResult(intent.setType("image/*"), 251);
                return;
            case 3:
                this.owner.onInfoClicked(view);
                return;
            case 4:
                this.owner.onInfoClicked(view);
                return;
            case 5:
                VerifyIdentityFragment verifyIdentityFragment = this.owner;
                UploadPresenter uploadPresenter = verifyIdentityFragment.presenter;
                UploadFilesRequest uploadFilesRequest = verifyIdentityFragment.uploadRequest;
                // User id and token are copied onto the fragment's pending request just before
                // sending, so the current stored values are used.
                String userId = ((AppPreferences) uploadPresenter.prefs).getUserId();
                uploadFilesRequest.setUserId(userId);
                uploadFilesRequest.setToken(((AppPreferences) uploadPresenter.prefs).getToken());
                // The upload call is chained with two UploadCallback instances, codes 2 and 3, and
                // an UploadFinallyCallback. The result is added to the presenter's disposables.
                uploadPresenter.disposables.a(uploadPresenter.apiService.api.uploadFiles(uploadFilesRequest).f(sl.a_2.a()).d(gl.a_2.a()).a(new UploadCallback(uploadPresenter, 2)).b(new UploadCallback(uploadPresenter, 3)).e(new UploadFinallyCallback(uploadPresenter, 0)));
                return;
            case 6:
                this.owner.onCloseClicked(view);
                return;
            case 7:
                this.owner.onCloseClicked(view);
                return;
            case 8:
                this.owner.onCloseClicked(view);
                return;
            case 9:
                this.owner.onUploadSlotClicked(view);
                return;
            case 10:
                this.owner.onUploadSlotClicked(view);
                return;
            case 11:
                this.owner.onUploadSlotClicked(view);
                return;
            case 12:
                this.owner.hideUploadOptions();
                return;
            default:
                // Any code not listed above, including negative values and codes above 12, asks
                // for camera permission.
                this.owner.requestPermissions(new String[]{"android.permission.CAMERA"}, 555);
                return;
        }
    }
}
