/*
 * Shows the combined evaluation screen: the average score from a serialized Advice, plus two video
 * thumbnails that appear only when the matching video has a non-empty path. initView must run
 * first, since it builds the list adapter that the later steps rely on. initData then reads the
 * Advice stored under the "bean" argument key, sets the score text and saves both videos in
 * fields. The click handlers read those saved fields to open VideoPreviewActivity on the chosen
 * path.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.VideoPath;
import com.yl.lovestudy.evaluation.adapter.ComprehensiveEvaluationAdapter;
import com.yl.lovestudy.mvp.activity.VideoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.evaluation.bean.Advice;
import com.yl.lovestudy.evaluation.bean.ScoreItem;

/**
 * 综合评测
 */

public class ComprehensiveEvaluationFragment extends BaseFragment {

    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.tv_score)
    public TextView mTvScore;
    /**
     * The adapter is given this same list reference, so the rows it shows come from this list.
     */
    public List<ScoreItem> items = new ArrayList<>();
    public ComprehensiveEvaluationAdapter adapter;
    public VideoPath spVideo;
    public VideoPath jsVideo;

    @BindView(R.id.img_sp_video)
    public ImageView mImgSpVideo;
    @BindView(R.id.img_js_video)
    public ImageView mImgJsVideo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comprehensive_evaluation;
    }

    @Override
    public void initView() {
        // mActivity comes from BaseFragment and is the context the adapter uses to build its rows.
        adapter = new ComprehensiveEvaluationAdapter(mActivity, items);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(adapter);
    }

    public void loadData() {
    }

    @Override
    public void initData() {
        // The arguments must hold an Advice under "bean", or this cast or the calls after it fail.
        Advice bean = (Advice) getArguments().getSerializable("bean");
        // A score of 85 shows as "综合平均分：85分".
        mTvScore.setText(String.format("综合平均分：%s分", bean.getScore()));
        jsVideo = bean.getJsVideo();
        // A null video or an empty path hides the thumbnail with GONE, so it also takes up no
        // layout space.
        if (jsVideo != null && !TextUtils.isEmpty(jsVideo.getPath())) {
            mImgJsVideo.setVisibility(View.VISIBLE);
        } else {
            mImgJsVideo.setVisibility(View.GONE);
        }
        spVideo = bean.getSpVideo();
        if (spVideo != null && !TextUtils.isEmpty(spVideo.getPath())) {
            mImgSpVideo.setVisibility(View.VISIBLE);
        } else {
            mImgSpVideo.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.img_sp_video)
    public void onVideoClicked() {
        // This repeats the visibility test, so a null or empty path never reaches the preview
        // screen.
        if (spVideo == null || TextUtils.isEmpty(spVideo.getPath())) return;
        Intent intent = new Intent(getContext(), VideoPreviewActivity.class);
        // The path goes into the preview intent under the extra key "String1".
        intent.putExtra("String1", spVideo.getPath());
        startActivity(intent);
    }

    @OnClick(R.id.img_js_video)
    public void onJsVideoClicked() {
        if (jsVideo == null || TextUtils.isEmpty(jsVideo.getPath())) return;
        Intent intent = new Intent(getContext(), VideoPreviewActivity.class);
        intent.putExtra("String1", jsVideo.getPath());
        startActivity(intent);
    }
}
