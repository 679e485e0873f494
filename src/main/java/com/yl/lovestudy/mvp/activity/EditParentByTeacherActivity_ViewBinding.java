/*
 * Connects the parent-editing activity to its layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it on the activity. For the six clickable rows it
 * also installs a DebouncingOnClickListener that calls the matching click method. Each clickable
 * view is kept in its own field so that unbind can detach its listener. unbind must run exactly
 * once: it clears every field and listener on the activity, then hands off to the base binding.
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

public class EditParentByTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  public EditParentByTeacherActivity target;

  /**
   * The head image view, kept only so unbind can remove its click listener. The view fields below
   * do the same for the sex, birthday, is-master, national and people type rows.
   */
  public View view2222;

  public View view2195;

  public View view2211;

  public View view2124;

  public View view2177;

  public View view2204;

  @UiThread
  public EditParentByTeacherActivity_ViewBinding(final EditParentByTeacherActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id. The description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onMIvHeadClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view2222 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvHeadClicked();
      }
    });
    // Text-entry rows have no click handler, so they are found and cast in one call and no view
    // field is kept for them.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEditName'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onMTvSexClicked'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", YLTextViewGroup.class);
    view2195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSexClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday' and method 'onMTvBirthdayClicked'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'mTvBirthday'", YLTextViewGroup.class);
    view2211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvBirthdayClicked();
      }
    });
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEditPhone'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_is_master, "field 'mTvIsMaster' and method 'onMTvIsMasterClicked'");
    target.mTvIsMaster = Utils.castView(view, R.id.tv_is_master, "field 'mTvIsMaster'", YLTextViewGroup.class);
    view2124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvIsMasterClicked();
      }
    });
    target.mEditCountry = Utils.findRequiredViewAsType(source, R.id.et_country, "field 'mEditCountry'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_national, "field 'mTvNational' and method 'onMTvNationalClicked'");
    target.mTvNational = Utils.castView(view, R.id.tv_national, "field 'mTvNational'", YLTextViewGroup.class);
    view2177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvNationalClicked();
      }
    });
    // The id type row is bound without a listener, so it has no picker. Its value comes only from
    // the record passed to the activity.
    target.mTvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'mTvIdType'", YLTextViewGroup.class);
    target.mEditCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'mEditCardId'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_people_type, "field 'mTvPeopleType' and method 'onMTvPeopleTypeClicked'");
    target.mTvPeopleType = Utils.castView(view, R.id.tv_people_type, "field 'mTvPeopleType'", YLTextViewGroup.class);
    view2204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvPeopleTypeClicked();
      }
    });
    target.mEditWorkUnit = Utils.findRequiredViewAsType(source, R.id.et_work_unit, "field 'mEditWorkUnit'", YLEditTextGroup.class);
    target.mEditResidenceAddress = Utils.findRequiredViewAsType(source, R.id.et_residence_address, "field 'mEditResidenceAddress'", YLEditTextGroup.class);
    target.mEditInhabitedArea = Utils.findRequiredViewAsType(source, R.id.et_inhabited_area, "field 'mEditInhabitedArea'", YLEditTextGroup.class);
  }

  @Override
  public void unbind() {
    EditParentByTeacherActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so unbind cannot run its cleanup twice.
    this.target = null;

    // Nulling the activity's fields lets the views be released with the layout. Code that touches
    // these fields after unbind gets null.
    target.mIvHead = null;
    target.mEditName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mEditPhone = null;
    target.mTvIsMaster = null;
    target.mEditCountry = null;
    target.mTvNational = null;
    target.mTvIdType = null;
    target.mEditCardId = null;
    target.mTvPeopleType = null;
    target.mEditWorkUnit = null;
    target.mEditResidenceAddress = null;
    target.mEditInhabitedArea = null;

    // The listeners are removed because each one holds the activity through the captured target.
    view2222.setOnClickListener(null);
    view2222 = null;
    view2195.setOnClickListener(null);
    view2195 = null;
    view2211.setOnClickListener(null);
    view2211 = null;
    view2124.setOnClickListener(null);
    view2124 = null;
    view2177.setOnClickListener(null);
    view2177 = null;
    view2204.setOnClickListener(null);
    view2204 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
