/*
 * Drives a level-evaluation page with several parts: a horizontal strip of evaluation tabs, the
 * selectable score items of the current tab, a grid of picked media, a list of recognized audio
 * entries with playback, and a bottom message bar with advice options. The presenter owns the tab,
 * media, audio and advice lists, and the adapters are built over those same list objects, so
 * refreshes rebuild them in place and then notify the adapter. initUI must run before initView: it
 * reads the "bean" argument and builds the lists, the player and the message listener, and
 * initView then starts loading. Picker and sub-page results come back through onActivityResult
 * under request codes 111 to 114. Permission checks compare the logged-in user's uuid with the
 * bean's owner uuid, and some of them also accept the admin flag.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.lib.camerax.utils.DensityUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.evaluation.activity.LevelEvaluationItemActivity;
import com.yl.lovestudy.evaluation.adapter.BaiduAsrTextAdapter;
import com.yl.lovestudy.evaluation.adapter.GridImageAdapter;
import com.yl.lovestudy.evaluation.adapter.LevelEvaluationAdapter;
import com.yl.lovestudy.evaluation.adapter.LevelEvaluationMainTabAdapter;
import com.yl.lovestudy.evaluation.widget.MessageBottomLayout;
import com.yl.lovestudy.mvp.activity.PreviewActivity;
import com.yl.lovestudy.mvp.activity.ProgressActivity;
import com.yl.lovestudy.picturese.FullyGridLayoutManager;
import com.yl.lovestudy.widget.CenterLayoutManager;
import com.yl.lovestudy.widget.MyScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.FileUtils;
import com.lxj.xpopup.XPopup;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.yl.lovestudy.evaluation.bean.AdviceGroup;
import com.yl.lovestudy.evaluation.bean.SecondaryIndex;
import com.yl.lovestudy.evaluation.bean.AdviceOption;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;
import com.yl.lovestudy.evaluation.bean.EvaluationLevel;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.yl.lovestudy.evaluation.bean.StairIndex;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;

import com.yl.lovestudy.evaluation.contract.LevelEvaluationPresenter;
import com.yl.lovestudy.evaluation.contract.LevelEvaluationView;

import com.yl.lovestudy.evaluation.widget.MessageBottomListener;

import com.yl.lovestudy.evaluation.presenter.LevelEvaluationPresenterImpl;

import com.yl.lovestudy.evaluation.utils.StoragePaths;

import org.greenrobot.eventbus.EventBus;

import com.yl.lovestudy.event.StatusEvent;

/**
 * 等级评价页面
 */
public class LevelEvaluationViewPagerFragment extends BaseFragment<LevelEvaluationPresenter> implements LevelEvaluationView {

