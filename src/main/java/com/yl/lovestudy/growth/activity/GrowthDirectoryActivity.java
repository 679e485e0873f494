/*
 * Shows a two-level directory: a top list of folders from the presenter, and a second list with
 * the children of the folder tapped last. Both lists can be reordered by dragging. A child dragged
 * sideways over the folder list and released is moved into the folder under it, or is placed among
 * the top-level entries. Any change enables the save button, and its enabled state also serves as
 * the unsaved-changes flag: going back or opening a folder checks it and asks in a confirm dialog
 * whether to save first. Loading, opening and saving are delegated to the presenter.
 */
package com.yl.lovestudy.growth.activity;

import android.annotation.SuppressLint;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.growth.adapter.GrowthDirectorChildAdapter;
import com.yl.lovestudy.growth.adapter.GrowthDirectoryNewAdapter;
import com.yl.lovestudy.growth.widget.FolderItemDragHelper;
import com.yl.lovestudy.growth.widget.LabelItemTouchHelper;
import com.yl.lovestudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.lxj.xpopup.XPopup;

import com.yl.lovestudy.growth.bean.DirectoryNode;

import com.yl.lovestudy.growth.contract.GrowthDirectoryPresenter;
import com.yl.lovestudy.growth.contract.GrowthDirectoryView;

import com.yl.lovestudy.growth.presenter.GrowthDirectoryPresenterImpl;

/**
 * 成长档案目录
 */
