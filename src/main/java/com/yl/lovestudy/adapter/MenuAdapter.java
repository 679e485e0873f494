/*
 * Binds home-screen feature nodes into rows of icons, each with a name and an optional mark. A tap
 * picks the target screen from the node's name. The class id set through setClassId is read at tap
 * time, so setting it after binding still affects later taps.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.mvp.activity.AskLeaveActivity;
import com.yl.lovestudy.mvp.activity.ClassroomActivity;
import com.yl.lovestudy.mvp.activity.HomeworkActivity;
import com.yl.lovestudy.mvp.activity.MonitorManagerActivity;
import com.yl.lovestudy.mvp.activity.NodeContentActivity;
import com.yl.lovestudy.mvp.activity.RecipeActivity;
import com.yl.lovestudy.mvp.activity.StudentPHRListActivity;
import com.yl.lovestudy.mvp.activity.StudentPHRParentActivity;
import com.yl.lovestudy.mvp.activity.TeachingPlanDetailActivity;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 首页功能
 */
public class MenuAdapter extends CommonAdapter<AppNodes> {
    /**
     * When null or empty, no class extra is added to the launched screen.
     */
    private String mClassId;

    public MenuAdapter(Context context, List<AppNodes> datas) {
        super(context, R.layout.item_menu, datas);
    }

    public void setClassId(String classId) {
        mClassId = classId;
    }

    @Override
    protected void convert(final ViewHolder holder, final AppNodes node, int position) {
        String url = node.getBicon();
        ImageView imageView = holder.getView(R.id.iv_icon);
        ImageManager.getInstance().loadImage(mContext, url, R.mipmap.icon_placeholder, imageView);
        holder.setText(R.id.tv_node_name, node.getName())
                .setVisible(R.id.tv_mark, node.showMark());
        View convertView = holder.getConvertView();
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(node);
            }
        });
    }

    /**
     * 跳转页面
     */
    private void jumpActivity(AppNodes node) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(mClassId)) {
            intent.putExtra("String3", mClassId);//班级
        }
        // Names are checked in this order and the first match wins. For example, a node named 作业
        // whose controller is live still opens HomeworkActivity.
        if ("健康档案".equals(node.getName())) {//家长端与教师端页面不同
            // The role is read from the app config at tap time, so parents and teachers reach
            // different health record screens.
            if (App.getInstance().getConfig().isParent()) {
                intent.setClass(mContext, StudentPHRParentActivity.class);
            } else {
                intent.setClass(mContext, StudentPHRListActivity.class);
            }
        } else if ("教学计划".equals(node.getName())) {//教学计划详情
            intent.setClass(mContext, TeachingPlanDetailActivity.class);
        } else if ("作业".equals(node.getName())) {//作业
            intent.setClass(mContext, HomeworkActivity.class);
        } else if ("校园监控".equals(node.getName())) {//校园监控
            intent.setClass(mContext, MonitorManagerActivity.class);
        } else if ("请假申请".equals(node.getName())) {//学生请假申请
            intent.setClass(mContext, AskLeaveActivity.class);
        } else if ("班级课堂".equals(node.getName()) || "live".equals(node.getController())) {//班级课堂
            intent.setClass(mContext, ClassroomActivity.class);
            // Only this branch and the fallback pass the node as bean; the other screens get just
            // the class id.
            intent.putExtra("bean", node);
        } else if ("每周食谱".equals(node.getName())) {
            intent.setClass(mContext, RecipeActivity.class);
        } else {
            // Any node not matched above falls through to the generic content screen, which is
            // given the node itself.
            intent.setClass(mContext, NodeContentActivity.class);
            intent.putExtra("bean", node);
        }
        mContext.startActivity(intent);
    }
}
