/*
 * Shows one growth record inside an embedded WebView page and connects that page to native
 * pickers, uploads, background music and page navigation. The presenter loads the record data, and
 * submitHtmlCode pushes titles and media URLs into the page by running JavaScript functions
 * through loadUrl. The page calls back through the methods exposed under the "jslistener" bridge
 * name to open pickers, toggle music, preview images or hand back the edited JSON. The requestCode
 * field records which picker was launched last, so a later upload result is routed to the matching
 * page function. Page position is shared between the seek bar, swipe gestures and the presenter
 * through currentPage and maxPage.
 */
package com.yl.lovestudy.growth.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.Config;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.widget.ShareDialog;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.activity.ProgressActivity;
import com.yl.lovestudy.mvp.activity.SelectMusicActivity;
import com.yl.lovestudy.mvp.activity.SelectVideoResourceActivity;

import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.FileTypeUtils;
import com.yl.lovestudy.utils.ImagePicker;

import com.yl.lovestudy.growth.widget.InsertMenuPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.XPopup;

import com.yl.lovestudy.event.StatusEvent;

import com.yl.lovestudy.growth.bean.GrowthFileInfo;
import com.yl.lovestudy.growth.bean.GrowthFileList;

import com.yl.lovestudy.growth.contract.GrowthPresenter;
import com.yl.lovestudy.growth.contract.GrowthView;

import com.yl.lovestudy.growth.presenter.GrowthModel;

/**
 * Activity acting as the view of the growth presenter; every call into the page goes through
 * mWebView.loadUrl with a "javascript:" URL whose arguments are escaped by escapeJs.
 */
@SuppressLint("NonConstantResourceId")
public class GrowthTemplateWebActivity extends BaseActivity<GrowthPresenter> implements GrowthView {