public class GrowthDirectoryActivity extends BaseActivity<GrowthDirectoryPresenter> implements GrowthDirectoryView {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.rv_child)
    public RecyclerView rvChild;
    @BindView(R.id.llSaveSort)
    public LinearLayout llSaveSort;
    /**
     * Created in the setup steps run by initView and null before then, which is why refresh checks
     * it.
     */
    public GrowthDirectoryNewAdapter folderAdapter;
    public GrowthDirectorChildAdapter childAdapter;

    /**
     * Window coordinates of rv, fetched on the first active drag and reused for every later drag.
     */
    public int[] windowLocation = null;
    /**
     * Index of the folder row a dragged child hovers over, or -1 when none; dropIntoFolder only
     * acts on a value of 0 or more and resets it to -1.
     */
    public int hoverPosition = -1;
    /**
     * Folder tapped last in the top list; child clicks and child drags index into its children
     * list.
     */
    public DirectoryNode currentFolder;
    /**
     * List shown by childAdapter, filled from currentFolder's children and kept in the same order
     * as them, so a position names the same node in both.
     */
    public List<DirectoryNode> childItems = new ArrayList<>();

    @Override
    public void refresh() {
        if (folderAdapter != null) {
            folderAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        if (enabled) {
            llSaveSort.setBackgroundResource(R.drawable.shape_btn_bg);
        } else {
            llSaveSort.setBackgroundResource(R.drawable.shape_gray_btn);
        }
        llSaveSort.setEnabled(enabled);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_class_record_list;
    }

    public boolean isListMode() {
        return false;
    }

    @Override
    public void createPresenter() {
        // Built from the launching intent; it must exist before initView, because setupFolderList
        // reads presenter.getDirectories().
        presenter = new GrowthDirectoryPresenterImpl(this, getIntent());
    }

    @Override
    public void showContent(String content) {
        // The content string is rendered as HTML markup, not shown as raw text.
        tvContent.setText(Html.fromHtml(content));
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void initView() {
        // Starts with no pending reorder, so back and folder taps skip the save prompt.
        llSaveSort.setEnabled(false);
        setupFolderList();
        setupChildList();
    }

    @OnClick(R.id.iv_back)
    public void onMainViewBack() {
        // With an unsaved order, the null folder tells the dialog path to finish the page instead
        // of opening a folder when the user declines.
        if (llSaveSort.isEnabled())
            confirmSaveBeforeExit(null);
        else
            finishPage();
    }

    /**
     * Maps a y coordinate inside rv to a row index. Scanning the visible rows from the top, the
     * first row whose top is at or above y is checked against the next row: if y lies at least
     * half the next row's height above that row's top, the answer is the current row, otherwise
     * the next one. For a next row at top 100 with height 80, y=50 gives 50>=40 and returns i,
     * while y=70 gives 30<40 and returns i+1. A row with no next view returns its own index.
     */
    public final int findTargetPosition(int y, RecyclerView rv) {
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        int first = lm.findFirstVisibleItemPosition();
        int last = lm.findLastVisibleItemPosition();

        for (int i = first; i <= last; i++) {
            View view = lm.findViewByPosition(i);
            if (view.getTop() <= y) {
                View v2 = lm.findViewByPosition(i + 1);
                if (null == v2) {
                    return i;
                }

                int h2 = v2.getHeight() / 2;
                int top = v2.getTop() - y;
                if (top >= 0) {
                    if (top >= h2)
                        return i;
                    else
                        return i + 1;
                }
            }
        }
        // Reached when no visible row qualifies, so the first index is the fallback.
        return 0;
    }


    @OnClick(R.id.llSaveSort)
    public void onSaveSortClicked() {
        // Disabling first clears the pending-reorder flag before the presenter saves.
        setSaveEnabled(false);
        presenter.saveSortOrder();
    }

    public final void setupChildList() {
        rvChild.setLayoutManager(new LinearLayoutManager(mContext));
        //分割线
        rvChild.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.divide_line), 1, 0, 0));

        // The adapter is handed childItems itself, so edits to that list show after a notify call.
        childAdapter = new GrowthDirectorChildAdapter(mContext, childItems);
        rvChild.setLayoutManager(new LinearLayoutManager(mContext));
        rvChild.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The node is read from currentFolder's own children, which relies on that list
                // and childItems staying in the same order.
                DirectoryNode node = currentFolder.getChildren().get(position);
                // Opening a child goes through the same save prompt as opening a folder.
                onFolderClicked(node);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        FolderItemDragHelper dragHelper = new FolderItemDragHelper();
        ItemTouchHelper itemListDragHelper = new ItemTouchHelper(dragHelper);
        dragHelper.setListener(new FolderItemDragHelper.DragListener() {
            @Override
            public void onItemMove(int oldPosition, int newPosition) {
                Log.d("itemTouchOnMove:", "oldPosition=" + oldPosition + "newPosition=" + newPosition);
                try {
                    // Moves the item one slot at a time with adjacent swaps, so the items in
                    // between shift by one. For old 1 and new 3 the swaps are (1,2) then (2,3),
                    // leaving the moved item at 3. Both lists are swapped in step to keep them
                    // aligned.
                    if (oldPosition < newPosition) {
                        for (int i = oldPosition; i < newPosition; i++) {
                            Collections.swap(childItems, i, i + 1);
                            Collections.swap(currentFolder.getChildren(), i, i + 1);
                        }
                    } else {
                        for (int i = oldPosition; i > newPosition; i--) {
                            Collections.swap(childItems, i, i - 1);
                            Collections.swap(currentFolder.getChildren(), i, i - 1);
                        }
                    }

                    // Animates the move, rebinds both end rows with a payload so their contents
                    // refresh, then marks the order as unsaved.
                    childAdapter.notifyItemMoved(oldPosition, newPosition);
                    childAdapter.notifyItemChanged(oldPosition, "notifyItemChanged");
                    childAdapter.notifyItemChanged(newPosition, "notifyItemChanged");
                    setSaveEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemDraw(RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

                // Every drag frame is forwarded to onDragChanged, which updates hoverPosition, or
                // drops the item once the drag is no longer active.
                onDragChanged(viewHolder, dX, dY, isCurrentlyActive);
            }
        });
        itemListDragHelper.attachToRecyclerView(rvChild);
    }

    public final void setupFolderList() {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        //分割线
        rv.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.divide_line), 1, 0, 0));

        folderAdapter = new GrowthDirectoryNewAdapter(mContext, presenter.getDirectories());
        rv.setAdapter(folderAdapter);
        folderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Each tap rebuilds the child list from scratch; a folder with no children is
                // opened at once through onFolderClicked after the child list is emptied.
                childItems.clear();
                currentFolder = folderAdapter.getDatas().get(position);
                if (currentFolder != null) {
                    List<DirectoryNode> children = currentFolder.getChildren();
                    if (children != null && children.size() > 0) {
                        childItems.addAll(children);
                        childAdapter.notifyDataSetChanged();
                    } else {
                        childAdapter.notifyDataSetChanged();
                        onFolderClicked(currentFolder);
                    }
                } else {
                    childAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Folder rows are reordered by drag through moveItem.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new LabelItemTouchHelper((oldPosition, newPosition) -> moveItem(oldPosition, newPosition)));
        itemTouchHelper.attachToRecyclerView(rv);
    }

    public final void onFolderClicked(DirectoryNode folder) {
        // An enabled save button means the order is unsaved, so the user is asked before the
        // folder opens.
        if (llSaveSort.isEnabled()) {
            confirmSaveBeforeOpen(folder);
        } else {
            presenter.openDirectory(folder, folder.getName());
        }
    }

    /**
     * 移动目录项
     *
     * @param oldPosition
     * @param newPosition
     */
    private void moveItem(int oldPosition, int newPosition) {
        // If the row at either end of the move has id "-1", "0" or "-2", nothing moves. Ids are
        // read from the presenter's list, while the swaps run on the adapter's data with the same
        // adjacent-swap walk as the child list.
        try {
            DirectoryNode node = presenter.getDirectories().get(oldPosition);
            DirectoryNode targetNode = presenter.getDirectories().get(newPosition);
            if ("-1".equals(node.getId()) || "0".equals(node.getId()) || "-2".equals(node.getId())
                    || "-1".equals(targetNode.getId()) || "0".equals(targetNode.getId()) || "-2".equals(targetNode.getId()))
                return;
            if (oldPosition < newPosition) {
                for (int i = oldPosition; i < newPosition; i++) {
                    Collections.swap(folderAdapter.getDatas(), i, i + 1);
                }
            } else {
                for (int i = oldPosition; i > newPosition; i--) {
                    Collections.swap(folderAdapter.getDatas(), i, i - 1);
                }
            }

            folderAdapter.notifyItemMoved(oldPosition, newPosition);
            folderAdapter.notifyItemChanged(oldPosition, "notifyItemChanged");
            folderAdapter.notifyItemChanged(newPosition, "notifyItemChanged");
            setSaveEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void confirmSaveBeforeOpen(DirectoryNode folder) {
        // In XPopup's asConfirm the first callback runs on confirm and the second on cancel:
        // confirm saves and then opens the folder, while cancel opens it without saving. The final
        // false keeps the cancel button visible.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定保存目录顺序吗?", "取消", "确定",
                        () -> saveSortThenOpen(folder),
                        () -> discardSortThenOpen(folder), false)
                .show();
    }

    /**
     * 是否确认保存目录排列顺序
     *
     * @param folder
     */
    public final void confirmSaveBeforeExit(DirectoryNode folder) {
        // Confirm saves the order and stays on the page, since saveSortThenExit does not finish
        // it. Cancel finishes the page when folder is null, and opens the folder otherwise.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定保存目录顺序吗?", "取消", "确定",
                        () -> saveSortThenExit(folder),
                        () -> discardSortThenExit(folder), false)
                .show();
    }

    private void saveSortThenOpen(DirectoryNode folder) {
        // Saving is requested before opening; folder must not be null here because its name is
        // read.
        saveSortOrder(folder);
        presenter.openDirectory(folder, folder.getName());
    }

    private void discardSortThenOpen(DirectoryNode folder) {
        openFolderOrExit(folder);
    }

    /**
     * 保存排序
     *
     * @param folder
     */
    private void saveSortThenExit(DirectoryNode folder) {
        saveSortOrder(folder);
    }

    /**
     * 不保存排序，打开目录或退出
     *
     * @param folder
     */
    private void discardSortThenExit(DirectoryNode folder) {
        openFolderOrExit(folder);
    }


    /**
     * A null folder means the caller was leaving the page, so the page finishes; otherwise the
     * folder is opened.
     */
    public final void openFolderOrExit(DirectoryNode folder) {
        if (folder != null) {
            presenter.openDirectory(folder, folder.getName());
        } else {
            finishPage();
        }
    }


    public final void saveSortOrder(DirectoryNode node) {
        // Delegates to the presenter's save of the current order.
        presenter.saveSortOrder();
    }

    /**
     * item移入文件夹
     *
     * @param holder
     */
    public final void dropIntoFolder(RecyclerView.ViewHolder holder) {
        // Acts only when the drag was released over a folder row. A target folder with children
        // gets the node appended to them, with the folder's id as its parent id. A target with no
        // children gets the node inserted before it in the top-level list, with parent id "0". The
        // node is then removed at the same position from both child lists.
        if (hoverPosition >= 0) {
            try {
                int position = holder.getAdapterPosition();
                DirectoryNode node = childItems.get(position);
                DirectoryNode targetNode = presenter.getDirectories().get(hoverPosition);

                // The child count is taken before the move. If the node was the only child, the
                // now-empty current folder is dropped from the top-level list and selection moves
                // to index 0.
                int size = this.currentFolder.getChildren().size();
                // 移动到文件夹
                if (targetNode.getChildren() != null && targetNode.getChildren().size() > 0) {
                    node.setParentId(targetNode.getId());
                    targetNode.getChildren().add(node);
                } else { //移动到直接目录
                    node.setParentId("0");
                    presenter.getDirectories().add(hoverPosition, node);
                }
                if (size == 1) {
                    presenter.getDirectories().remove(this.currentFolder);
                    folderAdapter.setSelectedIndex(0);
                }
                this.currentFolder.getChildren().remove(position);
                childItems.remove(position);
                folderAdapter.notifyDataSetChanged();
                childAdapter.notifyDataSetChanged();
                setSaveEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reset whether or not the move succeeded, so the next drag starts with no target.
            hoverPosition = -1;
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    public final void setHoverPosition(int position) {
        // Only stores the value; nothing is redrawn here.
        if (this.hoverPosition != position) {
            this.hoverPosition = position;
        }
    }

    /**
     * While the drag is active, it counts as over the folder list only when dx lies strictly
     * between rv's left and right edges, each shifted left by half rv's width; for left 0 and
     * right 400 that is -200 < dx < 200. Inside that band, dy minus rv's window y becomes a row
     * index through findTargetPosition; outside it the hover is cleared. When the drag is no
     * longer active, the drop is attempted.
     */
    public final void onDragChanged(RecyclerView.ViewHolder dragged, Float dx, Float dy, Boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            float left = rv.getLeft();
            float right = rv.getRight();
            float halfWidth = rv.getWidth() / 2f;
            if (dx > left - halfWidth && dx < right - halfWidth) {
                if (null == windowLocation) {
                    windowLocation = new int[2];
                    rv.getLocationInWindow(windowLocation);
                }

                int y = (int) (dy - windowLocation[1]);
                int hover = findTargetPosition(y, rv);
                setHoverPosition(hover);
            } else {
                setHoverPosition(-1);
            }
        } else {
            dropIntoFolder(dragged);
        }
    }
}
