/*
 * Checks that AllFilesAccess.isGranted follows the all-files app-op and not the storage
 * permission. With WRITE_EXTERNAL_STORAGE granted and an external directory present, it must be
 * false while the op is errored and true once the op is allowed.
 */
package permissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The update's download asks for all-files access: from Android 11 the storage permission alone
 * is not enough, only the all-files access grant counts.
 */
@RunWith(RobolectricTestRunner.class)
public class AllFilesAccessTest {

    @BeforeClass
    public static void servers() throws Exception {
        testing.StandIns.appServer();
        testing.StandIns.push();
    }

    @Test
    public void onlyAllFilesAccessCounts() {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permission is granted first, so a check that relied on it would wrongly
        // report true in the errored case below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("external");
        // The package manager has to map this uid to the app's package, because app-op modes are
        // set and looked up by uid and package together.
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(AllFilesAccess.isGranted(app));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(AllFilesAccess.isGranted(app));
    }
}
