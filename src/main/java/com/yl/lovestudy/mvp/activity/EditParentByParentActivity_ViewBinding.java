/*
 * Connects the nine form views of EditParentByParentActivity to its fields and routes taps on four
 * of them (head, sex, birthday, main guardian) to the matching handlers through debounced
 * listeners. Views without handlers get a typed lookup. Views with handlers are found once, cast
 * into the field and kept in a view field. unbind nulls all nine fields, removes the four
 * listeners and then calls the base unbind; a second call throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class EditParentByParentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Used by unbind both to reach the fields and as the marker for an earlier unbind, since it is
   * null afterwards.
   */
  public EditParentByParentActivity activity;

  /**
   * The four view fields exist only so their listeners can be removed; the other five views get no
   * listener and need no such field.
   */
  public View viewHead;

  public View viewSex;

  public View viewBirthday;

  public View viewIsMaster;

  @UiThread
  public EditParentByParentActivity_ViewBinding(final EditParentByParentActivity activity,
      View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    // The lookup throws, quoting this description, if the layout has no iv_head; castView then
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onMIvHeadClicked'");
    activity.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    viewHead = view;
    // A quick second tap is ignored by the debounced listener, so a double tap on the head image
    // opens the album once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onMIvHeadClicked();
      }
    });
    // The name row has no click handler, so it gets only a typed lookup and no view is kept for
    // it.
    activity.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onMTvSexClicked'");
    activity.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", YLTextViewGroup.class);
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onMTvSexClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onMTvBirthdayClicked'");
    activity.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", YLTextViewGroup.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onMTvBirthdayClicked();
      }
    });
    activity.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_is_master, "field 'mTvIsMaster' and method 'onMTvIsMasterClicked'");
    activity.mTvIsMaster = Utils.castView(view, R.id.tv_is_master, "field 'mTvIsMaster'", YLTextViewGroup.class);
    viewIsMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onMTvIsMasterClicked();
      }
    });
    activity.mTvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'mTvIdType'", YLTextViewGroup.class);
    activity.mEditCardId = Utils.findRequiredViewAsType(source, R.id.edit_card_id, "field 'mEditCardId'", YLEditTextGroup.class);
    activity.mEditWorkUnit = Utils.findRequiredViewAsType(source, R.id.edit_work_unit, "field 'mEditWorkUnit'", YLEditTextGroup.class);
  }

  @Override
  public void unbind() {
    EditParentByParentActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mIvHead = null;
    activity.mEditName = null;
    activity.mTvSex = null;
    activity.mTvBirthday = null;
    activity.mEditPhone = null;
    activity.mTvIsMaster = null;
    activity.mTvIdType = null;
    activity.mEditCardId = null;
    activity.mEditWorkUnit = null;

    // Removing the listeners cuts the link from each view back to the activity captured in the
    // anonymous listeners.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewIsMaster.setOnClickListener(null);
    viewIsMaster = null;

    super.unbind();
  }
}
