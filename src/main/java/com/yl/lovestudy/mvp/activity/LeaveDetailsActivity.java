/*
 * Shows one leave request passed in the intent, along with the actions allowed on it. initData
 * reads the request from the "bean" extra and an action mode from "int1", then chooses which
 * action buttons are visible. It fills the detail rows and builds the attachment, approver and
 * copy-recipient lists, hiding each one that has no data. The approve, reject and cancel buttons
 * forward the request id to the presenter. The resubmit button opens an edit screen chosen by
 * whether the user is a parent, passes the request along, and closes this page.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.ApprovePeopleDetailRvAdapter;
import com.yl.lovestudy.adapter.CopyPeopleDetailRvAdapter;
import com.yl.lovestudy.adapter.ImageStringAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.CopyInfo;
import com.yl.lovestudy.bean.HandleInfo;
import com.yl.lovestudy.bean.Leave;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.ContentNodeUtils;

import java.util.List;

import com.yl.lovestudy.mvp.contract.LeaveDetailsContract;

import com.yl.lovestudy.mvp.presenter.LeaveDetailsPresenter;

public class LeaveDetailsActivity extends BaseActivity<LeaveDetailsContract.Presenter> implements LeaveDetailsContract.View {
    @BindView(R.id.line)
    public TextView mLine;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_leave_type)
    public YLTextViewGroup mTvLeaveType;
    @BindView(R.id.tv_start_time)
    public YLTextViewGroup mTvStartTime;
    @BindView(R.id.tv_end_time)
    public YLTextViewGroup mTvEndTime;
    @BindView(R.id.tv_duration)
    public YLTextViewGroup mTvDuration;
    @BindView(R.id.tv_reason)
    public YLTextViewGroup mTvReason;
    @BindView(R.id.ll_image_load)
    public LinearLayout mLLImageLoad;
    @BindView(R.id.rv_image)
    public RecyclerView mRvImage;
    @BindView(R.id.rv_approver)
    public RecyclerView mRvApprover;
    @BindView(R.id.ll_approval)
    public LinearLayout mLLApproval;
    @BindView(R.id.rv_copy_people)
    public RecyclerView mRvCopyPeople;
    @BindView(R.id.ll_copy)
    public LinearLayout mLLCopy;
    @BindView(R.id.tv_status)
    public TextView mTvStatus;
    @BindView(R.id.ll_handle)
    public LinearLayout mLlHandle;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_afresh)
    public TextView mTvAfresh;

    /**
     * This field is set only in initData and stays null when the extra is missing; the approve,
     * reject and cancel handlers check for that.
     */
    public Leave leave;


    @Override
    public void createPresenter() {
        presenter = new LeaveDetailsPresenter(this);
    }

    public final void initCopyPeople() {
        List<CopyInfo> list = leave.getCopyInfo();
        // A null or empty list hides the whole copy section.
        if (list == null || list.size() == 0) {
            mLLCopy.setVisibility(View.GONE);
            return;
        } else {
            mLLCopy.setVisibility(View.VISIBLE);
        }
        CopyPeopleDetailRvAdapter recyclerViewAdapter = new CopyPeopleDetailRvAdapter(this, leave.getCopyInfo());
        // Recipients are laid out five per row.
        mRvCopyPeople.setLayoutManager(new GridLayoutManager(this, 5));
        mRvCopyPeople.setAdapter(recyclerViewAdapter);
    }

    public final void initApprovers() {
        List<HandleInfo> list = leave.getHandleInfo();
        if (list == null || list.size() == 0) {
            mLLApproval.setVisibility(View.GONE);
            return;
        } else {
            mLLApproval.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ApprovePeopleDetailRvAdapter adapter = new ApprovePeopleDetailRvAdapter(this, leave.getHandleInfo());
        mRvApprover.setLayoutManager(manager);
        mRvApprover.setAdapter(adapter);
    }

    public final void initImages() {
        String offPic = leave.getOffPic();
        if (TextUtils.isEmpty(offPic)) {
            mLLImageLoad.setVisibility(View.GONE);
            return;
        } else {
            mLLImageLoad.setVisibility(View.VISIBLE);
        }
        // The single offPic string is split into a list of paths.
        List<String> list = ContentNodeUtils.splitPath(offPic);
        // If splitting yields nothing, the section stays visible but gets no adapter.
        if (list == null || list.size() == 0) {
            return;
        }
        // Thumbnails are laid out four per row.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mRvImage.setAdapter(new ImageStringAdapter(this, list));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_details;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent or a request, the method returns before touching any view, so every
        // view keeps its layout defaults.
        if (intent == null) {
            return;
        }
        leave = (Leave) intent.getSerializableExtra("bean");
        if (leave == null) {
            return;
        }

        // Mode 1 shows the approve and reject buttons, 2 shows the cancel button, and 3 shows the
        // resubmit button. Mode 0 is the default when the extra is absent; it and any other value
        // hide the action area and its divider line.
        int actionArea = intent.getIntExtra("int1", 0);
        switch (actionArea) {
            case 1:
                mLine.setVisibility(View.VISIBLE);
                mLlHandle.setVisibility(View.VISIBLE);
                mTvCancel.setVisibility(View.GONE);
                mTvAfresh.setVisibility(View.GONE);
                break;
            case 2:
                mLine.setVisibility(View.VISIBLE);
                mLlHandle.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                mTvAfresh.setVisibility(View.GONE);
                break;
            case 3:
                mLine.setVisibility(View.VISIBLE);
                mLlHandle.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvAfresh.setVisibility(View.VISIBLE);
                break;
            default:
                mLine.setVisibility(View.GONE);
                mLlHandle.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mTvAfresh.setVisibility(View.GONE);
                break;

        }
        // Requests of type "parent" hide the leave type row, although its text is still filled
        // below.
        if ("parent".equals(leave.getType()))
            mTvLeaveType.setVisibility(View.GONE);
        else
            mTvLeaveType.setVisibility(View.VISIBLE);

        // 2131755206: default avatar placeholder
        ImageLoaderUtils.getInstance().load(this, leave.getPhotoUrl(), R.mipmap.icon_head_default, mIvHead);
        // Values are shown as received, without formatting.
        mTvStartTime.setTextRight(leave.getStartTime());
        mTvEndTime.setTextRight(leave.getEndTime());
        mTvLeaveType.setTextRight(leave.getOffType());
        mTvDuration.setTextRight(leave.getDurationTime());
        mTvReason.setTextRight(leave.getOffDesc());
        mTvName.setText(leave.getZhname());
        mTvStatus.setText(leave.getCheckStatus());
        // These calls run only after leave is known to be non-null, because each one reads it
        // directly.
        initImages();
        initApprovers();
        initCopyPeople();

    }

    @Override
    public void initView() {
        setTitle("请假详情");
    }

    @OnClick(R.id.tv_disagree)
    public void onTvDisagreeClicked() {
        if (leave != null) {
            // The decision is passed as literal text; agree and reject differ only in this
            // argument.
            presenter.handle(leave.getId(), "不同意");
        }
    }

    @OnClick(R.id.tv_agree)
    public void onTvAgreeClicked() {
        if (leave != null) {
            presenter.handle(leave.getId(), "同意");
        }
    }


    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        if (leave != null) {
            // Cancelling sends only the request id.
            presenter.cancel(leave.getId());
        }
    }

    @OnClick(R.id.tv_afresh)
    public void onTvAfreshClicked() {
        // Parents and other users edit requests in different screens, and both screens receive the
        // current request.
        if (Config.getInstance().isParent()) {
            Intent intent = new Intent(this, AskLeaveActivity.class);
            intent.putExtra("bean", leave);
            startActivity(intent);
            // Finishing removes this details page from the back stack, so pressing back does not
            // return to the old request.
            finish();
        } else {
            Intent intent = new Intent(this, NewLeaveActivity.class);
            intent.putExtra("bean", leave);
            startActivity(intent);
            finish();
        }
    }
}
