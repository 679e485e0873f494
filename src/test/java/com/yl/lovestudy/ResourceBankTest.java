package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.NetIMCache;
import com.yl.lovestudy.mvp.activity.FilePreviewWithCommonActivity;
import com.yl.lovestudy.mvp.activity.PreviewActivity;
import com.yl.lovestudy.mvp.activity.ResourceBankActivity;
import com.yl.lovestudy.mvp.activity.SelectVideoResourceActivity;
import com.yl.lovestudy.mvp.activity.UploadImageResoureActivity;
import com.yl.lovestudy.widget.dragview.DragViewActivity;
import com.yl.lovestudy.zd.activity.ZdWebFullActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * The resource bank (nothing in the tree opens it: its Intent, no extras): its resources listed
 * and filtered three levels deep, opened by kind, and a resource published from its upload button.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceBankTest {
    private ApiStandIn mServer;
    /**
     * The banks opened: they stay registered with EventBus until destroyed, which a test's screens
     * never are.
     */
    private final List<Activity> mBanks = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Each test gets a fresh server and a teacher login; the last test switches to a parent
        // part-way through.
        mServer = AppRun.server("data/demo");
        LeaveTest.login("teacher");
    }

    @After
    public void stopServer() {
        // Unregisters each bank before the server stops, so no subscriber is carried from one test
        // into the next.
        mBanks.forEach(EventBus.getDefault()::unregister);
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Keeps request order, so the last element is the most recent call to that path.
     */
    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/" + path)).collect(Collectors.toList());
    }

    private Map<String, String> lastFilter() {
        List<ApiStandIn.Request> lists = sent("getResourceBankContents");
        // Throws if the bank never asked for its contents, so a list load that did not happen
        // fails the test here.
        return lists.get(lists.size() - 1).params;
    }

    private Activity bank() {
        Activity bank = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ResourceBankActivity.class));
        mBanks.add(bank);
        return bank;
    }

    /**
     * Measures and lays out the list in a 1000 by 3000 box so the RecyclerView creates holders for
     * its rows. Without this, findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static void tap(Activity screen, int listId, int position) {
        AppRun.click(laidOut(screen, listId).findViewHolderForAdapterPosition(position).itemView);
    }

    private static String text(Activity screen, int listId, int position, int viewId) {
        return ((TextView) laidOut(screen, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    @Test
    public void theBankIsListedAndFilteredThreeLevelsDeep() {
        Activity bank = bank();
        // The demo bank b1 lists four resources, and the first row is a video whose duration and
        // source are shown.
        assertEquals(4, laidOut(bank, R.id.rv).getAdapter().getItemCount());
        assertEquals("03:25", text(bank, R.id.rv, 0, R.id.tv_video_duration));
        assertEquals("来源：课件库", text(bank, R.id.rv, 0, R.id.represent_field));
        // the first bank is chosen at the start: its dates are asked for, the list is its own
        assertEquals("b1", sent("getResourceBankChildren").get(0).params.get("pid"));
        assertEquals("b1", lastFilter().get("bank_id"));

        View filters = bank.findViewById(R.id.rv_s_layout);
        // The toolbar menu opens the filter panel, whose second level starts with b1's year.
        AppRun.click(bank.findViewById(R.id.toolbar_menu));
        assertEquals(View.VISIBLE, filters.getVisibility());
        assertEquals("2026年", text(bank, R.id.rv_type2, 0, R.id.tv_bar));

        // Choosing bank b2 reloads the list with bank_id b2 and fills the date level with b2's two
        // dates.
        tap(bank, R.id.rv_type1, 1);
        assertEquals(2, laidOut(bank, R.id.rv_type2).getAdapter().getItemCount());
        assertEquals("b2", lastFilter().get("bank_id"));
        // Choosing date b2-2025 filters by date_id and fills the month level. Tapping its second
        // month then adds extra_id and keeps the two filters above it.
        tap(bank, R.id.rv_type2, 0);
        assertEquals("10月", text(bank, R.id.rv_type3, 1, R.id.tv_bar));
        assertEquals("b2-2025", lastFilter().get("date_id"));
        tap(bank, R.id.rv_type3, 1);
        assertEquals("b2", lastFilter().get("bank_id"));
        assertEquals("b2-2025", lastFilter().get("date_id"));
        assertEquals("b2-2025-10", lastFilter().get("extra_id"));

        // another bank clears the levels below it
        tap(bank, R.id.rv_type1, 0);
        assertEquals(1, laidOut(bank, R.id.rv_type2).getAdapter().getItemCount());
        assertEquals(0, laidOut(bank, R.id.rv_type3).getAdapter().getItemCount());
        // The cleared month goes out as an empty extra_id, not as a missing parameter.
        assertEquals("", lastFilter().get("extra_id"));
        // Tapping outside the filters hides the panel.
        AppRun.click(bank.findViewById(R.id.empty_layout));
        assertEquals(View.GONE, filters.getVisibility());
    }

    @Test
    public void aResourceOpensByItsKindAndIsRecordedAsViewed() {
        Activity bank = bank();
        // Tapping a video row records the view with the resource id first, and then opens the drag
        // viewer playing the resource's URL.
        tap(bank, R.id.rv, 0);
        assertEquals("rb1", sent("recordView").get(0).params.get("id"));
        Activity viewer = AppRun.next(bank);
        assertEquals(DragViewActivity.class, viewer.getClass());
        assertEquals("http://v.example/rb1.mp4", ((TvVideoPlayer) viewer.findViewById(R.id.resource_video_player)).getUrl());
        viewer.finish();

        // Tapping the picture count on the second row opens the picture preview with all four
        // pictures in the bean extra.
        AppRun.click(laidOut(bank, R.id.rv).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_image_count));
        Intent pictures = shadowOf(bank).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(4, ((ArrayList<?>) pictures.getSerializableExtra("bean")).size());

        tap(bank, R.id.rv, 2);
        assertEquals(FilePreviewWithCommonActivity.class.getName(), shadowOf(bank).getNextStartedActivity().getComponent().getClassName());
        // Row three, a document, opens the commented file preview. Row four opens a full web page
        // whose URL is the base URL joined with the resource's path.
        tap(bank, R.id.rv, 3);
        Intent page = shadowOf(bank).getNextStartedActivity();
        assertEquals(ZdWebFullActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Constant.getBaseUrl() + "resource/safety.html", page.getStringExtra("String1"));
    }

    /**
     * The upload, opened by the bank's button.
     */
    private static Activity upload(Activity bank) {
        // The asserted class makes a tap that started the wrong screen fail right away.
        AppRun.click(bank.findViewById(R.id.btn_update));
        Activity upload = AppRun.next(bank);
        assertEquals(UploadImageResoureActivity.class, upload.getClass());
        return upload;
    }

    private static void pickPicture(Activity upload) throws IOException {
        // Taps the first picture slot, catches the picker request, and answers it with a
        // three-byte file wrapped as a PictureSelector result. The file name song.png is what the
        // release body is later checked for.
        AppRun.click(laidOut(upload, R.id.rv_image).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture));
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(LocalMedia.generateLocalMedia(file.getPath(), "image/png")))));
        AppRun.settle();
    }

    @Test
    public void aResourceWithPicturesAVideoAndADocumentIsPublishedIntoTheBankChosenThreeLevelsDeep() throws IOException {
        // Sets the account name before the upload screen opens.
        NetIMCache.setAccount("t1");
        Activity bank = bank();
        Activity upload = upload(bank);
        ((EditText) upload.findViewById(R.id.et_title)).setText("春天的歌");
        ((EditText) upload.findViewById(R.id.et_content)).setText("大班音乐课");
        // btn_type toggles the three-level chooser. Choosing b2, 2025 and its second month sets
        // the button text to the month, and the second click closes the chooser.
        AppRun.click(upload.findViewById(R.id.btn_type));
        tap(upload, R.id.rv_type1, 1);
        tap(upload, R.id.rv_type2, 0);
        tap(upload, R.id.rv_type3, 1);
        assertEquals("10月", ((TextView) upload.findViewById(R.id.btn_type)).getText().toString());
        AppRun.click(upload.findViewById(R.id.btn_type));
        pickPicture(upload);
        AppRun.click(upload.findViewById(R.id.add_video));
        ShadowActivity.IntentForResult videos = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(SelectVideoResourceActivity.class.getName(), videos.intent.getComponent().getClassName());
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // The video picker answers with a path in String1, after which the delete icon for the
        // video appears.
        shadowOf(upload).receiveResult(videos.intent, Activity.RESULT_OK, new Intent().putExtra("String1", clip.getPath()));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.iv_del_video).getVisibility());
        // a document picked from the device's storage shows its name and icon
        File doc = new File(Environment.getExternalStorageDirectory(), "春天的歌.docx");
        // Creates the storage directory so the document write cannot fail for lack of a parent.
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), new byte[]{1, 2, 3});
        AppRun.click(upload.findViewById(R.id.add_file));
        ShadowActivity.IntentForResult files = shadowOf(upload).getNextStartedActivityForResult();
        // The file picker is started for real, its first entry is tapped, and its own result is
        // handed back to the upload screen.
        Activity picker = AppRun.start(files.intent);
        shadowOf((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(0);
        shadowOf(upload).receiveResult(files.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("春天的歌.docx", ((TextView) upload.findViewById(R.id.txt_file)).getText().toString());
        // The .docx name selects the document icon for the add_file view.
        assertEquals(R.mipmap.icon_file_doc, shadowOf(((ImageView) upload.findViewById(R.id.add_file)).getDrawable()).getCreatedFromResId());
        // Counts the list loads before release, so the reload after publishing can be detected as
        // exactly one more.
        int lists = sent("getResourceBankContents").size();

        AppRun.click(upload.findViewById(R.id.tv_release));
        String body = sent("releaseResource").get(0).body;
        assertTrue(body.contains("春天的歌"));
        assertTrue(body.contains("大班音乐课"));
        // The month's id b2-2025-10 stands for the whole three-level choice in the release body.
        assertTrue(body.contains("b2-2025-10"));
        assertTrue(body.contains("filename=\"song.png\""));
        assertTrue(body.contains("filename=\"春天的歌.docx\""));
        // the video went to the cloud first: its id goes with the resource
        assertTrue(body.contains("name=\"video\"\r\nContent-Length: 8\r\n\r\nclip.mp4"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
        // the bank loads its list again
        assertEquals(lists + 1, sent("getResourceBankContents").size());
    }

    @Test
    public void noTitleOrNoFileIsNotReleasedAndParentsHaveNoUpload() throws IOException {
        // The screen is opened as a teacher, so the button is shown, before the parent case at the
        // end.
        Activity upload = upload(bank());
        View release = upload.findViewById(R.id.tv_release);
        AppRun.click(upload.findViewById(R.id.btn_type));
        tap(upload, R.id.rv_type1, 0);
        // Choosing only the first level already sets the button text to that bank's name.
        assertEquals("教案库", ((TextView) upload.findViewById(R.id.btn_type)).getText().toString());
        pickPicture(upload);
        // A picture without a title keeps release disabled, and a click on it sends nothing.
        assertFalse(release.isEnabled());
        AppRun.click(release);
        assertTrue(sent("releaseResource").isEmpty());

        // a title and a picture may go; the picture taken away, nothing may
        ((EditText) upload.findViewById(R.id.et_title)).setText("春天的歌");
        ((EditText) upload.findViewById(R.id.et_content)).setText("大班音乐课");
        assertTrue(release.isEnabled());
        // Deleting the only picture disables release again, even with a title present.
        AppRun.click(laidOut(upload, R.id.rv_image).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        assertFalse(release.isEnabled());
        AppRun.click(release);
        assertTrue(sent("releaseResource").isEmpty());

        LeaveTest.login("parent");
        // bank() records this screen too, so it is unregistered in @After like the others.
        assertEquals(View.GONE, bank().findViewById(R.id.btn_update).getVisibility());
    }
}
