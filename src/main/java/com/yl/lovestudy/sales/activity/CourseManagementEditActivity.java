/*
 * Edits an existing course or creates a new one, depending on whether the launching Intent carries
 * a CourseManagement under bean. initView builds the picture grid first, then fills the fields
 * from the course in edit mode. It also wires the submit button to check each field before calling
 * updateCourse with the course id, or addCourse. The grid's adapter shares the presenter's picture
 * list, and the presenter changes that list and calls refreshPictures to redraw it. Pictures are
 * picked through ImagePicker with request code 112, and onActivityResult hands the result to the
 * presenter.
 */
package com.yl.lovestudy.sales.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.yl.lovestudy.sales.contract.CourseManagementEditPresenter;
import com.yl.lovestudy.sales.contract.CourseManagementEditView;

import butterknife.BindView;

import com.luck.lib.camerax.utils.DensityUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.picturese.FullyGridLayoutManager;
import com.yl.lovestudy.sales.adapter.GridImageAdapter;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.yl.lovestudy.widget.YLEditTextGroup;

import com.yl.lovestudy.sales.presenter.CourseManagementEditPresenterImpl;

import java.io.Serializable;
import java.util.List;

import com.lxj.xpopup.XPopup;

import com.yl.lovestudy.utils.ImagePicker;

/**
 * 课程管理编辑界面
 */
