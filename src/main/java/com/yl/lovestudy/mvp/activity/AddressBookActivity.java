/*
 * Address book screen that lists the presenter's contacts, filters them through the search box and
 * places phone calls. A search runs when the search icon is tapped with text in the box, and
 * clearing the box sends an empty query. The presenter reports a call through onPhoneCall, which
 * dials at once if CALL_PHONE is already granted and otherwise requests it first. An AddressEvent
 * posted on EventBus passes its phone to presenter.handlePhone; registration happens in
 * initPresenter and is undone in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.AddressBookAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ItemDecorationVertical;

import com.yl.lovestudy.event.AddressEvent;
import com.yl.lovestudy.mvp.contract.AddressBookPresenter;
import com.yl.lovestudy.mvp.contract.AddressBookView;
import com.yl.lovestudy.mvp.presenter.AddressBookPresenterImpl;
import com.yl.lovestudy.permissions.PermissionHelper;
import com.yl.lovestudy.permissions.PermissionRequest;
import com.yl.lovestudy.permissions.PermissionResult;
import com.yl.lovestudy.utils.KeyBoardUtils;
import com.yl.lovestudy.utils.PermissionCodes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressBookActivity extends BaseActivity<AddressBookPresenter> implements
        AddressBookView {

    /**
     * Built in initView over the presenter's contact list; refreshAdapter skips the redraw while
     * it is still null.
     */
    public AddressBookAdapter adapter;


    @BindView(R.id.m_rv) public RecyclerView mRv;
    @BindView(R.id.iv_search) public ImageView ivSearch;
    @BindView(R.id.et_search) public EditText etSearch;

    @Override
    public void refreshAdapter() {
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        // The presenter receives the launching intent.
        presenter = new AddressBookPresenterImpl(this,getIntent());
    }

    @Override
    public void initData() {
        // Contacts load before the search watcher is attached, so the first load never goes
        // through the empty-text branch.
        presenter.loadContacts();
        etSearch.addTextChangedListener(new TextWatcher() {
            /**
             * 这个方法是在EditText的文本发生改变之前调用的。
             *
             * @param s     EditText的内容
             * @param start EditText内容中开始的位置
             * @param count 计算从start开始的字符长度
             * @param after 新字符的长度
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            /**
             * 这个方法是在EditText的内容文本发生改变的时候调用的。
             *
             * @param s 当前EditText的文本内容
             * @param start EditText内容中开始的位置
             * @param before    改变之前文本的长度
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            /**
             * 这个方法是在EditText的文本发生改变之后调用的。
             *
             * @param s 修改之后的EditText内容
             */
            @Override
            public void afterTextChanged(Editable s) {
                //搜索框没有内容时刷新页面
                if (TextUtils.isEmpty(etSearch.getText().toString())){
                    // Runs whenever an edit leaves the box empty, for example after the last
                    // character is deleted; it closes the keyboard and passes an empty query to
                    // the presenter.
                    KeyBoardUtils.closeSoftInput(activity);
                    presenter.search("");
                }
            }
        });
    }

    @Override
    public void initView() {

        setTitle("通讯录");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressBookAdapter(activity, presenter.getContacts());
        mRv.setAdapter(adapter);
        ItemDecorationVertical decorationVertical = new ItemDecorationVertical(
                ContextCompat.getColor(this, R.color.color_background), 1, 15, 15);
        mRv.addItemDecoration(decorationVertical);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public void onPhoneCall(String phone) {
        dialPhone(phone);
    }

    @SuppressLint("CheckResult")
    public final void dialPhone(final String phone) {
        // If the permission is already granted the call starts at once; otherwise the result of
        // the request decides what happens, in callPhone.
        if (PermissionHelper.getInstance().hasPermissions(activity, PermissionCodes.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is appended to tel: as given, so 123456 becomes tel:123456.
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        } else {
            new PermissionRequest(activity, PermissionCodes.CALL_PHONE_TIP)
                    .request(PermissionCodes.CALL_PHONE)
                    .subscribe(result -> callPhone(phone, result),
                            throwable -> onCallPermissionError(throwable));
        }
    }

    /**
     * Reached only when the permission request stream fails, not when the user declines.
     */
    private void onCallPermissionError(Throwable throwable) throws Exception {
        showToast("获取电话电话权限失败!");
    }

    private void callPhone(String phone, PermissionResult result) throws Exception {
        if (result.granted) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        } else {
            // A denial with no rationale to show, typically meaning the user chose not to be asked
            // again, opens the settings dialog; a denial that still allows a rationale simply
            // ends.
            if (!result.shouldShowRationale) {
                PermissionHelper.getInstance().showSettingsDialog(activity, PermissionCodes.CALL_PHONE_TIP);
            }
        }

    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        //搜索框不为空
        if (!TextUtils.isEmpty(etSearch.getText().toString())){
            // An empty box is ignored here; the text watcher handles resetting instead.
            KeyBoardUtils.closeSoftInput(activity);
            presenter.search(etSearch.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so that no AddressEvent reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressEvent event) {
        // Events without a phone number are dropped.
        if (null != event && !TextUtils.isEmpty(event.getPhone())) {
            presenter.handlePhone(event.getPhone());
        }
    }
}
