/*
 * Connects InviteFamilyMemberActivity to its layout. The constructor looks up the five required
 * input views, assigns them to the activity's fields, and attaches click handlers for the relation
 * row and the send button. unbind clears the fields and detaches both handlers.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditViewSingle;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

public class InviteFamilyMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  public InviteFamilyMemberActivity target;

  public View relationView;

  public View sendInviteView;

  @UiThread
  public InviteFamilyMemberActivity_ViewBinding(final InviteFamilyMemberActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", YLEditTextGroup.class);
    target.idCardType = Utils.findRequiredViewAsType(source, R.id.id_card_type, "field 'idCardType'", YLTextViewGroup.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", YLEditTextGroup.class);
    // One lookup serves both as the activity's relation field and as the click source.
    relationView = Utils.findRequiredView(source, R.id.relation, "field 'relation' and method 'onRelationClick'");
    target.relation = Utils.castView(relationView, R.id.relation, "field 'relation'", YLTextViewGroup.class);
    // The debouncing listener ignores clicks that arrive before the main thread runs the re-enable
    // posted by the previous click, so a fast double tap runs the handler once.
    relationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelationClick();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditViewSingle.class);
    // The send button has no field in the activity. It is kept here only so unbind can remove its
    // listener.
    sendInviteView = Utils.findRequiredView(source, R.id.tv_send_invite, "method 'onSendInviteClick'");
    sendInviteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendInviteClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFamilyMemberActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.idCardType = null;
    target.etIdCard = null;
    target.relation = null;
    target.etPhone = null;

    relationView.setOnClickListener(null);
    relationView = null;
    sendInviteView.setOnClickListener(null);
    sendInviteView = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}
