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

/**
 * Binds the activity's views and clicks. Every view looked up here must exist in the layout, since
 * a required lookup throws with the quoted description when one is missing.
 */
public class SettingStudentInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SettingStudentInfoActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; the field names carry the
   * numeric view ids.
   */
  public View view2131364047;

  public View view2131362113;

  public View view2131362556;

  public View view2131362295;

  public View view2131362114;

  public View view2131363391;

  @UiThread
  public SettingStudentInfoActivity_ViewBinding(final SettingStudentInfoActivity target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // Field-only views get no listener, so clicks on them never reach onViewClicked.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", YLEditTextGroup.class);
    target.editOldName = Utils.findRequiredViewAsType(source, R.id.edit_old_name, "field 'editOldName'", YLEditTextGroup.class);
    // Lookup and cast are split so the same view is both stored in the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", YLTextViewGroup.class);
    view2131364047 = view;
    // ButterKnife's debouncing listener drops clicks that follow each other too quickly, so a
    // double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chose_birthday, "field 'choseBirthday' and method 'onViewClicked'");
    target.choseBirthday = Utils.castView(view, R.id.chose_birthday, "field 'choseBirthday'", YLTextViewGroup.class);
    view2131362113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNationality = Utils.findRequiredViewAsType(source, R.id.edit_nationality, "field 'editNationality'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.chose_national, "field 'choseNational' and method 'onViewClicked'");
    target.choseNational = Utils.castView(view, R.id.chose_national, "field 'choseNational'", YLTextViewGroup.class);
    view2131362114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSCode = Utils.findRequiredViewAsType(source, R.id.edit_s_code, "field 'editSCode'", YLEditTextGroup.class);
    target.editClassId = Utils.findRequiredViewAsType(source, R.id.edit_class_id, "field 'editClassId'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.id_type_spinner, "field 'idTypeSpinner' and method 'onViewClicked'");
    target.idTypeSpinner = Utils.castView(view, R.id.id_type_spinner, "field 'idTypeSpinner'", YLTextViewGroup.class);
    view2131362556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCardid = Utils.findRequiredViewAsType(source, R.id.edit_cardid, "field 'editCardid'", YLEditTextGroup.class);
    view = Utils.findRequiredView(source, R.id.edit_people_type, "field 'editPeopleType' and method 'onViewClicked'");
    target.editPeopleType = Utils.castView(view, R.id.edit_people_type, "field 'editPeopleType'", YLTextViewGroup.class);
    view2131362295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editResidenceAddr = Utils.findRequiredViewAsType(source, R.id.edit_residence_addr, "field 'editResidenceAddr'", YLEditTextGroup.class);
    target.editInhabitedArea = Utils.findRequiredViewAsType(source, R.id.edit_inhabited_area, "field 'editInhabitedArea'", YLEditTextGroup.class);
    target.editBirthPlace = Utils.findRequiredViewAsType(source, R.id.edit_birth_place, "field 'editBirthPlace'", YLEditTextGroup.class);
    target.editHeight = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'editHeight'", YLEditTextGroup.class);
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeight'", YLEditTextGroup.class);
    target.editBloodType = Utils.findRequiredViewAsType(source, R.id.edit_blood_type, "field 'editBloodType'", YLEditTextGroup.class);
    target.editAllergy = Utils.findRequiredViewAsType(source, R.id.edit_allergy, "field 'editAllergy'", YLEditTextGroup.class);
    target.editAvoid = Utils.findRequiredViewAsType(source, R.id.edit_avoid, "field 'editAvoid'", YLEditTextGroup.class);
    target.editAnamnesis = Utils.findRequiredViewAsType(source, R.id.edit_anamnesis, "field 'editAnamnesis'", YLEditTextGroup.class);
    target.editInterests = Utils.findRequiredViewAsType(source, R.id.edit_interests, "field 'editInterests'", YLEditTextGroup.class);
    // This button has no field; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.open_image_button, "method 'onViewClicked'");
    view2131363391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingStudentInfoActivity target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.mIvHead = null;
    target.editName = null;
    target.editOldName = null;
    target.tvSex = null;
    target.choseBirthday = null;
    target.editNationality = null;
    target.choseNational = null;
    target.editSCode = null;
    target.editClassId = null;
    target.idTypeSpinner = null;
    target.editCardid = null;
    target.editPeopleType = null;
    target.editResidenceAddr = null;
    target.editInhabitedArea = null;
    target.editBirthPlace = null;
    target.editHeight = null;
    target.editWeight = null;
    target.editBloodType = null;
    target.editAllergy = null;
    target.editAvoid = null;
    target.editAnamnesis = null;
    target.editInterests = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    view2131364047.setOnClickListener(null);
    view2131364047 = null;
    view2131362113.setOnClickListener(null);
    view2131362113 = null;
    view2131362556.setOnClickListener(null);
    view2131362556 = null;
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
    view2131362114.setOnClickListener(null);
    view2131362114 = null;
    view2131363391.setOnClickListener(null);
    view2131363391 = null;

    // Base class bindings are released last, after this class's own.
    super.unbind();
  }
}
