/*
 * Publishes a video by uploading it to the NOS video cloud and then reporting its returned video
 * id. There are two entry points. submit records the description, students, categories, source and
 * class, then uploads. uploadVideo uploads an answer's video. Either way the same chain runs in
 * order: loadDefaultAcceleratorConfig, initNosUpload, uploadInit, then doUpload, and its success
 * callback passes the vid to uploadSuccess. Fields written by submit are read only later in
 * uploadSuccess, once the asynchronous upload ends. Every failure path goes through
 * sendUploadError, which posts to mHandler to close the dialog and show a toast.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.upload.AcceleratorConfig;
import com.netease.nim.yl.upload.NOSUpload;
import com.netease.nim.yl.upload.NOSUploadHandler;
import com.socks.library.KLog;
import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.Category;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.activity.RankingActivity;
import com.yl.lovestudy.mvp.activity.SelectVideoActivity;
import com.yl.lovestudy.mvp.contract.UploadVideoContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.AppManager;
import com.yl.lovestudy.utils.AppUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVideoPresenter extends UploadVideoContract.Presenter {
    private static final String TAG = "UploadVideoPresenter";
    /**
     * mDescContent, mSrc, mClassId, mStudIds and mTypeId are captured by submit and read back by
     * uploadSuccess after the upload completes.
     */
    private String mDescContent;
    private String mSrc;
    private String mClassId;
    private String mStudIds = "";
    private String mFileName;
    /**
     * -1 means no category type chosen; submit resets it on each call before picking one.
     */
    private int mTypeId = -1;
    /**
     * Filled by getTypes; submit reads each Category's isSelected flag from this list, so getTypes
     * must have delivered a non-empty list for categories to count.
     */
    private List<Category> mCategories;
    private NOSUpload mNOSUpload;
    /**
     * Non-null only while putFileByHttp's upload is running; submitCancel and the success, failure
     * and cancel callbacks set it back to null.
     */
    private NOSUpload.UploadExecutor mUploadExecutor;
    private AcceleratorConfig mAcceleratorConfig;
    private static final int MSG_UPLOAD_ERROR = 1;
    /**
     * Comma-separated category ids sent with the video; submit doesn't reset it, so a null or
     * empty mCategories keeps the previous value.
     */
    private String mNodeIds = "";
    /**
     * Set by uploadVideo; once true, uploadSuccess hands the vid to the view instead of calling
     * Api.uploadVideo.
     */
    private boolean mAnswer;
    public UploadVideoPresenter(UploadVideoContract.View view) {
        super(view);
    }

    /**
     * 获取分类列表
     */
    @Override
    public void getTypes() {
        addRx2Stop(new RxSubscriber<List<Category>>(Api.getContentNode(App.getInstance().getConfig().getRoleName())){
            @Override
            protected void _onNext(List<Category> categorys) {
                // An empty result keeps any earlier categories and leaves the view unchanged.
                if(categorys.size() == 0){
                    return;
                }
                mCategories = categorys;
                mView.showTypes(mCategories);
            }
        });
    }

    /**
     * 发布动态
     */
    @Override
    public void submit(String desc,String fileName,List<ClassStudent.ChildrenBean> classStudents,String src,String classId) {
        // A blank path returns silently, while a path to a missing file gets a toast.
        if(TextUtils.isEmpty(fileName)){
            return;
        }
        File file = new File(fileName);
        if(!file.exists()){
            mView.toast("视频文件不存在");
            return;
        }

        mDescContent = desc;
        mSrc = src;
        mClassId = classId;
        // Cleared so ids and type from an earlier submit don't carry into this one.
        mStudIds = "";
        mTypeId = -1;

        //构造学生ID
        if(classStudents != null && classStudents.size() != 0){
            // Each id is written with a leading comma and the first character is then cut off. For
            // example, ids 3 and 7 give ",3,7", which becomes "3,7". A null or empty list leaves
            // mStudIds empty.
            StringBuffer buffer = new StringBuffer();
            for(ClassStudent.ChildrenBean classStudent:classStudents){
                buffer.append(",");
                buffer.append(classStudent.getId());
            }
            mStudIds = buffer.substring(1);
        }

        //获取分类ID
        if(mCategories != null && mCategories.size() != 0) {
            // Selected ids are joined the same way as student ids, and mTypeId comes only from the
            // first selected category. Example: selected ids 5 and 9 with types 2 and 4 give
            // mNodeIds "5,9" and mTypeId 2.
            StringBuffer buffer = new StringBuffer();
            for (Category category:mCategories){
                if(category.isSelected()){
                    buffer.append(",");
                    buffer.append(category.getId());
                    if(mTypeId == -1){
                        mTypeId = category.getTypeid();
                    }
                }
            }

            // With nothing selected, the first category supplies both the node id and the type.
            if(buffer.length() == 0){
                mNodeIds = mCategories.get(0).getId();
                mTypeId = mCategories.get(0).getTypeid();
            }else{
                mNodeIds = buffer.substring(1);
            }
        }
        // Wrapping the list in commas matches 96 only as a whole id: ",12,96," contains ",96," but
        // ",196," does not.
        if(App.getInstance().getConfig().isTeacher() && ("," + mNodeIds + ",").contains(",96,") && TextUtils.isEmpty(mStudIds)){
            mView.toast("选择类别需要选择对应学生");
            return;
        }

        // Source "live" replaces any category choice with fixed node and type values, after the
        // teacher check above has already run.
        if("live".equals(mSrc)){
            mNodeIds = "113";
            mTypeId = 176802;
        }
        // On a config error no dialog is shown and nothing is uploaded.
        if (loadDefaultAcceleratorConfig()) {
            mView.showDialog("正在上传...");
            initNosUpload();
            uploadInit(file);
        } else {
            mView.toast("初始化发布参数失败");
            KLog.d(TAG, "初始化发布参数失败");
        }
    }

    @Override
    public void onDestroy() {
        // Stops any running upload before the base class tears down.
        submitCancel();
        super.onDestroy();
    }

    /**
     * 发布取消
     */
    @Override
    public void submitCancel() {
        // Does nothing when no upload is running.
        if (mUploadExecutor != null) {
            mUploadExecutor.cancel();
            mUploadExecutor = null;
        }
    }

    /**
     * 初始化加速器配置信息
     * @return 是否初始化成功
     */
    private boolean loadDefaultAcceleratorConfig() {
        try {
            // Built once and reused for later uploads. The setters can throw the two caught
            // exceptions, and either one makes this method return false.
            if (mAcceleratorConfig == null) {
                mAcceleratorConfig = new AcceleratorConfig();
                // 65536 bytes is 64 KiB per chunk.
                mAcceleratorConfig.setChunkSize(65536);
                mAcceleratorConfig.setChunkRetryCount(2);
                mAcceleratorConfig.setConnectionTimeout(10000);
                mAcceleratorConfig.setSoTimeout(30000);
                mAcceleratorConfig.setLbsConnectionTimeout(10000);
                mAcceleratorConfig.setLbsSoTimeout(10000);
                mAcceleratorConfig.setRefreshInterval(2000L);
                mAcceleratorConfig.setMonitorInterval(120000L);
                mAcceleratorConfig.setMonitorThread(true);
                mAcceleratorConfig.setQueryRetryCount(2);
            }
        } catch (InvalidChunkSizeException | InvalidParameterException e) {
            KLog.d(TAG, "初始化发布参数失败");
            return false;
        }
        return true;
    }

    /**
     * 初始化NosUpload
     */
    private void initNosUpload() {
        // Created and configured only on first use; later uploads reuse the app key, account and
        // token read at that time.
        if (mNOSUpload == null) {
            mNOSUpload = NOSUpload.getInstace(mContext);
            NOSUpload.Config config = new NOSUpload.Config();
            config.appKey = AppUtils.readAppKey(App.getInstance());
            config.accid = NetIMCache.getAccount();
            config.token = NetIMCache.getToken();
            mNOSUpload.setConfig(config);
        }
    }

    /**
     * 初始化发布
     *
     * @param file 要发布的视频
     */
    private void uploadInit(File file) {
        mFileName = file.getName();
        // The init request carries the current mTypeId, so submit must set it before this call. On
        // success the server's bucket and object names lead into doUpload; on failure the message
        // goes to sendUploadError.
        mNOSUpload.fileUploadInit(mFileName,mFileName,mTypeId,173371,null,"",-1,null,
                new NOSUploadHandler.UploadInitCallback() {
                    @Override
                    public void onSuccess(String ret, String bucketName, String objectName) {
                        doUpload(file, bucketName, objectName, ret);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        KLog.d(TAG,"code = " + code + ", msg = " + msg);
                        sendUploadError(msg);
                    }
                });
    }

    /**
     * 开始发布
     *
     * @param file 要发布的视频
     * @param bucketName 存储桶名称
     * @param objectName 上传文件在NOS上的对象名称
     * @param ret 初始化返回的文本
     */
    private void doUpload(final File file, final String bucketName, final String objectName, String ret) {
        // A context stored for this file is passed back to the uploader. onUploadContextCreate
        // saves a new one, and success clears it with an empty string.
        String uploadContext = mNOSUpload.getUploadContext(file);
        try {
            mUploadExecutor = mNOSUpload.putFileByHttp(file, uploadContext, bucketName,
                    objectName, ret, new NOSUploadHandler.UploadCallback() {
                        @Override
                        public void onUploadContextCreate(String requestUrl, String uploadContext) {
                            mNOSUpload.setUploadContext(file, uploadContext);
                            KLog.d(TAG, "doUpload onUploadContextCreate: " + Thread.currentThread().getName());
                        }

                        @Override
                        public void onProcess(long current, long total) {
                            KLog.d(TAG, "doUpload onProcess: " + Thread.currentThread().getName());
                            KLog.d(TAG, "current = " + current + ", total = " + total);
                            // Float math gives a whole percent: current 3000 of total 8000 gives
                            // 37, which is odd and skipped. Only even percentages reach the view.
                            int progress = (int) (100.0F * current / total);
                            if(progress %2 == 0) {
                                mView.setUploadProgress(progress);
                            }
                        }

                        @Override
                        public void onSuccess(CallRet ret) {
                            KLog.d(TAG, "doUpload onSuccess: " + Thread.currentThread().getName());
                            String callbackRetMsg = ret.getCallbackRetMsg();
                            try {
                                // The vid is read from the "ret" object of the callback JSON. A
                                // missing object, an empty vid or unparsable JSON all end in
                                // sendUploadError.
                                JSONObject result = new JSONObject(callbackRetMsg).optJSONObject("ret");
                                String vid = null;
                                if (result != null) {
                                    vid = result.optString("vid");
                                }
                                // Cleared before reporting, so a later submitCancel doesn't act on
                                // a finished upload.
                                mUploadExecutor = null;
                                KLog.d(TAG, "播放地址 = http://nos.netease.com/" + bucketName + "/" + objectName);
                                mNOSUpload.setUploadContext(file, "");
                                if(!TextUtils.isEmpty(vid)) {
                                    uploadSuccess(vid);
                                } else {
                                    sendUploadError("发布失败");
                                }
                            } catch (JSONException e) {
                                sendUploadError("发布失败");
                            }
                        }

                        @Override
                        public void onFailure(CallRet ret) {
                            sendUploadError("发布失败");
                            KLog.d(TAG, "发布失败");
                            mUploadExecutor = null;
                        }

                        @Override
                        public void onCanceled(CallRet ret) {
                            try {
                                KLog.d(TAG, "发布取消");
                                mUploadExecutor = null;
                            } catch (Exception e) {
                            }
                        }
                    });

            // join blocks the calling thread until the executor ends. Exceptions from
            // putFileByHttp or join are logged and reported as a failure.
            mUploadExecutor.join();
        } catch (Exception e) {
            KLog.d(TAG, "发布发生异常");
            sendUploadError("发布失败");
        }
    }

    /**
     * The non-answer path sends the vid together with the fields saved by submit to
     * Api.uploadVideo. On success it closes SelectVideoActivity; parents are then sent to
     * RankingActivity, and everyone else just finishes.
     */
    private void uploadSuccess(String vid){
        // An answer's video goes back to the view, which sends it with the answer's text.
        if (mAnswer) {
            mView.dismissDialog();
            mView.submitRelease(vid);
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.uploadVideo(mSrc,mDescContent,mFileName,mTypeId, vid, mStudIds, mClassId,mNodeIds),mView){
            @Override
            protected void _onNext(String sign) {
                AppManager.getInstance().finishActivity(SelectVideoActivity.class);
                mView.toast("发布成功");
                if(App.getInstance().getConfig().isParent()) {
                    mView.gotoActivityAndFinish(new Intent(mContext, RankingActivity.class));
                }else{
                    mView.finishActivity();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.toast("发布失败");
            }
        });
    }

    /**
     * 通知发布失败
     *
     * @param msg 失败提示信息
     */
    private void sendUploadError(String msg) {
        // Upload errors are raised from uploader callbacks, so they are posted to mHandler, which
        // runs on the Looper of the thread that created this presenter, before the view is
        // touched.
        Message m = Message.obtain();
        m.what = MSG_UPLOAD_ERROR;
        m.obj = msg;
        mHandler.sendMessage(m);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_UPLOAD_ERROR is handled; its obj carries the toast text.
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_ERROR:
                    mView.dismissDialog();
                    mView.toast((String) msg.obj);
                    break;
            }
        }
    };

    /**
     * Uploads an answer's video to the video cloud; its id then goes to the view's submitRelease.
     */
    @Override
    public void uploadVideo(String videoPath) {
        File file = new File(videoPath);
        if (!file.exists()) {
            mView.toast("视频文件不存在");
            return;
        }
        // Marks this as an answer upload, so its completion goes to mView.submitRelease instead of
        // Api.uploadVideo.
        mAnswer = true;
        // Same chain as submit, but mTypeId and the other submit fields keep whatever values they
        // already have.
        if (loadDefaultAcceleratorConfig()) {
            mView.showDialog("正在上传...");
            initNosUpload();
            uploadInit(file);
        } else {
            mView.toast("初始化发布参数失败");
        }
    }

    /**
     * Sends an answer to an item ("uuid" of kind "tname"): its video's id, text and whether others
     * may see it.
     */
    @Override
    public void submitVideo(String tname, String uuid, String videoUrl, String type, String content, String isPublic, List<LocalMedia> images) {
        // On success it closes SelectVideoActivity, posts an EventRefresh through RxBus and
        // finishes the screen.
        addRx2Destroy(new RxSubscriber<String>(Api.uploadAnswer(tname, uuid, videoUrl, type, content, isPublic, images), mView) {
            @Override
            protected void _onNext(String s) {
                AppManager.getInstance().finishActivity(SelectVideoActivity.class);
                mView.toast("发布成功");
                RxBus.getInstance().send(new EventRefresh(5));
                mView.finishActivity();
            }
        });
    }
}