    @BindView(R.id.rv_tab)
    public RecyclerView rvTab;
    @BindView(R.id.scrollView)
    public MyScrollView scrollView;
    @BindView(R.id.rv_video)
    public RecyclerView rvVideo;
    @BindView(R.id.rv_audio)
    public RecyclerView rvAudio;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_operate)
    public LinearLayout ll_operate;
    @BindView(R.id.messageBottomLayout)
    public MessageBottomLayout messageBottomLayout;
    public LinearLayoutManager tabLayoutManager;
    public LevelEvaluationMainTabAdapter mainTabAdapter;
    public GridImageAdapter gridAdapter;
    public BaiduAsrTextAdapter asrTextAdapter;
    public LevelEvaluationAdapter evaluationAdapter;
    /**
     * Set by selectTab. getCurrentTabId dereferences it, so any callback that submits before a tab
     * is selected throws.
     */
    public LevelEvaluationMain currentTab;
    /**
     * Ids of the selected second-level items for the current tab. It is cleared on every tab
     * rebuild and on every score callback.
     */
    public List<String> selectedIds = new ArrayList<>();
    public PersonalEvaluationMain bean;
    public MediaPlayer mediaPlayer;
    /**
     * The image whose frame animation marks the clip now playing. It is null when nothing plays.
     */
    public ImageView playingImage;
    /**
     * The first item of the last video pick (request code 111), exposed to the presenter through
     * getPendingMedia.
     */
    public LocalMedia pendingMedia;
    /**
     * argString1 comes from the "String1" argument and filters the media and audio items through
     * belongsTo. argString2 is only passed on to the item activity.
     */
    public String argString1,argString2,argString3;
    public ArrayList<EvaluationLevel> tabItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_level_evaluation_pager;
    }

    @Override
    public void createPresenter() {
        presenter = new LevelEvaluationPresenterImpl(this);
    }

    @Override
    public void initView() {
        // bean is read further down, so initUI must already have run and set it from the
        // arguments. argString3 is always the bean's id.
        argString1 = getArguments().getString("String1");
        argString2 = getArguments().getString("String2");
        argString3 = bean.getId();
        presenter.loadLevels();
        presenter.loadAdvice();
        refreshOperateVisibility();
    }

    @Override
    public void initUI() {
        // Must run before initView, which dereferences bean. A missing "bean" argument leaves it
        // null.
        bean = (PersonalEvaluationMain) getArguments().getSerializable("bean");
        setupAudioList();
        setupMediaPlayer();
        setupMessageListener();
    }


    /**
     * Lays out a 4-column grid with 8dp spacing. Change animations are turned off so
     * notifyDataSetChanged does not cross-fade items. The adapter holds presenter.getMediaList()
     * itself, not a copy.
     */
    public final void setupVideoList(){
        rvVideo.setLayoutManager(new FullyGridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        RecyclerView.ItemAnimator itemAnimator = rvVideo.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        rvVideo.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dip2px(getContext(), 8), false));
        gridAdapter = new GridImageAdapter(getContext(), presenter.getMediaList());
        rvVideo.setAdapter(gridAdapter);
        gridAdapter.setListener(new GridImageAdapter.OnMediaActionListener() {
            @Override
            public void onDelete(int position) {
                // The item is looked up by adapter position in the shared list before the
                // confirmation dialog opens.
                LocalMedia media = presenter.getMediaList().get(position);
                confirmDeleteMedia(media, position);
            }

            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getContext(), PreviewActivity.class);
                // The preview page receives the whole media list plus the tapped index under
                // "int1".
                intent.putExtra("bean", presenter.getMediaList());
                intent.putExtra("int1",position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void refreshGridAdapter() {
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshMediaList() {
        // Clears and refills the shared list instead of replacing it, because gridAdapter keeps a
        // reference to it. For example, three items with two belonging to argString1 leave a
        // two-item grid.
        List<BaiduAsrText> list = presenter.getAllMediaItems();
        presenter.getMediaList().clear();
        if (list != null && list.size() > 0) {
            for (BaiduAsrText item : list) {
                if(item.belongsTo(getArgString1())){
                    presenter.getMediaList().add(item.getMedia());
                }
            }
        }
        refreshGridAdapter();
    }

    /**
     * Hides the input panels, switches currentTab, rebuilds the score list, asks the presenter for
     * that tab's data and scrolls the strip. An out-of-range position throws and is only printed,
     * so currentTab keeps its old value.
     */
    public final void selectTab(int position){
        try {
            if(messageBottomLayout!=null)    messageBottomLayout.hideInputPanels();
            currentTab = presenter.getTabs().get(position);
            refreshEvaluationList();
            presenter.loadTab(getCurrentTabId());
            RecyclerView.LayoutManager manager = rvTab.getLayoutManager();
            if (manager != null) {
                manager.smoothScrollToPosition(rvTab, new RecyclerView.State(), position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on every call. Editing is allowed when the user's uuid is non-empty and
     * equals the bean's owner uuid, or when the user is an admin.
     */
    public void refreshEvaluationList() {
        selectedIds.clear();
        String id = Config.getInstance().getUser().getUuid();
        boolean canOperate = (!TextUtils.isEmpty(id) && id.equals(bean.getOwnerUuid())) ||  Config.getInstance().isAdmin();
        evaluationAdapter = new LevelEvaluationAdapter(context, currentTab.getType_info(),canOperate);
        evaluationAdapter.setLevelEvaluationCall(new LevelEvaluationAdapter.LevelEvaluationCall() {
            @Override
            public void onLevelEvaluationCall(StairIndex scoreItem) {
                // Joins the ids of the selected sub-items with commas. page starts as the item's
                // score and drops by one when not every sub-item is selected and the score is
                // above 1. Example: score "3" with 2 of 4 selected gives ids "a,b" and page "2".
                // All 4 selected keeps "3", and score "1" stays "1".
                List<SecondaryIndex> adviceItems = scoreItem.getList();
                selectedIds.clear();
                String ids = "";
                String page = scoreItem.getScore();
                try {
                    for (int i = 0; i < adviceItems.size(); i++) {
                        SecondaryIndex item = adviceItems.get(i);
                        if (item.isSelected()) {//找到选中的
                            if (TextUtils.isEmpty(ids)) {
                                ids = item.getId();
                            } else {
                                ids = ids + "," + item.getId();
                            }
                            selectedIds.add(item.getId());
                        }
                    }
                    if (selectedIds.size() != adviceItems.size()) {//有的取消选择了
                        // A non-numeric score throws here after ids is complete. The exception is
                        // caught, so page keeps the raw score.
                        if (Integer.parseInt(scoreItem.getScore()) > 1) {
                            page = (Integer.parseInt(scoreItem.getScore()) - 1) + "";
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A copy is stored, so later clears of selectedIds leave the tab's saved ids
                // intact.
                currentTab.setScore_ids(new ArrayList<>(selectedIds));
                presenter.loadEvaluation(page,ids);
            }

            @Override
            public void onlyLeftOne() {
                showToast("至少选择一项!");
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(evaluationAdapter);
        // Restores the saved selection. Each matching sub-item and its parent are marked, and the
        // adapter's previous position ends at the index of the last parent that holds a match.
        List<String> checkIds = currentTab.getScore_ids();
        if(checkIds!=null && checkIds.size()>0){
            selectedIds.addAll(checkIds);
            List<StairIndex> scoreItems = currentTab.getType_info();
            if (scoreItems != null && scoreItems.size() > 0) {
                for (int i = 0; i < scoreItems.size(); i++) {
                    StairIndex scoreItem = scoreItems.get(i);
                    List<SecondaryIndex> adviceItems = scoreItem.getList();
                    if(adviceItems==null || adviceItems.size()==0)  continue;
                    for (SecondaryIndex item : adviceItems) {
                        if(checkIds.contains(item.getId())){
                            item.setSelected(true);
                            scoreItem.setSelected(true);
                            if(evaluationAdapter!=null){
                                evaluationAdapter.setPreStairIndexSelectPosition(i);
                            }
                        }
                    }
                }
                if(evaluationAdapter!=null)  evaluationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A single player is reused for every clip. playUrl prepares it asynchronously and onPrepared
     * starts playback.
     */
    public final void setupMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnErrorListener(this::onError);
        mediaPlayer.setOnCompletionListener(this::onCompletion);
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer.start();
    }

    /**
     * Resets the playing animation to its first frame and stops it. Returning false lets
     * MediaPlayer go on to call the completion listener, which then finds playingImage already
     * null.
     */
    private boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (playingImage != null) {
            AnimationDrawable drawable = (AnimationDrawable) playingImage.getDrawable();
            drawable.selectDrawable(0);
            drawable.stop();
            playingImage = null;
        }
        return false;
    }

    private void onCompletion(MediaPlayer mediaPlayer) {
        if (playingImage != null) {
            AnimationDrawable drawable = (AnimationDrawable) playingImage.getDrawable();
            drawable.selectDrawable(0);
            drawable.stop();
            playingImage = null;
        }
    }

    /**
     * When another clip's image is animating, it is reset to its first frame before the new one
     * starts. The clip URL is the base URL followed by the item's vid.
     */
    public final void playAudio(BaiduAsrText item, ImageView image) {
        if (playingImage == null) {
            playingImage = image;
            AnimationDrawable drawable = (AnimationDrawable) image.getDrawable();
            drawable.start();
        } else {
            AnimationDrawable playingDrawable = (AnimationDrawable) playingImage.getDrawable();
            playingDrawable.selectDrawable(0);
            playingDrawable.stop();
            playingImage = image;
            AnimationDrawable drawable = (AnimationDrawable) image.getDrawable();
            drawable.start();
        }
        String url = Constant.getBaseUrl() + item.getVid();
        playUrl(url);
    }

    @Override
    public void refreshAudioList() {
        if (asrTextAdapter != null) {
            asrTextAdapter.notifyDataSetChanged();
            scrollView.post(() -> scrollToBottom());
        }
    }

    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @SuppressLint("CheckResult")
    public void pickAudio() {
        // Allows up to 9 picks under request code 112. onActivityResult hands that result to
        // presenter.addMedia.
        ImagePicker.pickImages(getActivity(), 9, 112);
    }

    public void playUrl(String url) {
        try {
            // reset returns the player to the idle state, which setDataSource requires even while
            // a clip is playing or prepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openProgressPage() {
        Intent intent = new Intent(getContext(), ProgressActivity.class);
        startActivity(intent);
    }

    @Override
    public void updateAudioItem(int position) {
        if (asrTextAdapter != null) asrTextAdapter.removeItem(position);
    }

    /**
     * Finds the first audio entry whose non-empty vid equals the item's vid. It rebinds only that
     * row, with the audio payload, and does nothing when no entry matches.
     */
    @Override
    public void refreshAudioItem(BaiduAsrText item) {
        List<BaiduAsrText> list = presenter.getAudioList();
        String id;
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            BaiduAsrText asrTextItem = list.get(i);
            id = asrTextItem.getVid();
            if (!TextUtils.isEmpty(id) && id.equals(item.getVid())) {
                index = i;
                break;
            }
        }
        if(index>-1) {
            asrTextAdapter.notifyItemChanged(index, BaiduAsrTextAdapter.PAYLOAD_AUDIO);
        }
    }

    @Override
    public void postTabEvent(int pos) {
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_PROGRESS, pos));
    }

    @Override
    public void postRefreshEvent() {
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_FINISH, 0));
    }


    @Override
    public String getCurrentTabId() {
        // Throws when currentTab or its type name is null.
        return currentTab.getType_name().getId();
    }

    /**
     * The delete goes to the presenter only when "确定" is tapped. Back press, an outside touch or
     * cancel dismiss the dialog without deleting.
     */
    public final void confirmDeleteAudio(BaiduAsrText item,int position) {
        new XPopup.Builder(getContext()).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定", () -> {
                    deleteAudio(item,position);
                }, null, false).show();
    }

    private void deleteAudio(BaiduAsrText item,int position) {
        presenter.removeAudio(item,position);
    }



    @Override
    public LocalMedia getPendingMedia() {
        return pendingMedia;
    }


    /**
     * Also builds the video grid, so initUI sets up both lists. The audio adapter shares
     * presenter.getAudioList() in the same way.
     */
    public final void setupAudioList(){
        setupVideoList();
        asrTextAdapter = new BaiduAsrTextAdapter(getContext(), presenter.getAudioList());
        rvAudio.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAudio.setAdapter(asrTextAdapter);
        asrTextAdapter.setListener(new BaiduAsrTextAdapter.OnAsrItemListener() {
            @Override
            public void onItemClick(BaiduAsrText item,int position) {
                confirmDeleteAudio(item,position);
            }

            @Override
            public void onAudioPlay(BaiduAsrText item, ImageView imageView) {
                playAudio(item, imageView);
            }
        });
    }

    public final void setupMessageListener() {
        messageBottomLayout.setMessageBottomListener(new MessageBottomListener() {
            @Override
            public void onInputFocus() {
                // Shows advice only when at least one group is loaded, with the same
                // owner-or-admin rule as the score list. Otherwise it shows a toast.
                if(presenter.getAdviceGroups().size()>0) {
                    String id = Config.getInstance().getUser().getUuid();
                    boolean canOperate = (!TextUtils.isEmpty(id) && id.equals(bean.getOwnerUuid())) || Config.getInstance().isAdmin();
                    messageBottomLayout.showAdvice(presenter.getAdviceGroups(),canOperate);
                }else{
                    showToast("暂没有评价建议！");
                }
            }

            @Override
            public void onVideoSelected() {
                onVideoClicked();
            }

            @Override
            public void onImageSelected() {
                pickAudio();
            }

            // Reads only the first advice group and joins its selected option ids with commas. It
            // submits even when none is selected, in which case ids is empty. A group with null
            // options submits nothing.
            @Override
            public void onAdviceCollapse() {
                try {
                    if (presenter.getAdviceGroups().size() > 0) {
                        AdviceGroup adviceGroup = presenter.getAdviceGroups().get(0);
                        List<AdviceOption> options = adviceGroup.getOptions();
                        if(options==null)   return;
                        String ids = "";
                        for (AdviceOption option : options) {
                            if(option.isSelected()){
                                if(TextUtils.isEmpty(ids)){
                                    ids = option.getId();
                                }else{
                                    ids+= ("," + option.getId());
                                }
                            }
                        }
                        presenter.submitEvaluation(ids,getCurrentTabId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessageSend(String att, String content) {
                presenter.sendMessage(att,content,null);
            }
        });
    }



    /**
     * The presenter calls this once the tabs are loaded. The strip is horizontal and centres the
     * chosen tab, and the first tab is selected right away.
     */
    @Override
    public void setupTabList() {
        tabLayoutManager = new CenterLayoutManager(getContext());
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTab.setLayoutManager(tabLayoutManager);
        mainTabAdapter = new LevelEvaluationMainTabAdapter(getContext(), presenter.getTabs());
        rvTab.setAdapter(mainTabAdapter);
        mainTabAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                selectTab(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        selectTab(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 114 means the item page returned OK, so the levels are reloaded. 111 is a video pick:
        // its first item is sent to speech recognition, using the real path when the path is a
        // content URI.
        if(requestCode==114 && resultCode==Activity.RESULT_OK){
            presenter.loadLevels();
        }else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            pendingMedia = PictureSelector.obtainSelectorList(data).get(0);
            String path = pendingMedia.getPath();
            if (PictureMimeType.isContent(path)) {
                presenter.recognizeAudio(pendingMedia.getRealPath());
            } else {
                presenter.recognizeAudio(path);
            }
        } else if (requestCode == 112) {//选择视频上传
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() > 0) {
                presenter.addMedia(selectList);
            }
        } else if(requestCode==113 && data!=null){
            String uuid = data.getStringExtra("String1");
            if (!TextUtils.isEmpty(uuid)) {
                // The recording in outfile.pcm is copied to a random-named file before sending, so
                // the next recording does not overwrite it.
                String originPath = StoragePaths.CACHE_DIR + "outfile.pcm";
                String targetPath = StoragePaths.CACHE_DIR +  UUID.randomUUID().toString() + ".pcm";
                FileUtils.copyFile(new File(originPath), new File(targetPath));
                String type = messageBottomLayout.getMessageFormTypeName();
                presenter.sendMessage(type, uuid, targetPath);
            }
        }
    }

    @Override
    public void refreshAudioData() {
        // Works like refreshMediaList but keeps whole items. The shared list is refilled in place
        // so asrTextAdapter sees the change.
        List<BaiduAsrText> list = presenter.getAllAudioItems();
        presenter.getAudioList().clear();
        if (list != null && list.size() > 0) {
            for (BaiduAsrText item : list) {
                if(item.belongsTo(getArgString1())){
                    presenter.getAudioList().add(item);
                }
            }
        }
        if (asrTextAdapter != null) {
            asrTextAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // stop throws IllegalStateException when the player was never prepared. Catching it
            // lets release still run.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Deletes the whole cache directory, including the copied .pcm files that were sent.
        FileUtils.deleteFile(new File(StoragePaths.CACHE_DIR));
    }


    @SuppressLint("CheckResult")
    public void onVideoClicked() {
        ImagePicker.pickVideo(getActivity(), 1, 111);
    }

    /**
     * Shows the operate bar only to the bean's owner. Unlike the other checks, the admin flag is
     * not considered here.
     */
    public void refreshOperateVisibility() {
        String id = Config.getInstance().getUser().getUuid();
        if(!TextUtils.isEmpty(id) && id.equals(bean.getOwnerUuid())){
            ll_operate.setVisibility(View.VISIBLE);
        }else{
            ll_operate.setVisibility(View.GONE);
        }
    }

    @Override
    public String getArgString1() {
        return argString1;
    }

    @Override
    public String getArgString3() {
        return argString3;
    }

    private void deleteMedia(LocalMedia media,int position){
        presenter.removeMedia(media,position);
    }

    public final void confirmDeleteMedia(LocalMedia media,int position) {
        new XPopup.Builder(getContext()).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定", () -> {
                    deleteMedia(media,position);
                }, null, false).show();
    }

    @OnClick(R.id.levelEvaluationItem)
    public void onLevelEvaluationItemClicked() {
        String id = Config.getInstance().getUser().getUuid();
        // Builds one EvaluationLevel per tab with a non-null type name. Note the order: argString2
        // goes out as "String1" and argString1 as "String2". Request code 114 makes an OK result
        // reload the levels.
        if((!TextUtils.isEmpty(id) && id.equals(bean.getOwnerUuid()))||Config.getInstance().isAdmin()) {
            tabItems.clear();
            for (LevelEvaluationMain tabItem : presenter.getTabs()) {
                LevelEvaluationMain.TypeName tabInfo = tabItem.getType_name();
                if(tabInfo!=null)   tabItems.add(new EvaluationLevel(tabInfo.getId(),tabInfo.getName()));
            }
            Intent intent = new Intent(getContext(), LevelEvaluationItemActivity.class);
            intent.putExtra("String1", argString2);
            intent.putExtra("String2", argString1);
            intent.putExtra("String3", argString3);
            intent.putExtra("bean", tabItems);
            startActivityForResult(intent, 114);
        }else{
            showToast("没有操作权限！");
        }
    }
}
