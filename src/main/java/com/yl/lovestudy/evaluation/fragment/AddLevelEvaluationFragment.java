/*
 * A screen for adding a level evaluation. initUI reads the serialized arguments: the evaluation
 * bean, the student list and two strings. initView then builds the level list, the media grid, the
 * audio list, the media player and the bottom message bar, and asks the presenter to load data. As
 * the contract view, it answers the presenter's queries (selected uuids, chosen media, current id,
 * strings) and carries out its refresh and event requests. The media and speech-text lists live in
 * the DataManager singleton, shared by the adapters and the presenter. Picker results return
 * through onActivityResult by request code and are passed to the presenter.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.luck.lib.camerax.utils.DensityUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.evaluation.adapter.BaiduAsrTextAdapter;
import com.yl.lovestudy.evaluation.adapter.GridImageAdapter;
import com.yl.lovestudy.evaluation.adapter.LevelEvaluationAdapter;
import com.yl.lovestudy.evaluation.widget.MessageBottomLayout;
import com.yl.lovestudy.mvp.activity.PreviewActivity;
import com.yl.lovestudy.mvp.activity.ProgressActivity;
import com.yl.lovestudy.picturese.FullyGridLayoutManager;
import com.yl.lovestudy.widget.MyScrollView;

import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.FileUtils;
import com.lxj.xpopup.XPopup;
import com.yl.lovestudy.Constant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.yl.lovestudy.evaluation.bean.SecondaryIndex;
import com.yl.lovestudy.evaluation.bean.AdviceOption;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.yl.lovestudy.evaluation.bean.StairIndex;
import com.yl.lovestudy.bean.ClassStudent;

import com.yl.lovestudy.evaluation.contract.AddLevelEvaluationContract;

import com.yl.lovestudy.evaluation.utils.DataManager;

import com.yl.lovestudy.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;

import com.yl.lovestudy.evaluation.widget.MessageBottomListener;

import com.yl.lovestudy.evaluation.utils.StoragePaths;

import com.yl.lovestudy.evaluation.presenter.AddLevelEvaluationPresenter;

public  class AddLevelEvaluationFragment extends BaseFragment<AddLevelEvaluationContract.Presenter> implements AddLevelEvaluationContract.View {

    // UI组件
    @BindView(R.id.scroll_view)        public MyScrollView scrollView; // 滚动视图
    @BindView(R.id.rv_video)           public RecyclerView rvVideo; // 视频列表
    @BindView(R.id.rv_audio)           public RecyclerView rvAudio; // 音频列表
    @BindView(R.id.rv)                 public RecyclerView rv; // 评价等级列表
    @BindView(R.id.message_bottom)     public MessageBottomLayout  messageBottomLayout;


    // 适配器
    public BaiduAsrTextAdapter audioAdapter; // 音频适配器
    public LevelEvaluationAdapter levelAdapter; // 评价等级适配器
    public GridImageAdapter imageAdapter; // 图片适配器
    // 媒体播放器
    public MediaPlayer mediaPlayer;
    /**
     * Ids of the second-level items selected in the most recent level callback. A copy is stored
     * on bean as score_ids.
     */
    public List<String> selectedIds = new ArrayList<>();
    /**
     * Students passed in under "bean2". Their selected flags decide what getSelectedUuids returns.
     */
    public ArrayList<ClassStudent> beanList;
    /** 播放音频时正在播放的音频控制ImageView */
    public ImageView playingImage;
    /**
     * The evaluation being edited, read from "bean". initLevelList and getCurrentId dereference
     * it, so initUI must have filled it before initView runs.
     */
    public LevelEvaluationMain bean;
    public String stringArg1;
    public String stringArg2;
    /** 当前选中的视频本地资源 */
    public LocalMedia localMedia;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_level_evaluation;
    }

    /** 读取传入Fragment的参数 */
    @Override
    public void initUI() {
        // Assumes arguments were set. Each key maps to one field: "bean", "bean2", "String1",
        // "String2".
        bean = (LevelEvaluationMain) getArguments().getSerializable("bean");
        beanList = (ArrayList<ClassStudent>) getArguments().getSerializable("bean2");
        stringArg1 = getArguments().getString("String1");
        stringArg2 = getArguments().getString("String2");
    }

    @Override
    public void initView() {
        // 初始化各个组件
        initLevelList();
        // initAudioList also builds the video grid, so no separate initVideoList call is needed
        // here.
        initAudioList();
        initMediaPlayer();
        // All adapters and listeners are in place before mPresenter.initData runs, so any refresh
        // the presenter triggers finds them ready.
        initMessageBottom();

        // 加载数据
        mPresenter.initData();
    }

    /** 获取选中条目的Uuid，无选中时返回String1参数 */
    @Override
    public String getSelectedUuids() {
        // Joins the uuids of the selected students with commas. For example, A(uuid a, selected),
        // B(unselected) and C(uuid c, selected) give "a,c". A null list, an empty list or no
        // selection falls back to stringArg1.
        if (beanList != null && beanList.size() > 0) {
            String uuids = "";
            for (ClassStudent item : beanList) {
                if (item.isSelected()) {
                    if (TextUtils.isEmpty(uuids)) {
                        uuids = item.getUuid();
                    } else {
                        uuids = uuids + "," + item.getUuid();
                    }
                }
            }
            return TextUtils.isEmpty(uuids) ? stringArg1 : uuids;
        } else {
            return stringArg1;
        }
    }

    /** 获取当前选中的视频本地资源 */
    @Override
    public LocalMedia getSelectedMedia() {
        return localMedia;
    }

    /** 获取当前小组ID */
    @Override
    public String getCurrentId() {
        // Needs bean and its type_name to be non-null.
        return bean.getType_name().getId();
    }

    /** 刷新图片适配器 */
    @Override
    public void refreshLevelAdapter() {
        // Despite the name, this refreshes the media grid adapter, not the level list.
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /** 刷新语音适配器并滚动到底部 */
    @Override
    public void refreshAudioAndScroll() {
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
            // Posted so that the scroll runs after the notified change has been laid out and the
            // new rows count toward the scroll height.
            scrollView.post(() -> scrollToBottom());
        }
    }

    /** 打开进度界面 */
    @Override
    public void openProgress() {
        startActivity(new Intent(getContext(), ProgressActivity.class));
    }

    /** 通知音频适配器移除指定项 */
    @Override
    public void updateAudioProgress(int idx) {
        // Despite the name, this removes the item at idx from the audio adapter.
        if (audioAdapter != null) {
            audioAdapter.removeItem(idx);
        }
    }

    /** 刷新音频列表项 */
    @Override
    public void refreshAudioItem(BaiduAsrText bean) {
        // 查找目标位置
        List<BaiduAsrText> data = DataManager.getInstance().getAsrTextList();
        // Finds the first entry whose non-empty vid equals bean's vid. When nothing matches, idx
        // stays -1 and nothing is refreshed.
        int idx = -1;
        for (int i = 0; i < data.size(); i++) {
            String id = data.get(i).getVid();
            if (!TextUtils.isEmpty(id) && id.equals(bean.getVid())) {
                idx = i;
                break;
            }
        }
        // 刷新列表项
        if (idx > -1) {
            // The payload lets the adapter rebind only the audio part of that row instead of the
            // whole item.
            audioAdapter.notifyItemChanged(idx, BaiduAsrTextAdapter.PAYLOAD_AUDIO);
        }
    }

    /** 发送类型选择事件 */
    @Override
    public void postTypeEvent(int state) {
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_PROGRESS, state));
    }

    /** 发送清除事件 */
    @Override
    public void postDefaultEvent() {
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_FINISH, 0));
    }

    @Override
    public String getString1() {
        return stringArg1;
    }

    @Override
    public String getString2() {
        return stringArg2;
    }


    // 初始化方法

    /** 初始化评价等级列表 */
    public void initLevelList() {
        // Starts from an empty selection. Saved ids are added back further down from
        // bean.getScore_ids.
        selectedIds.clear();
        // 初始化适配器，传入评价等级数据
        levelAdapter = new LevelEvaluationAdapter(context, bean.getType_info(),true);
        // 设置等级选择监听器
        levelAdapter.setLevelEvaluationCall(new LevelEvaluationAdapter.LevelEvaluationCall() {

            @Override
            public void onLevelEvaluationCall(StairIndex item) {
                // Rebuilds the selection from this level's items. For example, a score of "3" with
                // 3 of 4 items selected gives ids "a,b,c" and level "2". With all 4 selected, the
                // level stays "3". A score of "1" never drops below "1".
                List<SecondaryIndex> adviceList = item.getList();
                selectedIds.clear(); // 清空之前的选中项
                String level = item.getScore();
                String ids = "";
                try {
                    // 遍历建议项，收集选中的ID
                    for (int i = 0; i < adviceList.size(); i++) {
                        SecondaryIndex adviceItem = adviceList.get(i);
                        if (adviceItem.isSelected()) {
                            if (TextUtils.isEmpty(ids)) {
                                ids = adviceItem.getId();
                            } else {
                                ids = ids + "," + adviceItem.getId();
                            }
                            selectedIds.add(adviceItem.getId());
                        }
                    }
                    // 如果没有全部选中且等级大于1，则降级
                    if (selectedIds.size() != adviceList.size()) {
                        if (Integer.parseInt(item.getScore()) > 1) {
                            level = "" + (Integer.parseInt(item.getScore()) - 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 更新选中状态并上报
                bean.setScore_ids(new ArrayList<>(selectedIds));
                mPresenter.requestLevel(level, ids);
            }

            @Override
            public void onlyLeftOne() {
                showToast("至少选择一项!"); // 选择为空时提示用户
            }
        });
        // 设置RecyclerView布局和适配器
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(levelAdapter);
        // 处理已选中项
        List<String> selectedIds = bean.getScore_ids();
        if (selectedIds != null && selectedIds.size() > 0) {
            this.selectedIds.addAll(selectedIds);
            List<StairIndex> levels = bean.getType_info();
            if (levels != null && levels.size() > 0) {
                for (int i = 0; i < levels.size(); i++) {
                    StairIndex scoreItem = levels.get(i);
                    List<SecondaryIndex> items = scoreItem.getList();
                    if (items != null && items.size() != 0) {
                        for (SecondaryIndex adviceItem : items) {
                            // 标记已选中项
                            if (selectedIds.contains(adviceItem.getId())) {
                                adviceItem.setSelected(true);
                                scoreItem.setSelected(true);
                                // 刷新列表项状态
                                if (levelAdapter != null) {
                                    // Called for every matching item, so the remembered position
                                    // ends up at the highest level index that holds a saved id.
                                    levelAdapter.setPreStairIndexSelectPosition(i);
                                }
                            }
                        }
                    }
                }
                // 通知数据集变化
                if (levelAdapter != null) {
                    // A single full refresh after all levels are marked, instead of one per match.
                    levelAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /** 初始化音频列表 */
    public final void initAudioList() {
        // 初始化视频列表
        initVideoList();
        // 初始化音频适配器
        audioAdapter = new BaiduAsrTextAdapter(getContext(), DataManager.getInstance().getAsrTextList());
        // 设置音频列表布局和适配器
        rvAudio.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built on DataManager's speech-text list. refreshAudioItem and updateAudioProgress
        // address rows by index into that list.
        rvAudio.setAdapter(audioAdapter);
        // 设置音频项点击和播放监听器
        audioAdapter.setListener(new BaiduAsrTextAdapter.OnAsrItemListener() {
            @Override
            public void onItemClick(BaiduAsrText item, int idx) {
                showDeleteAudioDialog(item, idx); // 点击音频项时弹出删除确认框
            }

            @Override
            public void onAudioPlay(BaiduAsrText item, ImageView image) {
                playAudio(item, image); // 点击播放按钮时播放音频
            }
        });
    }

    /** 初始化底部消息栏 */
    public final void initMessageBottom() {
        // 设置消息栏点击监听器
        messageBottomLayout.setMessageBottomListener(new MessageBottomListener() {

            @Override
            public void onAdviceCollapse() {
                // 提交第一组中选中的评价建议
                try {
                    // Only the first advice group is considered. Any exception while collecting
                    // ids is printed and the submit is skipped.
                    if (mPresenter.getGroups().size() > 0) {
                        List<AdviceOption> list = mPresenter.getGroups().get(0).getOptions();
                        if (list != null) {
                            String ids = "";
                            for (AdviceOption option : list) {
                                if (option.isSelected()) {
                                    if (TextUtils.isEmpty(ids)) {
                                        ids = option.getId();
                                    } else {
                                        ids = ids + "," + option.getId();
                                    }
                                }
                            }
                            // Submits even when no option is selected, passing an empty ids
                            // string.
                            mPresenter.submitEvaluation(ids, getCurrentId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onVideoSelected() {
                onVideoClicked();
            }

            @Override
            public void onImageSelected() {
                onPictureBtnClicked();
            }

            @Override
            public void onInputFocus() {
                // Opens the advice panel only when the presenter already holds groups. Otherwise
                // it shows a toast.
                if (mPresenter.getGroups().size() > 0) {
                    messageBottomLayout.showAdvice(mPresenter.getGroups(), true);
                } else {
                    showToast("暂没有评价建议！");
                }
            }

            @Override
            public void onMessageSend(String type, String content) {
                // A null third argument means no audio file goes with a typed message. Compare the
                // recorded path passed in onActivityResult.
                mPresenter.sendMessage(type, content, null);
            }
        });
    }

    /** 初始化视频列表（图片/视频混用） */
    public final void initVideoList() {
        // 创建全网格布局管理器（每行4个）
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        // Four columns per row. The spacing decoration below uses the same count, with 8dp
        // converted to pixels.
        rvVideo.setLayoutManager(layoutManager);

        // 关闭条目变更动画
        RecyclerView.ItemAnimator itemAnimator = rvVideo.getItemAnimator();
        // Turning off change animations keeps rows from cross-fading when they are rebound. The
        // cast assumes the animator is a SimpleItemAnimator.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // 添加网格间距装饰
        rvVideo.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(getContext(), 8), false));

        // 初始化适配器并设置列表
        imageAdapter = new GridImageAdapter(getContext(), DataManager.getInstance().getMediaList());
        rvVideo.setAdapter(imageAdapter);

        // 设置媒体操作监听器
        imageAdapter.setListener(new GridImageAdapter.OnMediaActionListener() {
            // idx indexes DataManager's media list, the same list the adapter was built on.
            @Override
            public void onDelete(int idx) {
                // 获取待删除的本地资源
                LocalMedia item = DataManager.getInstance().getMediaList().get(idx);
                // 弹出删除确认框
                showDeleteVideoDialog(item, idx);
            }

            /** 列表项点击 */
            @Override
            public void onItemClick(View view, int idx) {
                // 启动预览界面
                Intent intent = new Intent(getContext(), PreviewActivity.class);
                intent.putExtra("bean", DataManager.getInstance().getMediaList());
                // The preview opens at the tapped position within the full media list passed as
                // "bean".
                intent.putExtra("int1", idx); // 当前项下标
                startActivity(intent);
            }
        });
    }

    /** 初始化媒体播放器 */
    public final void initMediaPlayer() {
        // A single player is reused for every clip. The listeners route into the private handlers
        // below.
        mediaPlayer = new MediaPlayer();
        // 设置准备、错误、完成监听
        mediaPlayer.setOnPreparedListener(mp -> onPrepared(mp));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> onPlaybackError(mp, what, extra));
        mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(mp));
    }

    // 业务方法

    /** 滚动到底部 */
    private void scrollToBottom() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /** 播放指定音频 */
    public final void playAudio(BaiduAsrText item, ImageView image) {
        // 控制播放按钮动画
        if (playingImage == null) {
            // First playback: only the new icon's animation needs starting.
            playingImage = image;
            ((AnimationDrawable) image.getDrawable()).start();
        } else {
            // Resets the previous icon to its first frame before switching. Tapping the same row
            // again restarts its animation and playback.
            AnimationDrawable current = (AnimationDrawable) playingImage.getDrawable();
            current.selectDrawable(0);
            current.stop();
            playingImage = image;
            ((AnimationDrawable) image.getDrawable()).start();
        }
        // 播放音频文件
        startPlayback(Constant.getBaseUrl() + item.getVid());
    }

    /** 开始播放音频 */
    public void startPlayback(String url) {
        try {
            // reset returns the player to its idle state, so setDataSource is valid even while a
            // previous clip is playing. prepareAsync avoids blocking the UI thread, and playback
            // starts in onPrepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 播放准备完成时启动播放 */
    private void onPrepared(MediaPlayer mp) {
        // mp and mediaPlayer are the same object here, because only that player registers this
        // listener.
        mediaPlayer.start();
    }

    /** 播放错误时恢复动画状态 */
    private boolean onPlaybackError(MediaPlayer mp, int what, int extra) {
        if (playingImage != null) {
            AnimationDrawable ad = (AnimationDrawable) playingImage.getDrawable();
            ad.selectDrawable(0);
            ad.stop();
            playingImage = null;
        }
        // Returning false tells MediaPlayer the error was not handled, so the completion listener
        // also fires. By then playingImage is already null.
        return false;
    }

    /** 播放完成时恢复动画状态 */
    private void onPlaybackComplete(MediaPlayer mp) {
        if (playingImage != null) {
            AnimationDrawable ad = (AnimationDrawable) playingImage.getDrawable();
            ad.selectDrawable(0);
            ad.stop();
            playingImage = null;
        }
    }

    /** 显示删除音频确认对话框 */
    public final void showDeleteAudioDialog(BaiduAsrText item, int idx) {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定", () -> deleteAudioItem(item, idx), null, false)
                .show();
    }

    /**
     * The presenter carries out the deletion. The confirm dialog only routes the chosen item and
     * index here.
     */
    private void deleteAudioItem(BaiduAsrText item, int idx) {
        mPresenter.deleteAudio(item, idx);
    }

    /** 点击选择视频按钮 */
    @SuppressLint("CheckResult")
    public void onVideoClicked() {
        // 打开视频选择器
        ImagePicker.pickVideo(getActivity(), 1, 111);
    }

    /**
     * Request codes tie the pickers to onActivityResult: 111 picks one video, and 112 picks up to
     * 9 images.
     */
    @SuppressLint("CheckResult")
    public void onPictureBtnClicked() {
        // 打开图片选择器，最多选择9张
        ImagePicker.pickImages(getActivity(), 9, 112);
    }

    /** 显示删除视频确认对话框 */
    public final void showDeleteVideoDialog(LocalMedia item, int idx) {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定", () -> deleteVideoItem(item, idx), null, false)
                .show();
    }

    private void deleteVideoItem(LocalMedia item, int idx) {
        mPresenter.deleteVideo(item, idx);
    }

    /** 处理选择结果回调 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Video result: only the first pick is used. It is kept in localMedia so getSelectedMedia
        // can return it.
        if (requestCode == 111) { // 处理视频选择结果
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result == null || result.isEmpty()) {
                return;
            }
            localMedia = result.get(0); // 获取选中的图片视频本地资源
            // 上传选中的视频
            String path = localMedia.getPath();
            if (PictureMimeType.isContent(path)) {
                mPresenter.uploadVideo(localMedia.getRealPath());
            } else {
                mPresenter.uploadVideo(path);
            }
        } else if (requestCode == 112) { // 处理图片选择结果
            List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
            if (result != null && result.size() > 0) {
                mPresenter.uploadImages(result);
            }
        } else if (requestCode == 113) { // 处理录音结果
            // Recording result: the text arrives under "String1". Empty text sends nothing.
            if (data == null) {
                return;
            }
            String content = data.getStringExtra("String1");
            if (!TextUtils.isEmpty(content)) {
                // 复制录音文件
                String originPath = StoragePaths.CACHE_DIR + "outfile.pcm";
                // The source recording always sits at the fixed name outfile.pcm, so each sent
                // message gets its own copy under a random UUID name.
                String targetPath = StoragePaths.CACHE_DIR + UUID.randomUUID().toString() + ".pcm";
                FileUtils.copyFile(new File(originPath), new File(targetPath));
                // 发送消息
                String type = messageBottomLayout.getMessageFormTypeName();
                mPresenter.sendMessage(type, content, targetPath);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 释放播放器资源
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException if the player never reached a playable state.
                // It is caught so that release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            // Cleared so the released player is not touched again.
            mediaPlayer = null;
        }
        // 清理临时文件
        FileUtils.deleteFile(new File(StoragePaths.CACHE_DIR));
    }

    /** Fragment恢复时刷新界面 */
    @Override
    public void onResume() {
        super.onResume();
        // Both lists read from DataManager, whose contents may have changed while the fragment was
        // not resumed.
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /** P层对象创建 */
    @Override
    public void createPresenter() {
        // Hands this fragment to the presenter as its view.
        mPresenter = new AddLevelEvaluationPresenter(this);
    }
}
