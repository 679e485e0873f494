/*
 * Lets the user rate one teacher against a list of evaluation items. The teacher arrives as a
 * serializable "bean" extra read in initView, and initData then shows the name, class and photo
 * and asks the presenter for the items. The items come back through showEvaluationList. Each entry
 * in the list is passed to presenter.saveEvaluation, and the submit button calls submitEvaluation.
 * Picking another teacher through NoEvaluateTeacherListActivity swaps the bean and asks the
 * presenter to refresh.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.DirectorEvaluateRvAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.DTeacherEvaluation;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.mvp.contract.TeacherScoreInfoPresenter;
import com.yl.lovestudy.mvp.contract.TeacherScoreInfoView;

import com.yl.lovestudy.mvp.presenter.TeacherScoreInfoPresenterImpl;

public class TeacherScoreInfoActivity extends BaseActivity<TeacherScoreInfoPresenter> implements TeacherScoreInfoView {

    @BindView(R.id.iv_head)
    public ImageView mImgUserFace;
    @BindView(R.id.tv_name)
    public TextView mTvTeacherName;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public DirectorEvaluateRvAdapter adapter;
    public DTeacherEvaluation teacherEvaluation;



    @OnClick({R.id.btn_submit})
    public void onSubmitEvaluationDataClicked() {
        presenter.submitEvaluation();
    }


    /**
     * Called from the adapter's listener for each entered value, forwarding the value, the item's
     * uuid and its name to the presenter unchanged.
     */
    private void saveEvaluation(String data,String evaluationUuid,String dataName) {
        presenter.saveEvaluation(data,evaluationUuid,dataName);
    }

    @Override
    public void showEvaluationList() {
        // With no items, a toast is shown and the activity closes instead of building an empty
        // list.
        if(presenter.getEvaluationItems().size()<1){
            showToast("当前班级老师还未上传评价项目，暂不支持评价");
            closeActivity();
            return;
        }
        adapter = new DirectorEvaluateRvAdapter(mContext,presenter.getEvaluationItems());

        // Every entry the adapter reports goes through saveEvaluation, so the presenter collects
        // the values before submitEvaluation runs.
        adapter.setListener((data, evaluationUuid, dataName) -> saveEvaluation(data,evaluationUuid,dataName));
        mRecyclerView.setAdapter(adapter);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void createPresenter() {
        presenter = new TeacherScoreInfoPresenterImpl(this);
    }

    /**
     * Requires teacherEvaluation to be set; the photo URL is Constant.getBaseUrl() followed by the
     * bean's picUrl, with default_header passed as the default image.
     */
    public final void refreshTeacherInfo(){
        mTvTeacherName.setText(teacherEvaluation.getName());
        tvClass.setText(teacherEvaluation.getClassName());
        ImageLoaderUtils.getInstance().load(mContext,Constant.getBaseUrl() + teacherEvaluation.getPicUrl(),R.mipmap.default_header,mImgUserFace);
    }

    @Override
    public void initData() {
        // The teacher header is drawn before loading starts; it relies on the bean that initView
        // has already read from the intent.
        refreshTeacherInfo();
        presenter.loadData();
    }


    @Override
    public void initView() {
        setTitle("评价老师");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Lets up to 500 scrolled-off rows keep their views instead of being rebound.
        mRecyclerView.setItemViewCacheSize(500);
        teacherEvaluation = (DTeacherEvaluation) getIntent().getSerializableExtra("bean");
    }


    /**
     * The request code for the teacher picker, matched in onActivityResult.
     */
    public static int REQUEST_CODE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_score_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data for REQUEST_CODE replaces the teacher; a cancelled
        // pick keeps the current teacher and items.
        if(data!=null && resultCode==RESULT_OK){
            if(requestCode==REQUEST_CODE){
                teacherEvaluation = (DTeacherEvaluation) data.getSerializableExtra("bean");
                refreshTeacherInfo();
                presenter.refreshEvaluation();
            }
        }
    }

    @OnClick(R.id.tv_change_Teacher)
    public void onSelectTeacherClicked() {
        Intent intent = new Intent(mContext, NoEvaluateTeacherListActivity.class);
        startActivityForResult(intent,REQUEST_CODE);
    }

    @BindView(R.id.tv_class)
    public TextView tvClass;

    @Override
    public String getTeacherUuid() {
        // Returns an empty string rather than null while no bean is held.
        return teacherEvaluation!=null?teacherEvaluation.getUuid():"";
    }
}
