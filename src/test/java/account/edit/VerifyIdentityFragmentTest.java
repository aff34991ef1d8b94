/*
 * Checks the document-verification page of a signed-in account. One test reaches the page from the
 * funds tab's deposit page, takes a photo through a registered camera activity and checks the
 * upload the account records. Another sets the account's document state and verified flag and
 * reopens the page each time to see whether the slots accept documents, and the last picks a file
 * by URI and checks its name in the slot. Each test waits on the page's uploadEnabled flag or on
 * the slots' alpha dropping below 1 before it acts.
 */
package account.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.funds.adapter.FundsFragment;
import app.funds.adapter.FundsScreens;
import app.more.MoreSession;
import app.ui.DepositUnverifiedFragment;
import app.ui.WithdrawUnverifiedFragment;
import testing.Screens;
import testing.StandIns;

/**
 * Verifying the identity with documents: the page the main screen opens for the "pt_ver_id" page
 * type, reached from the funds tab of an account the server reports unverified, signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /**
     * Opens the page by its page type and waits for it to be on top.
     */
    private static VerifyIdentityFragment open(CasinoMainActivity main) {
        main.openPageByType("pt_ver_id");
        return MoreSession.waitForPage(main, VerifyIdentityFragment.class);
    }

    /** The funds tab of an unverified account: its deposit page's upload button opens the page. */
    private static VerifyIdentityFragment fromFunds(CasinoMainActivity main) {
        // An unverified account gets the two unverified pages in the funds pager, deposit first.
        FundsFragment funds = FundsScreens.fundsTab(main);
        assertTrue(funds.pagerAdapter.fragments.get(0) instanceof DepositUnverifiedFragment);
        assertTrue(funds.pagerAdapter.fragments.get(1) instanceof WithdrawUnverifiedFragment);
        // The page gives the help line to call, and its mail and dial links are drawn in a colour.
        TextView desc = ((DepositUnverifiedFragment) funds.pagerAdapter.fragments.get(0)).getView().findViewById(R.id.tv_desc);
        // The help number comes from the app config, so the expected ending follows whatever
        // number the config holds.
        String help = main.preferences.getAppConfig().getNumber1Help();
        assertTrue(desc.getText().toString(), desc.getText().toString().endsWith(" or call " + help));
        // Every colour span on the description must have a non-zero alpha, so no link is drawn
        // fully transparent.
        for (ForegroundColorSpan link : ((Spanned) desc.getText()).getSpans(0, desc.length(), ForegroundColorSpan.class)) {
            assertTrue(Color.alpha(link.getForegroundColor()) > 0);
        }
        ((DepositUnverifiedFragment) funds.pagerAdapter.fragments.get(0)).getView().findViewById(R.id.btn_upload).performClick();
        return MoreSession.waitForPage(main, VerifyIdentityFragment.class);
    }

    @Test
    public void photographedDocumentIsUploadedForReview() throws Exception {
        JsonObject account = MoreSession.newAccount("verify");
        // Notifications were allowed before: the main screen asks for no permission of its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CasinoMainActivity main = MoreSession.signedIn(account);
        VerifyIdentityFragment page = fromFunds(main);
        // The slots take documents only once uploadEnabled is set, so the test waits before
        // tapping.
        Screens.idleUntil(() -> page.uploadEnabled, 5000);
        View root = page.getView();

        // Tapping the first slot shows the choice of photo or file.
        root.findViewById(R.id.ll_add_first_img).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_upload_method).getVisibility());
        // A camera app is installed, and the user allows the camera when asked.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers an activity for the image-capture action in Robolectric's package manager so
        // the capture intent resolves.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        root.findViewById(R.id.ll_take_photo).performClick();
        ShadowActivity shadow = shadowOf(main);
        // The camera request is read back and answered as granted by calling the activity's
        // permission callback directly.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});

        // The capture intent is found by draining the activities started for a result until one
        // has the capture action.
        Intent capture;
        do {
            // Skips the permission requests, which also start an activity.
            capture = shadow.getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()));
        // The photo comes back as a bitmap in the data extra, the form a capture intent without an
        // output URI returns.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // With a document in a slot the save button shows.
        assertEquals(View.VISIBLE, page.binding.imgSave.getVisibility());

        ((View) page.binding.imgSave).performClick();
        // The upload is confirmed by the toast, waited for up to five seconds.
        Screens.idleUntil(() -> "Your documents were sent for review".equals(ShadowToast.getTextOfLatestToast()), 5000);
        JsonArray documents = account.getAsJsonArray("documents");
        // Exactly one document was recorded, pending review, as a JPEG in slot 0.
        assertEquals(1, documents.size());
        JsonObject sent = documents.get(0).getAsJsonObject();
        assertEquals("pending", sent.get("state").getAsString());
        assertEquals("image/jpg", sent.get("mimeType").getAsString());
        assertEquals(0, sent.get("slot").getAsInt());
    }

    @Test
    public void documentStatesDecideWhetherDocumentsMayBeAdded() throws Exception {
        JsonObject account = MoreSession.newAccount("docs");
        // One pending document is placed on the account before sign-in.
        JsonObject waiting = new JsonObject();
        waiting.addProperty("state", "pending");
        JsonArray documents = new JsonArray();
        documents.add(waiting);
        account.add("documents", documents);
        CasinoMainActivity main = MoreSession.signedIn(account);

        VerifyIdentityFragment pending = open(main);
        // The server's answer dims the slots.
        Screens.idleUntil(() -> pending.binding.llAddFirstImg.getAlpha() < 1f, 5000);
        // Uploads stay off while a document is under review, and the note about the account shows.
        assertFalse("documents under review: nothing may be added", pending.uploadEnabled);
        assertEquals(View.VISIBLE, pending.binding.llNoteModifyAccount.getVisibility());
        pending.getView().findViewById(R.id.ll_add_first_img).performClick();
        // Tapping a slot then opens no upload choice.
        assertEquals(View.GONE, pending.getView().findViewById(R.id.ll_upload_method).getVisibility());

        // The same JSON object stays in the account, so changing its state in place changes what
        // the next opening of the page sees.
        waiting.addProperty("state", "rejected");
        // Going back and reopening makes the page load the document states again.
        main.onBackPressed();
        VerifyIdentityFragment rejected = open(main);
        Screens.idleUntil(() -> rejected.uploadEnabled, 5000);
        assertTrue("rejected documents may be sent again", rejected.uploadEnabled);

        // The verified flag disables uploads even with the document rejected.
        account.addProperty("verified", true);
        main.onBackPressed();
        VerifyIdentityFragment verified = open(main);
        Screens.idleUntil(() -> verified.binding.llAddFirstImg.getAlpha() < 1f, 5000);
        assertFalse("a verified account sends no more documents", verified.uploadEnabled);
    }

    @Test
    public void aDocumentPickedAsAFileUriShowsInItsSlot() throws Exception {
        CasinoMainActivity main = MoreSession.signedIn(MoreSession.newAccount("pickfile"));
        VerifyIdentityFragment page = open(main);
        // Waits for uploads to be allowed before tapping a slot.
        Screens.idleUntil(() -> page.uploadEnabled, 5000);
        // A scan saved in the app's cache: its file:// URI has no MIME type from the resolver.
        java.io.File scan = new java.io.File(main.getCacheDir(), "passport.png");
        // The image is written to the cache file so the picked URI points at an existing PNG.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(scan)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        page.getView().findViewById(R.id.ll_add_first_img).performClick();
        page.getView().findViewById(R.id.ll_upload_file).performClick();
        ShadowActivity shadow = shadowOf(main);
        // Choosing upload-file starts a GET_CONTENT request for a result; the test answers it with
        // the file's URI.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(scan)));

        // The slot shows the file's name, and the slot's close button appears.
        assertEquals("passport.png", page.binding.tvAddFirstImg.getText().toString());
        assertEquals(View.VISIBLE, page.binding.imgClose1.getVisibility());
    }
}
