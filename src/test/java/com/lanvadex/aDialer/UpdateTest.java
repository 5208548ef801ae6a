/*
 * Drives the update prompt that appears when the dialer is launched, and the download its install
 * button starts, against a local HTTP server holding the update file. installAndWait presses
 * install, runs the main looper until the download's waiting dialog goes away, and returns the
 * intent that was started, or null on failure. A failure ends in a notice dialog that okOnFailure
 * answers. The process is ended only after MarketChecker.checkClose has been called.
 */
package com.lanvadex.aDialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import com.elraria.check.MarketChecker;
import com.lanvadex.stubs.UpdateServer;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The update prompt that the launcher offers, and its download from the update server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs whatever the click posted to the main thread before the test looks at the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the download thread has handed its result back, at most ten seconds. */
    static Intent installAndWait(aDialer a) throws InterruptedException {
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Dialog waiting = null; // the newest waiting dialog; a quick failure may already have shown its notice over it
        // Dialogs are listed in the order they were shown, so the last ProgressDialog is the
        // newest.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof ProgressDialog) waiting = shown;
        assertNotNull(waiting);
        // 200 rounds of 50 ms bound the wait at ten seconds. Each idle delivers anything the
        // download thread has posted, which is what dismisses the waiting dialog.
        for (int i = 0; i < 200 && waiting.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(waiting.isShowing());
        // Null when the download failed and nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void launcherPromptsOnlyWithoutTheMarket() {
        DialerTest.launch().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        // With no package named com.elraria.market installed, the launch shows a prompt that names
        // the app.
        assertTrue(shadowOf(prompt).getMessage().toString().contains("「aDialer」"));

        // Clears the recorded dialogs, so the null check below sees only the second launch.
        ShadowAlertDialog.reset();
        PackageInfo market = new PackageInfo();
        market.packageName = "com.elraria.market";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        DialerTest.launch().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void installDownloadsTheUpdateAndStartsTheInstaller() throws Exception {
        File folder = Files.createTempDirectory("store").toFile();
        new File(folder, "update").mkdir();
        byte[] apk = "an update package".getBytes("UTF-8");
        Files.write(new File(folder, "update/app.apk").toPath(), apk);
        // Serves update/app.apk from the temporary folder on port 80. Stopping the server in
        // finally frees the port for the next test.
        UpdateServer server = new UpdateServer(folder, 80);
        try {
            Intent install = installAndWait(DialerTest.launch().get());
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("file", install.getData().getScheme());
            // The download is saved locally as elraRiaMarket.apk, and its bytes must equal the
            // served file's.
            assertEquals("elraRiaMarket.apk", install.getData().getLastPathSegment());
            assertEquals(new String(apk, "UTF-8"), new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
        } finally {
            server.stop();
        }
    }

    /** Checks that the failure notice is the latest dialog, and answers it. */
    static void okOnFailure() {
        AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载失败！", shadowOf(failure).getMessage().toString());
        click(failure, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void failedDownloadShowsTheFailureAndEndsTheProcessOnlyThroughCheckClose() throws Exception {
        aDialer a = DialerTest.launch().get();
        // No server is running here, so the download fails and nothing is installed.
        assertNull(installAndWait(a));
        okOnFailure();
        // ShadowProcess records the kill instead of ending the test JVM.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        MarketChecker.checkClose(a);
        assertNull(installAndWait(a));
        okOnFailure();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void errorStatusInstallsNothing() throws Exception {
        // An empty folder makes the server answer 404, which counts as a failed download.
        UpdateServer server = new UpdateServer(Files.createTempDirectory("store").toFile(), 80);
        try {
            assertNull(installAndWait(DialerTest.launch().get()));
            okOnFailure();
        } finally {
            server.stop();
        }
    }

    @Test
    public void cancelEndsTheProcessOnlyThroughCheckClose() {
        aDialer a = DialerTest.launch().get();
        // Cancel leaves the process alive until checkClose has been called.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        MarketChecker.checkClose(a);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