public class CourseManagementEditActivity extends BaseActivity<CourseManagementEditPresenter> implements CourseManagementEditView {
    @BindView(R.id.tvg_name)
    public YLEditTextGroup tvgName;
    @BindView(R.id.tvg_quota)
    public YLEditTextGroup tvgQuota;
    @BindView(R.id.tvg_floor_num)
    public YLEditTextGroup tvgFloorNum;
    @BindView(R.id.tvg_consume_class_hours)
    public YLEditTextGroup tvgConsumeClassHours;
    @BindView(R.id.tvg_course_long)
    public YLEditTextGroup tvgCourseLong;
    @BindView(R.id.tvg_max_month_age)
    public YLEditTextGroup tvgMaxMonthAge;
    @BindView(R.id.tvg_min_month_age)
    public YLEditTextGroup tvgMinMonthAge;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.rv_picture)
    public RecyclerView rvPicture;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    /**
     * Set only in edit mode; while it is null, submit creates a new course.
     */
    public CourseManagement course;
    /**
     * Built in initPictureList over mPresenter.getPictures(), so it shows whatever that list
     * holds.
     */
    public GridImageAdapter pictureAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new CourseManagementEditPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_management_edit;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Serializable serializableExtra = getIntent().getSerializableExtra("bean");
        // The grid and its adapter are built before the fields are filled, so pictureAdapter
        // already exists when mPresenter.setPictures runs.
        initPictureList();
        if (serializableExtra != null) {
            setTitle("课程编辑");
            course = (CourseManagement) serializableExtra;
            tvgName.setTextRight(course.getTitle());
            tvgQuota.setTextRight(course.getQuota());
            tvgFloorNum.setTextRight(course.getFloorNum());
            tvgConsumeClassHours.setTextRight(course.getConsumeClassHours());
            tvgCourseLong.setTextRight(course.getDurationHours());
            etContent.setText(course.getDescs());
            mPresenter.setPictures(course.getPicList());

            tvgMaxMonthAge.setTextRight(course.getMinMonthAge()+"");
            tvgMinMonthAge.setTextRight(course.getMaxMonthAge()+"");
        } else {
            setTitle("课程新增");
        }
        // Fields are checked in order, and the first empty one stops submission with a toast.
        // Nothing reaches the presenter until every check passes.
        btnSubmit.setOnClickListener(view -> {
            String name = tvgName.getTextRight();
            String quota = tvgQuota.getTextRight();
            String floorNum = tvgFloorNum.getTextRight();
            String consumeClassHours = tvgConsumeClassHours.getTextRight();
            String descs = etContent.getText().toString();
            String courseLong = tvgCourseLong.getTextRight();
            String maxAge = tvgMaxMonthAge.getTextRight();
            String minAge = tvgMinMonthAge.getTextRight();
            if (TextUtils.isEmpty(name)) {
                showToast("课程名称不能为空！");
                return;
            }
            if (TextUtils.isEmpty(quota)) {
                showToast("课程人数不能为空！");
                return;
            }
            if (TextUtils.isEmpty(floorNum)) {
                showToast("课程开班人数不能为空！");
                return;
            }
            if (TextUtils.isEmpty(consumeClassHours)) {
                showToast("课程消耗课时不能为空！");
                return;
            }
            if (TextUtils.isEmpty(descs)) {
                showToast("课程描述不能为空！");
                return;
            }
            if (TextUtils.isEmpty(descs)) {
                showToast("课程描述不能为空！");
                return;
            }
            // Only the exact text "0" counts as zero here, next to an empty field.
            if (TextUtils.isEmpty(courseLong) || "0".equals(courseLong)) {
                showToast("课程时长不能为空或为0！");
                return;
            }
            if (TextUtils.isEmpty(maxAge)) {
                showToast("课程最小月龄不能为空！");
                return;
            }
            if (TextUtils.isEmpty(minAge)) {
                showToast("课程最大月龄不能为空！");
                return;
            }
            // Both age texts go through Integer.parseInt. With 36 in tvgMaxMonthAge and 24 in
            // tvgMinMonthAge the submit is refused, while 12 and 24 let it go on.
            if (Integer.parseInt(maxAge) > Integer.parseInt(minAge)) {
                showToast("课程最大月龄不能课程最小月龄！");
                return;
            }
            // The id of the course from the bean selects update; without a bean, the same values
            // go to addCourse.
            if (course != null) {
                mPresenter.updateCourse(course.getId(), name, quota, floorNum, consumeClassHours, descs, courseLong,maxAge,minAge);
            } else {
                mPresenter.addCourse(name, quota, floorNum, consumeClassHours, descs, courseLong,maxAge,minAge);
            }
        });
    }

    public final void initPictureList() {
        // Four columns, matching the four-column spacing decoration added below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvPicture.setLayoutManager(manager);
        // 取消默认的变更动画
        RecyclerView.ItemAnimator itemAnimator = rvPicture.getItemAnimator();
        // The ItemAnimator can be null, so change animations are turned off only when one is set;
        // this keeps a tile from cross-fading when its item changes.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The spacing is 8 dp converted to pixels for this screen's density, and false leaves no
        // spacing along the outer edges.
        rvPicture.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8), false));
        pictureAdapter = new GridImageAdapter(mContext, mPresenter.getPictures());
        // A course may take only one picture.
        pictureAdapter.setMaxSelectNum(1);
        rvPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new GridImageAdapter.OnItemActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // The tapped tile's position is not used; a delete tap opens the course deletion
                // confirmation.
                confirmDelete(CourseManagementEditActivity.this);
            }

            @Override
            public void onItemClick(View v, int position) {
                // Position -1 opens the picker; any other position previews the pictures starting
                // at that index.
                if (position == -1) {
                    // 选择图片
                    openPictureSelector();
                } else {
                    // 预览图片
                    Intent intent = new Intent(mContext, com.yl.lovestudy.mvp.activity.PreviewActivity.class);
                    // The preview gets the whole picture list as bean and the tapped index as
                    // int1.
                    intent.putExtra("bean", mPresenter.getPictures());
                    intent.putExtra("int1", position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 打开图片选择
     */
    @SuppressLint("CheckResult")
    public void openPictureSelector() {
        // Request code 112 must match the check in onActivityResult, or the chosen pictures never
        // reach the presenter.
        ImagePicker.selectImage(mContext, 112);
    }

    public static void confirmDelete(CourseManagementEditActivity activity) {
        activity.showDeleteCourseDialog();
    }

    public final void showDeleteCourseDialog() {
        // mPresenter.deleteCourse runs only from the confirm button. Cancel or an outside touch
        // dismisses the dialog without deleting.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定", () -> {
                    deleteCourse();
                }, null, false)
                .show();
    }

    private void deleteCourse() {
        mPresenter.deleteCourse();
    }

    @Override
    public void refreshPictures() {
        // notifyDataSetChanged redraws every tile from the shared picture list rather than one
        // changed item.
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 112 is handled, and a null Intent or an empty selection, as when the
        // picker is cancelled, adds nothing.
        if (requestCode == 112) {
            // 图片选择结果回调
            if (data != null) {
                List selectList = PictureSelector.obtainSelectorList(data);
                if (selectList != null && selectList.size() > 0) {
                    mPresenter.addPictures(selectList);
                }
            }
        }
    }
}
