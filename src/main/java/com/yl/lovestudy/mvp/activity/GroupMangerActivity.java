/*
 * Lets the user reorder, add, rename and delete friend groups; GroupManagerPresenter owns the list
 * that GroupManagerAdapter shows. Drags go through MyItemTouchHelper into itemTouchOnMove, which
 * moves the item in the presenter's list before the adapter animates the move. Text from the add
 * dialog goes to addFriendGroup, and updateGroupList redraws the whole list. The right-hand "完成"
 * button calls confirm, and saveSuccess returns RESULT_OK and closes the screen.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.GroupManagerAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.im.KeyboardChangeListener;
import com.yl.lovestudy.mvp.contract.GroupManagerContract;
import com.yl.lovestudy.mvp.presenter.GroupManagerPresenter;
import com.yl.lovestudy.utils.KeyBoardUtils;
import com.yl.lovestudy.widget.MyItemTouchHelper;

public class GroupMangerActivity extends BaseActivity<GroupManagerContract.Presenter>
        implements GroupManagerContract.View, MyItemTouchHelper.CallbackItemTouch, KeyboardChangeListener.KeyBoardListener {

    /**
     * Set true each time the add dialog is shown. The next keyboard-hidden event clears it instead
     * of reaching the adapter.
     */
    private boolean mShowDialog = false;
    private GroupManagerAdapter mAdapter;
    private AlertDialog mInputDialog;
    private KeyboardChangeListener mKeyboardChangeListener;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manger;
    }

    @Override
    protected void onDestroy() {
        // Closes the soft keyboard and stops the keyboard listener before the base teardown. The
        // null check covers a destroy that happens before initData has created the listener.
        KeyBoardUtils.closeSoftInput(this);
        if (mKeyboardChangeListener != null) {
            mKeyboardChangeListener.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void initMVP() {
        mPresenter = new GroupManagerPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("分组管理");
        setTextRight("完成");
        // Back is hidden, so the screen is normally left through the "完成" button and saveSuccess.
        showBack(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the presenter's list itself, so changes the presenter makes show up
        // after a notify call.
        mAdapter = new GroupManagerAdapter(this, mPresenter.getGroupList());
        mAdapter.setDeleteListener(new GroupManagerAdapter.DeleteListener() {
            @Override
            public void delete() {
                mPresenter.deleteFriendGroup(0);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        ItemTouchHelper.Callback callback = new MyItemTouchHelper(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // Attaching the helper routes drag moves to itemTouchOnMove through the CallbackItemTouch
        // interface that this activity implements.
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void initData() {
        mPresenter.initData();

        // Created after the presenter's initData; onDestroy checks it for null before destroying
        // it.
        mKeyboardChangeListener = new KeyboardChangeListener(this);
        mKeyboardChangeListener.setKeyBoardListener(this);
    }

    @Override
    public void onTextViewRightClicked() {
        mPresenter.confirm();
    }

    @OnClick(R.id.ll_add_group)
    public void onLlAddGroupClicked() {
        showInputDialog();
    }

    @Override
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        mPresenter.moveFriendGroup(oldPosition, newPosition);
        // The list is reordered first so that when the adapter rebinds after notifyItemMoved it
        // reads the new order.
        mAdapter.notifyItemMoved(oldPosition, newPosition);
    }

    private void showInputDialog() {
        // The dialog and its EditText are built once, on the first tap, and the same ones are
        // reused on every later tap.
        if (mInputDialog == null) {
            final EditText editText = new EditText(this);
            mInputDialog = new AlertDialog.Builder(this).setTitle("添加分组").setView(editText)
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed first, then the raw text goes to
                                    // addFriendGroup, including when it is empty.
                                    mPresenter.addFriendGroup(editText.getText().toString());
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
        }
        if (!mInputDialog.isShowing()) {
            mInputDialog.show();
        }
        // Set even when the dialog was already showing, so the next keyboard hide is always
        // absorbed.
        mShowDialog = true;
    }

    @Override
    public void updateGroupList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // The keyboard closing ends a group's rename; after the add dialog it ends that input.
        if (!isShow) {
            if (mShowDialog) {
                mShowDialog = false;
            } else {
                mAdapter.keyboardHide();
            }
        }
    }

    @Override
    public void saveSuccess() {
        // Returns the intent this screen was started with as the result data.
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
