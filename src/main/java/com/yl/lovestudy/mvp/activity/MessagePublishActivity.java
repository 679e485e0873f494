/*
 * Composes a message, or shows an existing one, and picks its receivers. When started with a
 * Message under the bean extra, its text is filled in and the presenter decides whether it can be
 * edited. start opens a blank form instead. Tapping the receiver row launches SelectPeopleActivity
 * with the current receivers, and its result replaces them. The commit button sends the id, text
 * and receiver ids to the presenter.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.MessageReceiverAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Message;
import com.yl.lovestudy.bean.MessageReceiverEntity;
import com.yl.lovestudy.widget.ClearEditView;
import com.yl.lovestudy.widget.ItemDecorationVertical;
import com.yl.lovestudy.widget.YLTextViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.mvp.contract.MessagePublishContract;

import com.yl.lovestudy.mvp.presenter.MessagePublishPresenter;

public class MessagePublishActivity extends BaseActivity<MessagePublishContract.Presenter> implements MessagePublishContract.View {
  /**
   * Holds the message text: it is filled from the message content and read on commit.
   */
  @BindView(R.id.evgLeaveType)
  public ClearEditView evgLeaveFor;
  @BindView(R.id.mYTvTime)
  public YLTextViewGroup mYTvTime;
  @BindView(R.id.mReceiverView)
  public RecyclerView mReceiverView;
  @BindView(R.id.mBtnCommit)
  public Button mBtnCommit;

  public MessageReceiverAdapter receiverAdapter;
  /**
   * Preselection passed to SelectPeopleActivity. It starts with one entity per read record of the
   * opened message, carrying only that record's receiver uuid, and is replaced wholesale by each
   * selection result.
   */
  public List<MessageReceiverEntity> receivers;
  public Message message;

  public static void start(Context context) {
    context.startActivity(new Intent(context, MessagePublishActivity.class));
  }

  public static void startWithMessage(Context context, Message message) {
    Intent intent = new Intent(context, MessagePublishActivity.class);
    intent.putExtra("bean", message);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a_message_publish;
  }

  @Override
  public void initPresenter() {
    // Null when launched through start, since that path puts no bean extra.
    message = (Message) getIntent().getSerializableExtra("bean");
    mPresenter = new MessagePublishPresenter(this, message);
  }

  /**
   * Read-only mode stops the text from taking focus and hides both the receiver picker row and the
   * commit button, so nothing can be changed or sent.
   */
  public final void setInputEnabled(boolean isEnabled) {
    evgLeaveFor.getEditText().setFocusable(isEnabled);
    evgLeaveFor.getEditText().setFocusableInTouchMode(isEnabled);
    if (isEnabled) {
      mYTvTime.setVisibility(View.VISIBLE);
      mBtnCommit.setVisibility(View.VISIBLE);
    } else {
      mYTvTime.setVisibility(View.GONE);
      mBtnCommit.setVisibility(View.GONE);
    }
  }

  @Override
  public void initView() {
    setTitle("发布消息");

    receivers = new ArrayList<>();
    if (message != null && message.getReadInfo().size() > 0) {
      for (int i = 0; i < message.getReadInfo().size(); i++) {
        MessageReceiverEntity entity = new MessageReceiverEntity();
        entity.setUuid(message.getReadInfo().get(i).getReceiveUuid());
        receivers.add(entity);
      }
    }

    // The body is capped at 1000 characters, and receivers are shown five per row.
    evgLeaveFor.setMaxLength(1000);
    mReceiverView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
    int leftRightSpace = getResources().getDimensionPixelSize(R.dimen.dp_8);
    mReceiverView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(this, R.color.color_fff), 1, leftRightSpace, leftRightSpace));
    // The adapter displays the presenter's receiver list; later updates go through the presenter
    // and are followed by notifyDataSetChanged.
    receiverAdapter = new MessageReceiverAdapter(mContext, mPresenter.getReceiverList(), false);
    mReceiverView.setAdapter(receiverAdapter);

    if (mPresenter.getMessage() != null) {
      evgLeaveFor.setText(mPresenter.getMessage().getContent());
      setInputEnabled(mPresenter.isEditable());
      mPresenter.loadReceivers();
      receiverAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void initData() {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 100 matches onClickSelectReceiver; cancelled or empty results leave the current
    // selection unchanged.
    if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
      // bean carries the picked people for the presenter; bean2 is the entity list kept here for
      // the next launch of the picker.
      List beans = (List) data.getSerializableExtra("bean");
      receivers = (List<MessageReceiverEntity>) data.getSerializableExtra("bean2");
      mPresenter.setSelectedReceivers(beans);
      receiverAdapter.notifyDataSetChanged();
      // Once receivers have been re-picked, the adapter stops highlighting unread ones.
      receiverAdapter.setHighlightUnread(false);
    }

  }

  @OnClick(R.id.mYTvTime)
  public void onClickSelectReceiver() {
    Intent intent = new Intent(mContext, SelectPeopleActivity.class);
    intent.putExtra("bean", (Serializable) receivers);
    startActivityForResult(intent, 100);
  }

  @OnClick(R.id.mBtnCommit)
  public void onCommitBtnClick() {
    // A new message is published with an empty id; an opened one reuses its own id.
    mPresenter.publishMessage(mPresenter.getMessage() == null ? "" : mPresenter.getMessage().getId(), evgLeaveFor.getText(), mPresenter.getReceiverIds());
  }
}
