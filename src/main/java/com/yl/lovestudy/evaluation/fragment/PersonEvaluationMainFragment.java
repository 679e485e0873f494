/*
 * Shows one evaluation record passed in the fragment arguments under "bean". initView fills the
 * main list and, for records that are not comprehensive, the header labels; initData measures the
 * record's audio clips and then lists them. Tapping a clip row goes through onAudioCall, which
 * moves the frame animation to the tapped row and hands the clip URL to play on the one shared
 * MediaPlayer. mIvAudio is the shared playback state: it holds the animating row icon, and each
 * stop path rewinds that animation to frame 0 and clears it. onPause resets the player and
 * onDestroyView releases it.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.evaluation.adapter.BaiduAsrPeopleAdapter;
import com.yl.lovestudy.evaluation.adapter.PersonEvaluationMainAdapter;
import com.yl.lovestudy.evaluation.bean.AsrText;
import com.yl.lovestudy.evaluation.bean.EvaluationMedia;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.yl.lovestudy.utils.FFmpegMediaMetadataRetrieverUtils;
import com.yl.lovestudy.utils.RxAsyncTask;
import com.yl.lovestudy.widget.EmptyView;

import java.io.IOException;

public class PersonEvaluationMainFragment extends BaseFragment {

    @BindView(R.id.rv)
    protected RecyclerView rv;
    @BindView(R.id.rv_audio)
    protected RecyclerView rv_audio;
    private PersonEvaluationMainAdapter mainAdapter;
    private BaiduAsrPeopleAdapter baiduAsrPeopleAdapter;
    private PersonalEvaluationMain personalEvaluationMain;
    @BindView(R.id.tv_pjsj)
    protected TextView tv_pjsj;
    @BindView(R.id.tv_gcls)
    protected TextView tv_gcls;
    @BindView(R.id.tv_hdms)
    protected TextView tv_hdms;
    @BindView(R.id.tv_chsp)
    protected TextView tv_chsp;
    @BindView(R.id.ll_top)
    protected LinearLayout ll_top;
    @BindView(R.id.empty)
    protected EmptyView emptyView;
    @BindView(R.id.ll_content)
    protected LinearLayout mLLContent;
    /**
     * Created only by mediaListener, which initAudioData calls when there is audio, so play and
     * the row callbacks rely on it being set; onDestroyView releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Icon of the row whose clip is playing, or null when none is. Its drawable is cast to
     * AnimationDrawable wherever it is used, so row icons must carry one.
     */
    private ImageView mIvAudio;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_evaluation_main;
    }

    @Override
    protected void initMVP() {

    }

    @Override
    protected void initView() {
        // getArguments must be non-null and hold a PersonalEvaluationMain under "bean", otherwise
        // the cast or the getInfo call below fails.
        personalEvaluationMain = (PersonalEvaluationMain) getArguments().getSerializable("bean");
        personalEvaluationMain = (PersonalEvaluationMain) getArguments().getSerializable("bean");
        mainAdapter = new PersonEvaluationMainAdapter(mActivity, personalEvaluationMain.getInfo());
        mainAdapter.setComprehensiveEvaluation(personalEvaluationMain.isComprehensiveEvaluation());
        rv.setAdapter(mainAdapter);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));


        // Comprehensive records hide the whole header. Other records show the time, teacher and
        // mode labels, and show the field label only when the record has a non-empty field.
        if (personalEvaluationMain.isComprehensiveEvaluation()) {
            tv_chsp.setVisibility(View.GONE);
            tv_pjsj.setVisibility(View.GONE);
            tv_gcls.setVisibility(View.GONE);
            tv_hdms.setVisibility(View.GONE);
            ll_top.setVisibility(View.GONE);
        } else {
            ll_top.setVisibility(View.VISIBLE);
            tv_pjsj.setVisibility(View.VISIBLE);
            tv_gcls.setVisibility(View.VISIBLE);
            tv_hdms.setVisibility(View.VISIBLE);

            tv_pjsj.setText("评价时间：" + personalEvaluationMain.getCdate());
            tv_gcls.setText("观察老师：" + personalEvaluationMain.getOb());
            tv_hdms.setText("活动模式：" + personalEvaluationMain.getTeaching_mode());
            // TextUtils.isEmpty treats null and "" alike, so either one hides the field label.
            if (TextUtils.isEmpty(personalEvaluationMain.getField())) {
                tv_chsp.setVisibility(View.GONE);
            } else {
                tv_chsp.setVisibility(View.VISIBLE);
                tv_chsp.setText("场域说明：" + personalEvaluationMain.getField());
            }

        }
    }


    private void mediaListener() {
        mediaPlayer = new MediaPlayer();
        // prepareAsync in play returns before the source is ready, so playback starts here once
        // preparation finishes.
        mediaPlayer.setOnPreparedListener(player -> {
            mediaPlayer.start();
        });

        // Returning false marks the error as unhandled, so MediaPlayer also calls the completion
        // listener; mIvAudio is already null by then, so that listener does nothing more.
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            if (mIvAudio != null) {
                AnimationDrawable animationDrawable = (AnimationDrawable) mIvAudio.getDrawable();
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
                mIvAudio = null;
            }
            return false;
        });

        mediaPlayer.setOnCompletionListener(player -> {
            if (mIvAudio != null) {
                AnimationDrawable animationDrawable = (AnimationDrawable) mIvAudio.getDrawable();
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
                mIvAudio = null;
            }
        });
    }

    /**
     * reset comes first because setDataSource is only allowed on an idle player, and this lets a
     * new clip replace one that is still playing. If setDataSource throws, the row animation that
     * onAudioCall started is stopped, since nothing will play.
     */
    public void play(String path) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            stopAudioAnimation();
        }

    }

    /**
     * The speaking row's animation goes back to its first frame and no row is speaking.
     */
    private void stopAudioAnimation() {
        if (mIvAudio != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) mIvAudio.getDrawable();
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
            mIvAudio = null;
        }
    }

    /**
     * With no row playing, the tapped icon just starts animating. Otherwise the old icon is
     * rewound to frame 0 and stopped before the tapped one takes over, so only one icon animates
     * at a time. Tapping the playing row again rewinds it, restarts it and replays the clip from
     * the start. The clip URL is the base URL followed by the item's vid.
     */
    private void onAudioCall(AsrText asrText, ImageView imageView) {
        if (mIvAudio == null) {
            mIvAudio = imageView;
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        } else {
            AnimationDrawable animationDrawable = (AnimationDrawable) mIvAudio.getDrawable();
            animationDrawable.selectDrawable(0);
            animationDrawable.stop();
            mIvAudio = imageView;
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();
        }
        play(Constant.getBaseUrl() + asrText.getVid());
    }

    private void initAudioData() {
        final EvaluationMedia evaluationMedia = personalEvaluationMain.getMedia();
        // The list is shown only when the media object exists and holds at least one audio item;
        // otherwise it is hidden and no MediaPlayer is created.
        if (evaluationMedia != null && evaluationMedia.getAudio() != null && evaluationMedia.getAudio().size() > 0) {
            rv_audio.setVisibility(View.VISIBLE);
            mediaListener();
            new RxAsyncTask<String, Integer, String>() {

                @Override
                protected String call(String... strings) {
                    // Each item's duration is set before the adapter is built. A vid containing
                    // ".mp3" is measured from its full URL; for example, vid "x/1.mp3" is measured
                    // at base URL + "x/1.mp3". An empty vid or any other vid gets 0.
                    for (AsrText asrText : evaluationMedia.getAudio()) {
                        String vid = asrText.getVid();
                        if (!TextUtils.isEmpty(vid)) {
                            if (vid.contains(".mp3")) {
                                asrText.setDuration(FFmpegMediaMetadataRetrieverUtils.getInstance().getDurationInMilliseconds(Constant.getBaseUrl() + vid));
                            } else {
                                asrText.setDuration(0);
                            }
                        } else {
                            asrText.setDuration(0);
                        }
                    }
                    // The label string given to execute is passed back unchanged as the result.
                    return strings[0];
                }

                @Override
                protected void onCompleted() {
                    // The binding's unbind sets rv_audio to null, so this check skips building the
                    // list if the views are gone by the time the durations are ready.
                    if (rv_audio != null) {
                        rv_audio.setLayoutManager(new LinearLayoutManager(mActivity));
                        baiduAsrPeopleAdapter = new BaiduAsrPeopleAdapter(mActivity, evaluationMedia.getAudio());
                        // Row taps reach onAudioCall with the tapped item and that row's icon.
                        baiduAsrPeopleAdapter.setAudioPlayItemCall((asrText, ivAudio) -> onAudioCall(asrText, ivAudio));
                        rv_audio.setAdapter(baiduAsrPeopleAdapter);
                    }
                }
            }.execute("获取语音时长");

        } else {
            rv_audio.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        initAudioData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // reset stops playback but keeps the player for reuse. The animation is then rewound so no
        // icon keeps running while the fragment is paused.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        stopAudioAnimation();
    }


    @Override
    public void onDestroyView() {
        // After release the field is set to null, so onPause's null check skips the player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroyView();
    }
}
