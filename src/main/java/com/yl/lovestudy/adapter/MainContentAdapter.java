package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.widget.BubbleLayout;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.evaluation.widget.EvaluateFontTextView;
import com.yl.lovestudy.event.EventNodeContentTag;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.yl.lovestudy.widget.groupedadapter.holder.BaseViewHolder;
import com.yl.lovestudy.zd.utils.ZDUrlFormat;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainContentAdapter extends GroupedRecyclerViewAdapter {

    /**
     * The caller's list object itself, not a copy; it may be null for getGroupCount, but the other
     * accessors index into it directly.
     */
    protected List<MainMenu> mGroups;


    public MainContentAdapter(Context context, List<MainMenu> mainMenuList) {
        super(context);
        mGroups = mainMenuList;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose content list is null counts as having no children.
        return mGroups.get(groupPosition).getNodeContentList() == null ? 0 : mGroups.get(groupPosition).getNodeContentList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, and none gets a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_main_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer layout exists; 0 is returned because hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_main_child;
    }

    public void clear() {
        // This empties the same list object that was passed to the constructor or to setGroups.
        mGroups.clear();
        notifyDataChanged();
    }

    public void setGroups(List<MainMenu> mainMenuList) {
        mGroups = mainMenuList;
        notifyDataChanged();
    }

    public MainMenu getGroupItem(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        final MainMenu mainMenu = getGroupItem(groupPosition);
        EvaluateFontTextView tvHeader = holder.get(R.id.tv_header);
        ImageView ivHeader = holder.get(R.id.iv_header);
        // The bubble is restyled on every header bind: the tail points left and is centered, and
        // the color comes from the group title color.
        BubbleLayout bubble =  holder.get(R.id.tv_tips);
        bubble.setLook(BubbleLayout.Look.LEFT);
        bubble.setBubblePadding(10);
        bubble.setLookPositionCenter(true);
        bubble.setBubbleColor(mContext.getResources().getColor(R.color.main_group_title));
        bubble.invalidate();

        LinearLayout llLeft =  holder.get(R.id.ll_left);

        // Hover enter shows the tips bubble and hover exit hides it. Returning false leaves the
        // event unconsumed so other handlers still receive it.
        llLeft.setOnHoverListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    bubble.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    bubble.setVisibility(View.GONE);
                    break;
            }
            return false;
        });

        // The header icon URL is the base URL with the menu's icon_v2 path appended directly.
        ImageManager.getInstance().loadContentImage(mContext, Constant.getBaseUrl() + mainMenu.getIcon_v2(), ivHeader);
        tvHeader.setText(mainMenu.getName());
        final RecyclerView rvTags = holder.get(R.id.rv_tags);
        // The tag strip is shown only when the menu has child tags. A fresh NodeTagsAdapter is
        // built on each bind, so its selection starts again at the first tag.
        if (mainMenu.getChild().size() > 0) {
            rvTags.setVisibility(View.VISIBLE);
            final NodeTagsAdapter nodeTagsAdapter = new NodeTagsAdapter(mContext, mainMenu.getChild());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTags.setLayoutManager(layoutManager);
            rvTags.setAdapter(nodeTagsAdapter);
            nodeTagsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // NodeTagsAdapter runs its own changeBg before calling this listener, so
                    // getNodeTags already returns the tapped tag. It is stored for every menu, but
                    // the event is posted only for "gzw" menus, or for zxd menus whose stored tag
                    // is non-empty.
                    mainMenu.setSelectNodeTag(nodeTagsAdapter.getNodeTags());
                    if ("gzw".equals(mainMenu.getType())) {
                        mainMenu.setSelectNodeTag(nodeTagsAdapter.getNodeTags());
                        // 选中标识
                        EventBus.getDefault().post(new EventNodeContentTag(groupPosition));
                    } else if (mainMenu.isZxd() && !TextUtils.isEmpty(mainMenu.getSelectNodeTag())) {
                            mainMenu.setSelectNodeTag(nodeTagsAdapter.getNodeTags());
                            EventBus.getDefault().post(new EventNodeContentTag(groupPosition));
                    }

                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            nodeTagsAdapter.notifyDataSetChanged();
        } else {
            rvTags.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        ConstraintLayout constraintLayout = holder.get(R.id.cl_child);
        ImageView imItemIcon = holder.get(R.id.im_item_icon);
        TextView tvItemName = holder.get(R.id.tv_item_name);
        TextView tvVipMark = holder.get(R.id.tv_vipMark);

        final MainMenu mainMenu = getGroupItem(groupPosition);
        // zxd cards use a taller 16:19 ratio and all others use 16:9. The "h," prefix makes the
        // card's height follow its width.
        if (mainMenu.isZxd()) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.setDimensionRatio(R.id.cd_child, "h,16:19");
            constraintSet.applyTo(constraintLayout);
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.setDimensionRatio(R.id.cd_child, "h,16:9");
            constraintSet.applyTo(constraintLayout);
        }
        final NodeContent nodeContent = mainMenu.getNodeContentList().get(childPosition);
        if (mainMenu.isZxd()) {
            tvItemName.setText(nodeContent.getTitle());
            // The VIP mark is shown only for content that is not free.
            if (!nodeContent.getIsFree()) {
                tvVipMark.setVisibility(View.VISIBLE);
            } else {
                tvVipMark.setVisibility(View.GONE);
            }
            // zxd icons go through ZDUrlFormat, while other cards load getContentImgPath
            // unchanged.
            String formatUrl = ZDUrlFormat.formatUrl(nodeContent.getIcon());
            ImageManager.getInstance().loadContentImage(mContext, formatUrl, imItemIcon);
        } else {
            // The mark is hidden explicitly because a recycled view may still show it from a zxd
            // card.
            tvVipMark.setVisibility(View.GONE);
            ImageManager.getInstance().loadContentImage(mContext, nodeContent.getContentImgPath(), imItemIcon);

            String typeName = nodeContent.getTitle();
            // For "db" menus with a video path, the full video name replaces the content title.
            if ("db".equals(mainMenu.getType())
                    && nodeContent.getVideo_path() != null) {
                typeName = nodeContent.getVideo_path().getFullVideoName();
            }
            if (!TextUtils.isEmpty(typeName)) {
                tvItemName.setText(typeName);
            } else {
                // The text is cleared rather than left alone, so a recycled view does not keep the
                // previous card's title.
                tvItemName.setText("");
            }

        }

    }

}
