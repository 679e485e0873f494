/*
 * Binds AddressBookActivity's list, search icon and search box to their views and sends debounced
 * taps on the icon to onViewClicked. unbind clears the fields, removes the icon's listener and
 * then lets the base binding clean up.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class AddressBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AddressBookActivity target;

  public View ivSearchView;

  @UiThread
  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);

    View view;
    // The icon serves twice, as the ivSearch field and as the click target, so one lookup covers
    // both.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.ivSearch = null;
    target.etSearch = null;

    // The listener must be removed before ivSearchView is dropped, because ivSearchView is the
    // only reference this binding keeps to the clicked view.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    super.unbind();
  }
}