    @BindView(R.id.tv_editGrowth)
    TextView tv_editGrowth;
    /***
     * 当中WebView
     */
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.ib_share)
    ImageButton btnShare;
    /**
     * 底部进度条
     */
    @BindView(R.id.update_progress)
    SeekBar updateProgress;
    /**
     * 标题
     */
    @BindView(R.id.main_title)
    TextView mMainTitle;
    @BindView(R.id.tv_directory_name)
    @Nullable
    TextView mTvDirectoryName;

    /***
     * 底部进度
     */
    @BindView(R.id.tv_jd)
    TextView tv_jd;
    /**
     * 网址
     */
    private String growthUrl = Constant.getBaseUrl()+"growFile/html/growFileUrl.html";
    /**
     * URL of the current background track; empty until submitHtmlCode finds a type "0" file, and
     * loadMusicBgUrl sends nothing to the page while it stays empty.
     */
    private String musicUrl = "";
    /**
     * Last launch code: 101 music picker, 102 video via openVideo, 103 video via the insert menu,
     * 104 music list; onVideoUploaded reads it to choose the page function for the uploaded file.
     */
    private int requestCode = 0;
    /***
     * 手势滑动
     */
    private GestureDetector gestureDetector;
    /***
     * 当前页码
     */
    private int currentPage = 2;
    /***
     * 最大页码
     */
    private int maxPage = 0;
    /***
     * 图片选择器的媒体类型
     */
    private int mediaType = 1;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.iv_growth_subject)
    ImageView mIvGrowthSubject;
    @BindView(R.id.iv_music)
    ImageView mIvMusic;
    /**
     * Single looping player for the background track, created in initView and released in
     * onDestroy.
     */
    private MediaPlayer musicPlayer;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    private ShareDialog shareHelper;

    /**
     * Handles only message what == 0, which carries comma-separated relative image paths posted by
     * sendImagePathsDelayed.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String imagePath = (String) msg.obj;
                if (!TextUtils.isEmpty(imagePath)) {
                    // Each non-empty part gets the base URL prepended and the parts are re-joined
                    // with commas; for example "a.jpg,,b.jpg" becomes base+"a.jpg," +
                    // base+"b.jpg", because the empty middle part is skipped.
                    String[] split = imagePath.split(",");
                    String url = "";
                    for (String s : split) {
                        if (!TextUtils.isEmpty(s)) {
                            if (TextUtils.isEmpty(url))
                                url = Constant.getBaseUrl() + s;
                            else
                                url += "," + Constant.getBaseUrl() + s;
                        }
                    }
                    // An empty or null path list sends "0" instead, so the page still receives an
                    // answer.
                    mWebView.loadUrl("javascript:getImagePath('" + escapeJs(url) + "')");
                } else
                    mWebView.loadUrl("javascript:getImagePath('" + "0" + "')");
            }
        }
    };

    @Override
    public void createPresenter() {
        // The presenter gets the launching Intent, so the record to show comes from the Intent
        // extras.
        presenter = new GrowthModel(this, getIntent());
    }

    @Override
    public void setPageIndex(int page) {
        // Called with the page index, so the swipe handler computes its next and previous targets
        // from the current page.
        currentPage = page;
    }

    @Override
    public int getMaxPageCount() {
        return maxPage;
    }

    @Override
    public void setProgressEnabled(boolean enabled) {
        updateProgress.setEnabled(enabled);
    }

    @Override
    public void initView() {
        // Sharing is hidden at start; onShareClicked is bound to this button.
        btnShare.setVisibility(View.INVISIBLE);

        /**
         * 初始化手势滑动
         */
        initGestureDetector();

        /**
         * 隐藏修改按钮
         */
        if (presenter.canEdit()) {
            // Edit and add buttons are shown only when the presenter allows editing, and add is
            // hidden again when the presenter disables adding; refreshEditButtons repeats the same
            // rule after each load.
            tv_editGrowth.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.VISIBLE);
            if (presenter.isAddDisabled()) {
                addBtn.setVisibility(View.GONE);
            }
        } else {
            tv_editGrowth.setVisibility(View.INVISIBLE);
            addBtn.setVisibility(View.GONE);
        }
        /**
         * 开启硬件加速
         */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        /**
         * WebView设置支持
         */

        mWebView.setClickable(true);
        mWebView.setFocusable(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // "jslistener".
        mWebView.addJavascriptInterface(this, "jslistener");

        /***
         * debug 模式
         */
        WebView.setWebContentsDebuggingEnabled(true);

        final WebSettings settings = mWebView.getSettings();

        /**
         * 不使用缓存
         */
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Database and app-cache storage share one folder in the app's private files directory.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/growthChe_dir";

        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);

        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(false);
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(true);// 设置允许访问文件数据
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setPluginState(WebSettings.PluginState.ON);


        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setMediaPlaybackRequiresUserGesture(false); // 设置加载进来的页面自动播放音频


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Images are re-enabled after each load before the presenter is told, so pictures
                // filled in by later script calls can display.
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
                if (presenter != null)
                    presenter.onPageFinished();

                // 加载音乐
                getMusicBg();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only links under the base URL are loaded, and they load in this same view;
                // returning true for every URL means any other link is not opened at all.
                if (url != null && url.startsWith(Constant.getBaseUrl()))
                    view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
        });
        updateProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is zero-based while the label is one-based, so progress 2 with maxPage
                // 9 reads "3/10".
                tv_jd.setText((progress + 1) + "/" + (maxPage + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The page jump happens only when the finger lifts, not on every change, and the
                // released position is passed to gotoPage.
                int progress = seekBar.getProgress();
                if (progress == 0)
                    presenter.gotoPage(0);
                else if (progress == 1) {
                    presenter.gotoPage(1);
                } else {
                    presenter.gotoPage(seekBar.getProgress());
                }

            }
        });
        // Created before loadGrowthData, because the data callback can reach setMusicSource, which
        // uses this player.
        musicPlayer = new MediaPlayer();
        musicPlayer.setLooping(true);
        presenter.loadGrowthData();
    }

    @Override
    public int getUpdateProgress() {
        return updateProgress.getProgress();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void notifyEditingStatus(String status) {
        // Tells the page whether it is in editing mode; refreshEditButtons sends "1" for editing
        // and "0" for locked.
        mWebView.loadUrl("javascript:getStatusIsEditing( '" + escapeJs(status) + "')");

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void stopWebVideo() {
        // Run from onPause so page video does not keep playing in the background.
        mWebView.loadUrl("javascript:stopVideo()");

    }

    @Override
    public void sendImagePathsDelayed(String imagePath) {
        // A fresh Message each time; the one-second delay hands the paths to the page a little
        // after the upload finishes, and onDestroy clears any still pending.
        Message msg = new Message();
        msg.what = 0;
        msg.obj = imagePath;
        messageHandler.sendMessageDelayed(msg, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_growth_temp;
    }

    /***
     * 在手势滑动当中进行回调
     */
    private void initGestureDetector() {
        // Only onFling acts; the other callbacks return false or do nothing, so taps and scrolls
        // still reach the WebView.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            /**
             * 滑动
             */
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            /**
             * 长按事件
             */
            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling with more than 250 px of vertical travel is treated as vertical
                // scrolling and ignored.
                if (Math.abs(e1.getY() - e2.getY()) > 250) {
                    return false;
                }
                //滑动的距离
                if (e1.getX() - e2.getX() > 180 && Math.abs(velocityX) > 200) {
                    presenter.nextPage(currentPage + 1);
                    return true;
                } else if (e2.getX() - e1.getX() > 180 && Math.abs(velocityX) > 200) {
                    // A rightward fling on page 0 is consumed without moving, so the index never
                    // goes below zero.
                    if (currentPage == 0) {
                        return true;
                    }
                    --currentPage;
                    presenter.previousPage(currentPage);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the detector before normal dispatch, and its result is ignored, so
        // the WebView still receives the same events.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData() {

    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * 刷新页面
     */
    @Override
    public void refreshGrowthPage(String url) {
        //加载需要显示的网页
        mWebView.loadUrl(growthUrl);
    }

    /****
     * 点击添加，弹出插入菜单
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        // While the label reads "编辑" the record is not in editing mode, so inserting is refused
        // with a hint to tap that button first.
        if ("编辑".equals(tv_editGrowth.getText().toString())) {
            showToast("请先点击右上角“编辑”，对现有内容进行增改。");
            return;
        }

        InsertMenuPopup hdInsertPopup = new InsertMenuPopup(mContext);
        // The chosen menu index goes to the same handler that page scripts call, then the popup is
        // dismissed.
        hdInsertPopup.setOnItemClickListener(type -> handleInsertMenuSelection(hdInsertPopup, type));
        hdInsertPopup.showAt(addBtn);

    }

    /**
     * Shared by the page bridge and the native menu: 0 inserts an image block, 1 picks a video
     * (code 103), 2 picks music (code 101), 3 inserts a text block, 4 opens the music list (code
     * 104); any other value does nothing.
     */
    @JavascriptInterface
    public void addModelClick(int type) {
        switch (type) {
            case 0:
                // Bridge calls arrive off the main thread, so anything that touches the WebView is
                // posted with runOnUiThread.
                runOnUiThread(this::insertImageElement);
                break;
            case 1:
                requestCode = 103;
                Intent intent = new Intent(mContext, SelectVideoResourceActivity.class);
                startActivityForResult(intent, requestCode);
                break;
            case 2:
                openMusic();
                break;
            case 3:
                runOnUiThread(this::insertTextElement);
                break;
            case 4:
                requestCode = 104;
                Intent musicIntent = new Intent(mContext, MusicListActivity.class);
                // The music list receives the record id and template id under the keys "String1"
                // and "String2".
                musicIntent.putExtra("String1", presenter.getGrowthId());
                musicIntent.putExtra("String2", presenter.getTemplateId());
                startActivityForResult(musicIntent, requestCode);
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void insertImageElement() {
        mWebView.loadUrl("javascript:addImg()");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void insertTextElement() {
        mWebView.loadUrl("javascript:addText()");
    }

    @JavascriptInterface
    public void openVideo() {
        // Code 102 sends the later upload result to getVideoPath, unlike the insert-menu video
        // (103), which goes to getVideoModel.
        requestCode = 102;
        Intent intent = new Intent(mContext, SelectVideoResourceActivity.class);
        startActivityForResult(intent, requestCode);
    }

    /****
     * 获取音乐背景
     */
    @JavascriptInterface
    public void getMusicBg() {
        // Status "0" means music is playing and "1" means paused, the same encoding
        // changeMusicStatue accepts from the page.
        String status = "0";
        if (!Constant.musicPlaying)
            status = "1";
        final String musicStatus = status;
        runOnUiThread(() -> loadMusicBgUrl(musicStatus));
    }

    /**
     * 更新Json
     */
    @JavascriptInterface
    public void getUpdateJson(final String contentJson, String nowDate, String mode, String titleStr) {
        // The literal "undefined" is what a missing JavaScript value arrives as, so it is dropped
        // without saving.
        if ("undefined".equals(contentJson)) {
            return;
        }
        // When direct submission is allowed the content is saved as finished ("1"); otherwise the
        // user chooses between finished and draft in a dialog.
        if (Config.getInstance().canSubmitDirectly()) {
            presenter.updateGrowthJson(contentJson, nowDate, mode, titleStr, "1");
        } else {
            confirmEditOnUiThread(contentJson, nowDate, mode, titleStr);
        }

    }

    /***
     * 进行显示
     */
    @JavascriptInterface
    public void showMsgTips(final String msgString) {
        // Empty messages are dropped; the dialog is built on the UI thread because bridge calls
        // run elsewhere.
        if (TextUtils.isEmpty(msgString)) return;
        runOnUiThread(() -> showMessageDialog(msgString));

    }


    @JavascriptInterface
    public void gotoFullVideo(String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            // Background music is paused before the full-screen video plays; Constant.musicPlaying
            // is left unchanged.
            musicPlayer.pause();
            ContentOpener.playVideo(this, videoPath);
        }
    }

    @Override
    public void loadGrowthPage() {
        // Button labels and page flags are updated before the page reloads.
        refreshEditButtons();
        mWebView.loadUrl(growthUrl);
    }

    @JavascriptInterface
    public void changeMusicStatue(String status) {
        // "0" turns music on and anything else turns it off; the flag lives on Constant, so it is
        // shared beyond this screen and decides whether setMusicSource auto-starts.
        if ("0".equals(status)) {
            Constant.musicPlaying = true;
            musicPlayer.start();
        } else {
            Constant.musicPlaying = false;
            musicPlayer.pause();
        }
    }

    @JavascriptInterface
    public void openMusic() {
        // Code 101 also makes onVideoUploaded send a later audio result to getMusicPath.
        requestCode = 101;
        Intent intent = new Intent(mContext, SelectMusicActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private void showMessageDialog(String message) {
        // Single-button notice: the cancel text is empty, and the final true hides the cancel
        // button.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .asConfirm("提示", message, "", "确定",
                        () -> doNothing(), null, true)
                .show();
    }
    @JavascriptInterface
    public void previewImage(String[] arr, int index) {
        if (arr != null) {
            // An index beyond the array falls back to the first image, so index 5 with three
            // images opens image 0.
            if (index >= arr.length)
                index = 0;
            ArrayList<String> urlList = new ArrayList<>(Arrays.asList(arr));
            ContentOpener.previewImages(mContext, urlList, null, index);
        }

    }
    /***
     * 重新加载css
     */
    @JavascriptInterface
    public void reloadCSS(){
        runOnUiThread(() -> mWebView.loadUrl("javascript:document.getElementById(id).style.property=new style"));
    }

    private static void doNothing() {
    }

    private static String escapeJs(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                // Four hex digits are enough, since a Java char is a single UTF-16 unit.
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The method's requestCode parameter is read here, not the field; the field is only read
        // by onVideoUploaded.
        if (resultCode == RESULT_OK) {
            // 188 is the code startImagePicker passes to ImagePicker; the selected media go to the
            // presenter for upload.
            if (requestCode == 188) {
                if (data != null) {
                    List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                    if (mediaList != null && mediaList.size() > 0) {
                        presenter.uploadImages(mediaList);
                    }
                }
            } else if (requestCode == 102) {
                // For codes 101, 102 and 103 the chosen file path comes back under "String1" and
                // is uploaded.
                presenter.uploadFile(data.getStringExtra("String1"));

            } else if (requestCode == 101) {
                presenter.uploadFile(data.getStringExtra("String1"));

            } else if (requestCode == 103) { // 视频
                presenter.uploadFile(data.getStringExtra("String1"));

            } else if (requestCode == 104) {
                // After the music list closes, the whole record is reloaded instead of an upload.
                presenter.loadGrowthData();

            }
        } else {
            // A cancelled image pick still sends "0" to the page so it does not wait for paths.
            if (requestCode == 188)
                mWebView.loadUrl("javascript:getImagePath( '" + "0" + "' )");
        }

    }

    /****
     * 请求图片上传
     */
    private void requestImagePick() {
        startImagePicker();
    }

    /***
     * 返回
     */
    @OnClick(R.id.iv_back)
    public void onMainBackClicked() {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * 打开图片选择器
     */
    @SuppressLint("CheckResult")
    private void startImagePicker() {
        // mediaType comes from the loaded record, so the picker's media kind follows the record.
        ImagePicker.open(mContext, mediaType, 188);
    }

    /**
     * Gives the player the record's background music; it starts once ready if the music is on.
     */
    private void setMusicSource() {
        try {
            // reset returns the used player to its idle state before a new data source; looping is
            // set again because reset clears it.
            musicPlayer.reset();
            musicPlayer.setLooping(true);
            musicPlayer.setDataSource(musicUrl);
            // Preparation is asynchronous, and playback starts when it completes only if music is
            // currently switched on.
            musicPlayer.setOnPreparedListener(player -> {
                if (Constant.musicPlaying) player.start();
            });
            musicPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载背景音乐
     */
    public void loadMusicBgUrl(String status) {
        try {
            // Nothing is sent until a track URL is known.
            if (!TextUtils.isEmpty(musicUrl))
                mWebView.loadUrl("javascript:getMusicBgUrl( '" + escapeJs(musicUrl) + "','" + escapeJs(status) + "' )");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openProgressPage() {
        Intent intent = new Intent(mContext, ProgressActivity.class);
        startActivity(intent);
    }

    @Override
    public void onVideoUploaded(String path, String documentType, String photoName) {
        //上傳結束
        postLoadingDone();
        Toast.makeText(this, "视频上传成功", Toast.LENGTH_SHORT).show();
        // Video results go to getVideoPath for code 102 or getVideoModel for 103; any other code
        // with a video sends nothing to the page.
        if (FileTypeUtils.isVideo(documentType) && !TextUtils.isEmpty(path)) {
            if (requestCode == 102) {
                mWebView.loadUrl("javascript:getVideoPath( '" + escapeJs(path) + "' ," + "'" + escapeJs(documentType) + "'," + "'" + escapeJs(photoName) + "'" + " )");
            } else if (requestCode == 103) {
                mWebView.loadUrl("javascript:getVideoModel( '" + escapeJs(path) + "' ," + "'" + escapeJs(documentType) + "'," + "'" + escapeJs(photoName) + "'" + " )");
            }
        } else { //如果是音频类文件
            // A non-video result counts as audio: with code 104 it goes to getMusicBg, otherwise
            // to getMusicPath.
            if (requestCode == 104) {
                mWebView.loadUrl("javascript:getMusicBg( '" + escapeJs(path) + "','" + escapeJs(documentType) + "' )");

            }else
                mWebView.loadUrl("javascript:getMusicPath( '" + escapeJs(path) + "','" + escapeJs(documentType) + "' )");
        }
    }

    /***
     * 切换编辑状态或获取json数据
     */
    @OnClick(R.id.tv_editGrowth)
    public void onSubmitGrowthDataClicked() {
        // The label doubles as the mode: "编辑" switches the page into editing and relabels to "提交",
        // while "提交" asks the page script setjson for its content.
        if ("编辑".equals(tv_editGrowth.getText().toString())) {
            notifyEditingStatus("1");
            tv_editGrowth.setText("提交");

        } else {
                mWebView.loadUrl("javascript:setjson()");


        }


    }

    /***
     * 加载页面内容
     */
    public void submitHtmlCode(String title, String date, String titleStr, String functionStr, List<GrowthFileList.GrowthFileItem> fileList) {
        // Each slot defaults to "", so the page receives an empty string for any media type the
        // record lacks.
        String muscBgUrl = "";
        String imgUrl1 = "";
        String videoUrl1 = "";
        String videoUrl2 = "";
        String imgUrl2 = "";
        String imgUrl3 = "";
        // Items with an empty URL are skipped; for a repeated type the later item wins, and types
        // outside "0" to "5" are ignored.
        for (int i = 0; i < fileList.size(); i++) {
            String contentUrl = fileList.get(i).getUrl();
            String typeStr = fileList.get(i).getType();
            if (!TextUtils.isEmpty(contentUrl)) {
                switch (typeStr) {
                    case "0":
                        muscBgUrl = Constant.getBaseUrl() + contentUrl;
                        break;
                    case "1":
                        imgUrl1 = Constant.getBaseUrl() + contentUrl;
                        break;
                    case "2":
                        videoUrl1 = Constant.getBaseUrl() + contentUrl;
                        break;
                    case "3":
                        videoUrl2 = Constant.getBaseUrl() + contentUrl;
                        break;
                    case "4":
                        imgUrl2 = Constant.getBaseUrl() + contentUrl;
                        break;
                    case "5":
                        imgUrl3 = Constant.getBaseUrl() + contentUrl;
                        break;
                }
            }
        }
        // The player is reset only when the track changes, so reloading the same record does not
        // restart the music.
        if (!TextUtils.isEmpty(muscBgUrl) && !muscBgUrl.equals(musicUrl)) {
            musicUrl = muscBgUrl;
            setMusicSource();
        }

        // Ten arguments in a fixed order: title, date, title text, function text, music, image 1,
        // video 1, video 2, image 2, image 3.
        mWebView.loadUrl("javascript:getHtmlCode( '" + escapeJs(title) + "' ," + "'" + escapeJs(date) + "' ," + "'" + escapeJs(titleStr) + "'," + "'" + escapeJs(functionStr) + "'," +
                "'" + escapeJs(muscBgUrl) + "','" + escapeJs(imgUrl1) + "','" +  escapeJs(videoUrl1) + "','" + escapeJs(videoUrl2) + "','" + escapeJs(imgUrl2) + "','" + escapeJs(imgUrl3) + "'" + " )");
        refreshEditButtons();
    }

    @Override
    public void setMainTitle(String title) {
        mMainTitle.setText(title);
    }

    /***
     * 刷新编辑与添加按钮状态
     */
    private void refreshEditButtons() {
        if (presenter.canEdit()) {
            // A completed record opens locked with the "编辑" label; an unfinished one opens
            // directly in editing mode with "提交".
            if (presenter.isCompleted()) {
                notifyAllowToChange("0");
                notifyEditingStatus("0");
                tv_editGrowth.setText("编辑");
            } else {
                tv_editGrowth.setText("提交");
                /**
                 * 设置手机可编辑
                 */
                notifyEditingStatus("1");
            }
            tv_editGrowth.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.VISIBLE);
            if (presenter.isAddDisabled()) {
                addBtn.setVisibility(View.GONE);
            }
        } else {
            // Without edit permission the page receives "1" here, the opposite of the "0" sent for
            // an editable completed record.
            notifyAllowToChange("1");
            tv_editGrowth.setVisibility(View.INVISIBLE);
            addBtn.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void updateSeekProgress(int position, int maxNum) {
        // The maximum is the last page index, so ten pages give max 9 and the label "1/10" at
        // position 0.
        updateProgress.setMax(maxNum);
        updateProgress.setProgress(position);
        tv_jd.setText((position + 1) + "/" + (maxNum + 1));
        // Also read by the seek label and getMaxPageCount.
        maxPage = maxNum;
    }

    /***
     * 通知页面是否允许修改
     */
    public void notifyAllowToChange(String status) {
        mWebView.loadUrl("javascript:getAllowToChange( '" + escapeJs(status) + "' )");
    }

    @Override
    public void onGrowthDataLoaded(GrowthFileInfo growthFileInfo, List<GrowthFileList.GrowthFileItem> data) {
        // A record without a title is not rendered.
        if (!TextUtils.isEmpty(growthFileInfo.getTitle())) {
            // mediaType is stored before rendering so the next image pick uses this record's media
            // kind.
            mediaType = growthFileInfo.getMediaType();
            submitHtmlCode(growthFileInfo.getTitle(), growthFileInfo.getContent(), presenter.getTitleStr(), presenter.getFunctionStr(), data);
        }
    }

    /***
     * 打开图片选择
     */
    @JavascriptInterface
    public void openImage() {
        runOnUiThread(() -> requestImagePick());
    }

    private void confirmEditOnUiThread(final String contentJson, final String nowDate, final String mode, final String titleStr) {
        runOnUiThread(() -> confirmEditFinish(contentJson, nowDate, mode, titleStr));

    }

    /***
     * 确认完成吗
     */
    private void confirmEditFinish(String contentJson, String nowDate, String mode, String titleStr) {
        // The two buttons map to the status argument: "确定" saves as finished ("1") and "取消" saves
        // as draft ("0"); both save the content.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .asConfirm("提示", "请确认该页面是否编辑完成?", "取消", "确定",
                        () -> publishGrowth(contentJson, nowDate, mode, titleStr),
                        () -> saveGrowthDraft(contentJson, nowDate, mode, titleStr),
                        false)
                .show();
    }

    /***
     * 完成
     */
    private void publishGrowth(String contentJson, String nowDate, String mode, String titleStr) {
        presenter.updateGrowthJson(contentJson, nowDate, mode, titleStr, "1");
    }

    /***
     * 草稿
     */
    private void saveGrowthDraft(String contentJson, String nowDate, String mode, String titleStr) {
        presenter.updateGrowthJson(contentJson, nowDate, mode, titleStr, "0");
    }

    /**
     * 处理插入菜单选择
     */
    private void handleInsertMenuSelection(InsertMenuPopup hdInsertPopup, int type) {
        addModelClick(type);
        hdInsertPopup.dismiss();
    }

    /***
     * 发送视频状态
     */
    @Override
    public void postVideoStatus(int statueStr) {
        // Upload progress is broadcast on EventBus; openProgressPage starts ProgressActivity,
        // which can show it.
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_PROGRESS, statueStr));
    }

    /***
     * 通知加载结束
     */
    @Override
    public void postLoadingDone() {
        // Finish event with a value of 0 to end the progress display.
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_FINISH, 0));
    }

    /***
     * 点击分享
     */
    @OnClick(R.id.ib_share)
    public void onShareClicked() {
        shareGrowth();
    }

    /***
     * 分享
     */
    private void shareGrowth() {
        // One dialog is reused for the life of the activity and destroyed in onDestroy.
        if (shareHelper == null)
            shareHelper = new ShareDialog(this);
        // Shared content is identified by the record id and template id.
        shareHelper.setShareContent("小树苗档案", presenter.getGrowthId(), presenter.getTemplateId());
        shareHelper.show();
    }

    /***
     * 显示目录
     */
    @OnClick({R.id.rl_directory, R.id.iv_down})
    public void onShowDirectoryClicked() {
        // The presenter decides how the directory is shown.
        presenter.showDirectory();
    }

    /***
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        if (shareHelper != null) {
            shareHelper.destroy();
        }
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
        }
        // Pending image-path messages are dropped before the WebView is destroyed, so a late
        // getImagePath call never reaches a destroyed view.
        messageHandler.removeCallbacksAndMessages(null);
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        // 暂停视频
        stopWebVideo();
        super.onPause();
    }
}
