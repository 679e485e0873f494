/*
 * Checks the update path from start to finish: the home's update dialog, a bound DownloadService
 * that fetches the build from the recorded server, and the installer Intent. The service is
 * created with Robolectric and registered as the binder for its ComponentName before the dialog is
 * tapped, so that the app's bindService call reaches it. waitForStartedActivity then runs the main
 * looper until the result from the download thread starts the installer.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.yl.lovestudy.update.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.ApiStandIn;

/**
 * The update: the home's offer of a newer build downloads it from the server and opens the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    @Test
    public void updateDownloadsTheBuildAndOpensTheInstaller() throws Exception {
        mServer = AppRun.server("src/test/resources/update");
        // Skips the first-start flow, so the launch reaches the home, where the update offer
        // appears.
        Config.getInstance().setFirstStart(false);
        AppRun.next(AppRun.launch());
        // the host binds the service as Android does
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // From here on, bindService for this ComponentName returns the binder of this service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.onBind(new Intent(app, DownloadService.class)));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts the download through the bound service.
        AppRun.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent install = waitForStartedActivity(app);
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/uploads/lovestudy.apk")));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is expected under the app cache at "update/lovestudy.apk", and its
        // content must match the file the server serves.
        File apk = new File(app.getCacheDir(), "update/lovestudy.apk");
        assertTrue(install.getDataString().endsWith("/lovestudy.apk"));
        assertEquals(Files.readString(new File("src/test/resources/update/uploads/lovestudy.apk").toPath()),
                Files.readString(apk.toPath()));
    }

    /**
     * The download runs on its own thread: the main thread takes its result when it comes.
     */
    static Intent waitForStartedActivity(Application app) throws InterruptedException {
        // Up to 100 rounds with a 50 ms sleep each, which is about five seconds, before the test
        // fails.
        for (int i = 0; i < 100; i++) {
            // Runs the tasks posted to the main thread, so a result posted by the download thread
            // gets the chance to start the activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }
}
