/*
 * Opens the report screen as chat does, with the reported account in the "userIMID" extra, against
 * an ApiStandIn server from the report data set. The tests check that a report carrying a reason
 * and a picture is sent, and that the submit button follows the reason text. report() starts the
 * server, logs a user in through the shared Config and starts the screen. The @After method stops
 * the server and clears the user.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.IMReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import standin.ApiStandIn;

/**
 * A chat user reported: the IM UIKit (not in the tree) opens IMReportActivity with the user's
 * account as the "userIMID" extra; the test starts it by that Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ImReportTest {
    /**
     * Set by report(). logOut dereferences it, so each test must call report() first.
     */
    private ApiStandIn mServer;

    private IMReportActivity report() throws IOException {
        mServer = AppRun.server("src/test/resources/im-report");
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"TOKEN\":\"tk-1\"}", User.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IMReportActivity.class);
        intent.putExtra("userIMID", "u2001");
        return (IMReportActivity) AppRun.start(intent);
    }

    @After
    public void logOut() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    @Test
    public void aUserIsReportedWithAPicture() throws IOException {
        IMReportActivity report = report();
        assertEquals("举报", report.getTitle().toString());
        File image = File.createTempFile("chat", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // what the picker answers, under the request code the screen gave it
        report.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The picked list goes straight into onActivityResult, after which the image list holds
        // two items.
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.rv_image)).getAdapter().getItemCount());

        ((EditText) report.findViewById(R.id.et_reason)).setText(" 发送广告 ");
        AppRun.click(report.findViewById(R.id.btn_submit));
        // The report is read as the last request recorded, so requests the screen sent earlier do
        // not interfere.
        ApiStandIn.Request sent = mServer.requests().get(mServer.requests().size() - 1);
        assertEquals("/InterfaceApplet/reportIMUser", sent.path);
        // the account ("accid") stays empty here: ARouter finds no routes without a dex (see the notes)
        assertTrue(sent.body.contains("发送广告"));
        // The multipart body carries the reason and the picked file under its own name. Success
        // shows a toast and closes the screen.
        assertTrue(sent.body.contains("filename=\"" + image.getName() + "\""));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void anEmptyReasonCannotBeSent() throws IOException {
        IMReportActivity report = report();
        // The button starts disabled and is re-evaluated at each text change: "x" enables it and
        // the empty text disables it again.
        assertFalse(report.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) report.findViewById(R.id.et_reason)).setText("x");
        assertTrue(report.findViewById(R.id.btn_submit).isEnabled());
        ((EditText) report.findViewById(R.id.et_reason)).setText("");
        assertFalse(report.findViewById(R.id.btn_submit).isEnabled());
    }
}
