package com.yl.lovestudy.evaluation.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.nim.yl.upload.NOSUpload;
import com.netease.nim.yl.upload.NOSUploadHandler;
import com.yl.lovestudy.App;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.evaluation.bean.AdviceGroup;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;
import com.yl.lovestudy.evaluation.bean.StandardVideoResult;
import com.yl.lovestudy.evaluation.contract.AddLevelEvaluationContract;
import com.yl.lovestudy.evaluation.utils.DataManager;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.AppUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the level-evaluation adding screen: the students evaluated (getSelectedUuids) in the
 * evaluation (String2) under the page's type. The student's (String1) pictures, videos and
 * messages of the evaluation go to DataManager, shared by the pages.
 */
public class AddLevelEvaluationPresenter extends AddLevelEvaluationContract.Presenter {
    private final List<AdviceGroup> mGroups = new ArrayList<>();
    private NOSUpload mNOSUpload;

    public AddLevelEvaluationPresenter(AddLevelEvaluationContract.View view) {
        super(view);
    }

    private String students() {
        return mView.getSelectedUuids();
    }

    private String standard() {
        return mView.getString2();
    }

    @Override
    public List<AdviceGroup> getGroups() {
        return mGroups;
    }

    @Override
    public void initData() {
        addRx2Destroy(new RxSubscriber<List<AdviceGroup>>(Api.getStandardAdvice(standard(), students())) {
            @Override
            protected void _onNext(List<AdviceGroup> list) {
                mGroups.clear();
                if (list != null) {
                    mGroups.addAll(list);
                }
            }
        });
        loadMedia(false);
    }

    /**
     * The student's pictures and videos, and messages (those with a recognised text); scroll: a
     * message was just sent, the list shows its end.
     */
    private void loadMedia(boolean scroll) {
        addRx2Destroy(new RxSubscriber<List<BaiduAsrText>>(Api.indexStandardStudentsMedia(standard())) {
            @Override
            protected void _onNext(List<BaiduAsrText> list) {
                List<BaiduAsrText> messages = DataManager.getInstance().getAsrTextList();
                List<LocalMedia> media = DataManager.getInstance().getMediaList();
                messages.clear();
                media.clear();
                if (list != null) {
                    for (BaiduAsrText item : list) {
                        if (!item.belongsTo(mView.getString1())) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(item.getTrans_text())) {
                            messages.add(item);
                        } else if ((item.getVod_info() != null && !TextUtils.isEmpty(item.getVod_info().getPlayUrl()))
                                || !TextUtils.isEmpty(item.getVid())) {
                            media.add(item.getMedia());
                        }
                    }
                }
                mView.refreshLevelAdapter();
                if (scroll) {
                    mView.refreshAudioAndScroll();
                }
            }
        });
    }

    @Override
    public void requestLevel(String level, String ids) {
        addRx2Destroy(new RxSubscriber<String>(Api.rateStandardScore(students(), ids, level, mView.getCurrentId(), standard())) {
            @Override
            protected void _onNext(String s) {
            }
        });
    }

    @Override
    public void submitEvaluation(String adviceIds, String typeId) {
        addRx2Destroy(new RxSubscriber<String>(Api.saveStandardAdvice(standard(), students(), typeId, adviceIds)) {
            @Override
            protected void _onNext(String s) {
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void sendMessage(String form, String content, String voicePath) {
        addRx2Destroy(new RxSubscriber<String>(Api.addStandardMessage(standard(), students(), form, content, voicePath)) {
            @Override
            protected void _onNext(String s) {
                loadMedia(true);
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void uploadImages(List<LocalMedia> pictures) {
        for (LocalMedia picture : pictures) {
            String path = PictureMimeType.isContent(picture.getPath()) ? picture.getRealPath() : picture.getPath();
            addRx2Destroy(new RxSubscriber<String>(Api.addStandardPhoto(students(), standard(), path)) {
                @Override
                protected void _onNext(String vid) {
                    toast("发布成功");
                    loadMedia(false);
                }

                @Override
                protected void _onError(String message) {
                    toast(message);
                }
            });
        }
    }

    @Override
    public void deleteAudio(BaiduAsrText item, int position) {
        addRx2Destroy(new RxSubscriber<String>(Api.deleteEvaluationMedia(standard(), mView.getString1(), item.getVid())) {
            @Override
            protected void _onNext(String s) {
                mView.updateAudioProgress(position);
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void deleteVideo(LocalMedia media, int position) {
        addRx2Destroy(new RxSubscriber<String>(Api.deleteEvaluationMedia(standard(), mView.getString1(), media.getCustomData())) {
            @Override
            protected void _onNext(String s) {
                DataManager.getInstance().getMediaList().remove(media);
                mView.refreshLevelAdapter();
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void uploadVideo(String path) {
        File file = new File(path);
        if (mNOSUpload == null) {
            mNOSUpload = NOSUpload.getInstace(mContext);
            NOSUpload.Config config = new NOSUpload.Config();
            config.appKey = AppUtils.readAppKey(App.getInstance());
            config.accid = Config.getInstance().getUser().getUuid();
            config.token = Config.getInstance().getUser().getTOKEN();
            mNOSUpload.setConfig(config);
        }
        mView.openProgress();
        mNOSUpload.fileUploadInit(file.getName(), file.getName(), 176802, 174884, null, "", -1, null,
                new NOSUploadHandler.UploadInitCallback() {
                    @Override
                    public void onSuccess(String url, String bucket, String object) {
                        put(file, bucket, object, url);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        uploadFailed(message);
                    }
                });
    }

    private void put(File file, String bucket, String object, String token) {
        try {
            mNOSUpload.putFileByHttp(file, mNOSUpload.getUploadContext(file), bucket, object, token,
                    new NOSUploadHandler.UploadCallback() {
                        @Override
                        public void onUploadContextCreate(String requestURL, String context) {
                            mNOSUpload.setUploadContext(file, context);
                        }

                        @Override
                        public void onProcess(long current, long total) {
                            mView.postTypeEvent((int) (current * 100.0f / total));
                        }

                        @Override
                        public void onSuccess(CallRet ret) {
                            mNOSUpload.setUploadContext(file, "");
                            JSONObject retObj = null;
                            try {
                                retObj = new JSONObject(ret.getCallbackRetMsg()).optJSONObject("ret");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String vid = retObj == null ? null : retObj.optString("vid");
                            if (TextUtils.isEmpty(vid)) {
                                uploadFailed("发布失败");
                            } else {
                                addVideo(vid);
                            }
                        }

                        @Override
                        public void onFailure(CallRet ret) {
                            uploadFailed("发布失败");
                        }

                        @Override
                        public void onCanceled(CallRet ret) {
                            uploadFailed("发布失败");
                        }
                    }).join();
        } catch (Exception e) {
            uploadFailed("发布失败");
        }
    }

    private void addVideo(String vid) {
        addRx2Destroy(new RxSubscriber<StandardVideoResult>(Api.addStandardVideo(students(), standard(), vid)) {
            @Override
            protected void _onNext(StandardVideoResult result) {
                mView.postDefaultEvent();
                loadMedia(false);
            }

            @Override
            protected void _onError(String message) {
                uploadFailed(message);
            }
        });
    }

    private void uploadFailed(String message) {
        mView.postDefaultEvent();
        toast(message);
    }
}
